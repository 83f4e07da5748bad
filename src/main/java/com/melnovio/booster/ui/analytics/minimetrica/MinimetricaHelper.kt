/*
 * Saves tracker events to preferences, sends them to the tracker API and keeps a set of keys whose
 * send failed, so they can be sent again later. handleAwait acts only on the key "REFERRER". For
 * that key the params are stored, then sent on the IO dispatcher, and onResult updates the called
 * flag and the failure set; on failure it also schedules the worker. repeatCanceledAwait walks the
 * failure set, rebuilds the params from the stored strings and passes them back through
 * handleAwait.
 */
package com.melnovio.booster.ui.analytics.minimetrica

import android.content.Context
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.analytics.minimetrica.api.MinimetricaClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MinimetricaHelper(
    private val context: Context,
    private val client: MinimetricaClient,
    private val storage: MinimetricaStorage
) {
    // Marks the key as sent on success; on failure remembers it and schedules a retry.
    private fun onResult(key: String, result: Result<Unit>) {
        val preferences = storage.preferences
        // One editor collects every change for this result and is applied once at the end, so the
        // flag and the failure set are written together.
        val editor = preferences.edit()
        if (result.isSuccess) {
            editor.putBoolean(MinimetricaStorage
                    .KeyFactory
                    .calledKey(key), true)

            // The set from getStringSet is copied before the key is removed, because the returned
            // instance must not be modified.
            val set = preferences
                .getStringSet("FAILURE_KEYS_JOBS", emptySet())
                ?.toMutableSet()
                ?.apply { remove(key) }

           editor.putStringSet("FAILURE_KEYS_JOBS", set)
            Analytics.logEvent("REFFERER_SEND")
        }

        result.exceptionOrNull()?.let { error ->
            Analytics.logEvent("REFFERER_SEND_ERROR", "error" to error)

            val set = preferences
                .getStringSet("FAILURE_KEYS_JOBS", emptySet())
                ?.toMutableSet()
                ?.apply { add(key) }

            editor.putStringSet("FAILURE_KEYS_JOBS", set)
            MinimetricaWorker.Scheduler.enqueue(context)
        }

        editor.apply()
    }

    /**
     * Each param is saved under its own name as a string, for example click_id to "abc", which is
     * where repeatCanceledAwait reads it back. The wrote flag is set before sending, so it stays
     * true even if the send fails.
     */
    private fun storeReferrer(params: HashMap<String, Any>) {
        val preferences = storage.preferences
        val editor = preferences.edit()
        editor.putBoolean(
            MinimetricaStorage
                .KeyFactory
                .wroteKey("REFERRER"),
            true
        )

        params.entries.forEach { entry ->
                editor.putString(entry.key, entry.value.toString())
        }

        editor.apply()
    }

    fun handle(key: String, params: HashMap<String, Any>) {
        // Returns at once; the work runs in GlobalScope, which is not tied to any lifecycle.
        GlobalScope.launch { handleAwait(key, params) }
    }

    suspend fun handleAwait(key: String, params: HashMap<String, Any>) {
        when (key) {
            "REFERRER" -> {
                storeReferrer(params)
                sendReferrer(params) { result ->
                    onResult(key, result)
                }
            }
        }
    }

    fun repeatCanceled() {
        GlobalScope.launch { repeatCanceledAwait() }
    }

    // Sends again every job whose last attempt failed, rebuilding the stored referrer params.
    suspend fun repeatCanceledAwait() {
        val preferences = storage.preferences
        preferences.getStringSet("FAILURE_KEYS_JOBS", null).orEmpty().forEach { key ->
            val params : HashMap<String, Any> = when (key) {
                "REFERRER" ->  hashMapOf(
                    "click_id" to preferences.getString("click_id", "")!!,
                    "utm_medium" to preferences.getString("utm_medium", "")!!,
                    "utm_source" to preferences.getString("utm_source", "")!!
                    )
                else -> hashMapOf()
            }
            // Each key is awaited in turn, so failed keys are sent again one after another. A key
            // other than REFERRER does nothing here and stays in the set.
            handleAwait(key,params )
        }
    }

    private suspend fun sendReferrer(
        params: HashMap<String, Any>,
        callback: (Result<Unit>) -> Unit
    ) {

        withContext(Dispatchers.IO) {
            // The callback runs inside the IO context, so onResult also runs there. A thrown
            // exception and an unsuccessful response both become a failed Result.
            callback(runCatching {
                        val call = client.getApi().sendInstall(params.mapValues { it.value.toString() })
                if (!call.isSuccessful) {
                    error("bad call to api.sendReferrer with $params")
                }
                        Unit
            })
        }
    }
}

/*
 * Process-wide entry point that wires together storage, the API client and the helper, then
 * forwards calls to the helper. init must run first, because every other member reads a lateinit
 * field and throws before init has set it. hasFailed reports whether the failure set still holds a
 * key, which the worker checks after sending again.
 */
package com.melnovio.booster.ui.analytics.minimetrica

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.melnovio.booster.ui.analytics.minimetrica.api.MinimetricaClient

object MinimetricaTracker {
    private lateinit var applicationContext: Context
    @SuppressLint("StaticFieldLeak")
    private lateinit var helper: MinimetricaHelper
    private lateinit var client: MinimetricaClient
    private lateinit var storage: MinimetricaStorage
    /**
     * Calling init again replaces all three instances. The default config takes the tracker URL
     * from the booster.tracker.url system property, or else a localhost address.
     */
    fun init(
        application: Application,
        config: MinimetricaClient.Config = MinimetricaClient.Config(System.getProperty("booster.tracker.url", "http://localhost/v1/public/tracker/"))
    ) {
        applicationContext = application.applicationContext
        storage = MinimetricaStorage(applicationContext)
        client = MinimetricaClient(config)
        helper = MinimetricaHelper(applicationContext, client, storage)
    }

    fun hasWritten(key: String): Boolean {
        return storage.preferences.getBoolean(MinimetricaStorage
                .KeyFactory
                .wroteKey(key), false)
    }

    /**
     * True while a key whose send failed is still waiting to be sent again.
     */
    fun hasFailed(): Boolean =
        !storage.preferences.getStringSet("FAILURE_KEYS_JOBS", null).isNullOrEmpty()

    fun track(key: String, params: HashMap<String, Any>) = helper.handle(key, params)
    fun repeatCanceled() = helper.repeatCanceled()
    suspend fun awaitRepeatCanceled() = helper.repeatCanceledAwait()
}

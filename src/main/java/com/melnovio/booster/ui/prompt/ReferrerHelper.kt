/*
 * Reads the install referrer once through the Install Referrer client and passes three of its
 * query parameters to a caller-supplied callback. A connection is opened, the setup response code
 * is checked, and the connection is ended in a finally block. The callback receives a map only
 * when the response is OK and the referrer string is present. Otherwise it receives null, and an
 * analytics event is logged for a missing referrer, an unsupported feature or an unavailable
 * service.
 */
package com.melnovio.booster.ui.prompt

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.melnovio.booster.ui.Analytics

object ReferrerHelper {

    fun requestInstallReferrer(
        context: Context,
        callback: (HashMap<String, Any>?) -> Unit,
    ) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {

                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            // A null referrer string gets its own analytics event before the
                            // callback receives null.
                            if (referrerUrl != null) {
                                // The referrer is a bare query string; wrap it in a URL to parse its parameters
                                val uri = Uri.parse("http://domain.com/?$referrerUrl")

                                // Missing parameters become empty strings, keeping values non-null
                                // as Any requires. For example, utm_source=a&click_id=7 yields
                                // click_id 7, utm_source a and an empty utm_medium.
                                val params = hashMapOf<String, Any>(
                                    "click_id" to uri.getQueryParam("click_id"),
                                    "utm_source" to uri.getQueryParam("utm_source"),
                                    "utm_medium" to uri.getQueryParam("utm_medium"),
                                )

                                callback(params)
                            } else {
                                Analytics.logEvent("REFFERER_NONE")
                                callback(null)
                            }
                        }

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            Analytics.logEvent("REFFERER_NOT_SUPPORTED")
                            callback(null)
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            Analytics.logEvent("REFFERER_UNAVAILABLE")
                            callback(null)
                        }

                        else -> callback(null)
                    }
                } catch (t: Throwable) {
                    // Errors from reading the referrer, and errors thrown by the callback itself,
                    // are logged here before the finally block closes the connection.
                    Analytics.logEvent("REFFERER_ERROR", "error" to t)
                } finally {
                    // Ending the connection here releases the service after one read, so each call
                    // to requestInstallReferrer builds and uses its own client.
                    referrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })

    }

    /**
     * Turns an absent query parameter into an empty string instead of null.
     */
    fun Uri.getQueryParam(key: String): String {
        return getQueryParameter(key) ?: ""
    }
}

/*
 * Runs one-time startup for background alarms, ad SDKs, Firebase and billing, guarded by an
 * in-memory flag. Each alarm receiver is cancelled and then scheduled again. Billing comes last
 * and receives the activity, so its coroutines are bound to that activity's lifecycle. The
 * callback runs on every call, whether or not the setup ran.
 */
package com.melnovio.booster.ui

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.features.notification.task.receivers.BatteryEventTaskReceiver
import com.melnovio.booster.ui.features.notification.task.receivers.NotificationTaskReceiver

object SdkInitializer {

    /**
     * The flag lasts for the process lifetime and is set only after every step finishes. An
     * exception partway through leaves it false, so the next call repeats every step.
     */
    private var initialized = false

    @SuppressLint("MissingPermission")
    fun initialize(activity: AppCompatActivity, callback: (() -> Unit)? = null) {
        if (initialized.not()) {
            val context = activity.applicationContext

            BatteryEventTaskReceiver.cancelAlarm(
                context = context
            )

            BatteryEventTaskReceiver.scheduleAlarm(
                context = context
            )

            NotificationTaskReceiver.cancelAlarm(
                context = context
            )

            NotificationTaskReceiver.scheduleAlarm(
                context = context
            )

            MobileAds.initialize(context)

            MoPub.initializeSdk(
                context,
                SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build(),
                null
            )

            AppLovinSdk.initializeSdk(context)

            AppLovinSdk.getInstance(context).setMediationProvider("max");

            AdManager.createInterstitial(
                activity = activity
            )

            FirebaseApp.initializeApp(context)

            // Receives this activity, so billing loads are tied to the first activity that
            // completes this setup.
            BillingHelper.initialize(
                activity = activity
            )

            initialized = true
        }

        // Invoked even when setup was skipped, so callers get it on every call.
        callback?.invoke()
    }
}

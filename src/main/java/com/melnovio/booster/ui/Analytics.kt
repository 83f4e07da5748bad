/*
 * Wraps analytics and crash-reporting SDKs behind one object. start sets up UserX, Firebase
 * Analytics and Crashlytics only in the main process, then activates AppMetrica in every process.
 * The other methods send each call to Firebase and AppMetrica together, so they rely on the
 * Firebase fields set by start and must run after it in the main process.
 */
package com.melnovio.booster.ui

import android.annotation.SuppressLint
import android.app.Application

import androidx.core.os.bundleOf

import app.data.repository.GreetingSettings

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

import pro.userx.UserX

object Analytics {

    private val config: YandexMetricaConfig = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
    /**
     * Set only by start in the main process; logError, logEvent and setUserId read these fields
     * and throw if start never ran there.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @SuppressLint("MissingPermission")
    fun start(application: Application) {
        val context = application.applicationContext

        // ProcessChecker.init must run first. This branch runs only in the main process.
        if (ProcessChecker.isMainProcess()) {
            UserX.init("YOUR_USERX_APP_ID")
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        }

        // Runs outside the process check, so AppMetrica, with tracking of the application's
        // activities, is active in every process.
        YandexMetrica.activate(context, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    fun logError(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
        YandexMetrica.reportUnhandledException(throwable)
        YandexMetrica.reportError("Logic", throwable)
    }

    fun setUserProfile(traceData: HashMap<String, Any>?, userRepository: GreetingSettings) {
        try {
            val builder = UserProfile.newBuilder()
            if (traceData != null) {
                // If a key is missing, the attribute value is the text "null", because toString is
                // called on the nullable lookup.
                builder.apply(Attribute.customString("click_id").withValue(traceData["click_id"].toString()))
                builder.apply(Attribute.customString("utm_source").withValue(traceData["utm_source"].toString()))
                builder.apply(Attribute.customString("utm_medium").withValue(traceData["utm_medium"].toString()))
            }
            builder.apply(Attribute.customString("GREETING_TYPE").withValue(userRepository.getGreetingMode()?.name.toString()))
            YandexMetrica.reportUserProfile(builder.build())
        } catch (e: Throwable){
            logError(e)
        }

    }

    fun logEvent(event: String, vararg args : Pair<String, Any>) {
        firebaseAnalytics.logEvent(event, bundleOf(*args))
        YandexMetrica.reportEvent(event, args.toMap())
    }

    fun setUserId(id: String) {
        firebaseAnalytics.setUserId(id)
        YandexMetrica.setUserProfileID(id)
    }
}

package com.melnovio.booster.ui

import android.app.ActivityThread
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.core.KoinGraph
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.yandex.metrica.YandexMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import servers.TrackerServer
import java.util.concurrent.TimeUnit

/**
 * The install referrer at the app's start and the tracker's install event. The application is
 * created lazily, at the first use of `app`, so that the Play Store's referrer service stand-in
 * is on the device when the app starts, as on a phone.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstallTrackingTest {
    private val tracker = TrackerServer().also { System.setProperty(TrackerServer.URL_PROPERTY, it.url()) }

    @After
    fun tearDown() {
        tracker.close()
        KoinGraph.stop()
    }

    /** Stand-in for the Play Store's install referrer service: answers the referrer it is given. */
    private class ReferrerService(private val referrer: String) : IGetInstallReferrerService.Stub() {
        override fun c(request: Bundle): Bundle = bundleOf("install_referrer" to referrer)
    }

    /** Puts the Play Store on the device, its referrer service answering [referrer]. */
    private fun playStore(referrer: String) {
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            .setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
        val thread = RuntimeEnvironment.getActivityThread() as ActivityThread
        val packageManager = shadowOf((thread.javaClass.getMethod("getSystemContext").invoke(thread) as Context).packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = "com.android.vending"; versionCode = 80837300 })
        packageManager.addServiceIfNotPresent(intent.component)
        packageManager.addIntentFilterForService(intent.component, IntentFilter(intent.action))
        // The app is not created yet: a bare Application's shadow binds through the same instrumentation.
        shadowOf(Application()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, ReferrerService(referrer))
    }

    @Test
    fun theReferrerReachesTheTrackerAsOneInstallEventAfterTheWorkerRetriesAFailedSend() {
        playStore("click_id=c42&utm_source=ads&utm_medium=cpc")
        tracker.setAvailable(false)
        app // the app starts
        // Robolectric does not create the manifest's providers at the start: WorkManager's initializer, as Android does.
        org.robolectric.shadows.ShadowLog.stream = System.out
        WorkManager.initialize(app, androidx.work.Configuration.Builder().setMinimumLoggingLevel(android.util.Log.VERBOSE).build())

        val retry = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("Minimetrica").get().map { it.state } }
        assertTrue(idleUntil { retry() == listOf(WorkInfo.State.ENQUEUED) })
        assertEquals(1, tracker.refused())
        assertEquals("c42", FirebaseAnalytics.getInstance(app).userId)
        assertEquals("c42", YandexMetrica.getUserProfileID())
        assertEquals(mapOf("click_id" to "c42", "utm_source" to "ads", "utm_medium" to "cpc"), YandexMetrica.getProfile().filterKeys { it != "GREETING_TYPE" })

        // The tracker is back; the worker runs once its delay has passed.
        tracker.setAvailable(true)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        println("CAPS " + cm.activeNetworkInfo?.isConnected + " " + cm.activeNetwork + " " + cm.getNetworkCapabilities(cm.activeNetwork))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES)
        org.robolectric.shadows.ShadowLog.stream = System.out
        idleUntil(10) { retry() == listOf(WorkInfo.State.SUCCEEDED) }
        println("DBG " + retry() + " " + tracker.events() + " " + tracker.refused() + " " + WorkManager.getInstance(app).getWorkInfosForUniqueWork("Minimetrica").get())
        assertTrue(idleUntil { retry() == listOf(WorkInfo.State.SUCCEEDED) })
        idle(3)
        assertEquals("[install{click_id=c42, utm_source=ads, utm_medium=cpc}]", tracker.events().toString())
    }

    @Test
    fun withoutThePlayStoreNoReferrerAndNoEvent() {
        app // the app starts
        idle(5)
        // The code's own fallback: no Play Store, no referrer, nothing sent.
        assertTrue(YandexMetrica.getEvents().any { it.name == "REFFERER_NOT_SUPPORTED" })
        assertEquals(0, tracker.events().size + tracker.refused())
    }
}

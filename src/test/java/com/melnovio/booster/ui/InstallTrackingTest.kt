package com.melnovio.booster.ui

import android.app.ActivityThread
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import servers.TrackerServer
import java.util.concurrent.TimeUnit

/**
 * The install referrer at the app's start and the tracker's install event. The application is
 * created at the first use of `app` (lazily), so that the Play Store's referrer service stand-in
 * is on the device when the app starts. WorkManager's classes run on Robolectric's clock
 * (instrumentedPackages), so that its delay passes when the test lets time pass.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["androidx.work"])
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

    /** What Android has at a start and Robolectric lacks: a working network, WorkManager's start-up provider. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
    }

    @Test
    fun theReferrerReachesTheTrackerAsOneInstallEventAndAFailedSendIsRetriedByTheWorker() {
        playStore("click_id=c42&utm_source=ads&utm_medium=cpc")
        tracker.setAvailable(false)
        app // the app starts
        online()

        // The referrer sets the user id and profile; the send fails and a retry is scheduled.
        val retry = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("Minimetrica").get().map { it.state } }
        assertTrue(idleUntil { retry() == listOf(WorkInfo.State.ENQUEUED) })
        assertEquals(1, tracker.refused())
        assertEquals("c42", FirebaseAnalytics.getInstance(app).userId)
        assertEquals("c42", YandexMetrica.getUserProfileID())
        val referrer = mapOf("click_id" to "c42", "utm_source" to "ads", "utm_medium" to "cpc")
        assertEquals(referrer, YandexMetrica.getProfile() - "GREETING_TYPE")

        // The worker's first resend fails as well: it is tried again later.
        assertTrue(idleUntil(200) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES); tracker.refused() == 2 })
        idle(3)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), retry())

        // The tracker is back: the worker sends the event once its delay has passed.
        tracker.setAvailable(true)
        assertTrue(idleUntil(200) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES); retry() == listOf(WorkInfo.State.SUCCEEDED) })
        idle(3)
        assertEquals(listOf("install" to referrer), tracker.events().map { it.name to it.params })
    }

    @Test
    fun withoutThePlayStoreNoReferrerAndNoEvent() {
        app // the app starts
        idle(5)
        // The code's own fallback: no referrer service, no referrer, nothing sent.
        assertTrue(YandexMetrica.getEvents().any { it.name == "REFFERER_NOT_SUPPORTED" })
        assertEquals(0, tracker.events().size + tracker.refused())
    }
}

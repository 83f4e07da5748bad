package com.melnovio.booster.ui

import android.app.ActivityThread
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.KoinGraph
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.yandex.metrica.YandexMetrica
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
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
 * The install referrer at the app's start, and the tracker's install event. The application is
 * created lazily, so that the Play Store's referrer service stand-in is there when it starts.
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

    /** Puts the Play Store, with its referrer service answering [referrer], on the device. */
    private fun playStore(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val thread = RuntimeEnvironment.getActivityThread() as ActivityThread
        val packageManager = shadowOf((thread.javaClass.getMethod("getSystemContext").invoke(thread) as Context).packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = component.packageName; versionCode = 80837300 })
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // The app is not created yet: a bare Application's shadow binds through the same instrumentation.
        shadowOf(Application()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
            component, ReferrerService(referrer)
        )
    }

    @Test
    fun theReferrerReachesTheTrackerAsOneInstallEvent() {
        playStore("click_id=c42&utm_source=ads&utm_medium=cpc")
        org.robolectric.shadows.ShadowLog.stream = System.out
        app // starts the app
        println("WMI " + androidx.work.impl.WorkManagerImpl.getInstance() + " " + app.contentResolver.acquireContentProviderClient("com.melnovio.booster.androidx-startup"))
        idleUntil(10) { tracker.events().isNotEmpty() }
        println("EVENTS " + YandexMetrica.getEvents().map { it.name + it.attributes })
        println("ERRORS " + YandexMetrica.getErrors())
        println("PROV " + runCatching { app.packageManager.getProviderInfo(ComponentName(app, "androidx.startup.InitializationProvider"), 128).metaData.keySet() } + " " + app.getString(androidx.startup.R.string.androidx_startup))
        println("WM " + runCatching { WorkManager.getInstance(app) })
        println("PM " + app.packageManager.queryIntentServices(Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")), 0))
        println("PI " + runCatching { app.packageManager.getPackageInfo("com.android.vending", 128).versionCode })
        assertTrue(idleUntil { tracker.events().isNotEmpty() })
        idle(3)
        assertEquals("[install{click_id=c42, utm_source=ads, utm_medium=cpc}]", tracker.events().sortedBy { it.name }.toString())
        assertEquals("c42", YandexMetrica.getUserProfileID())
        println(YandexMetrica.getProfile())
    }

    @Test
    fun aFailedSendIsSentAgainByTheWorker() {
        tracker.setAvailable(false)
        playStore("click_id=c7&utm_source=mail&utm_medium=email")
        app
        val work = WorkManager.getInstance(app)
        assertTrue(idleUntil { work.getWorkInfosForUniqueWork("Minimetrica").get().any { it.state == WorkInfo.State.ENQUEUED } })
        assertEquals(1, tracker.refused())
        tracker.setAvailable(true)
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.MINUTES)
        assertTrue(idleUntil { tracker.events().isNotEmpty() })
        println(tracker.events())
    }

    @Test
    fun withoutThePlayStoreNoEventGoesOut() {
        app
        idle(5)
        assertEquals(0, tracker.events().size + tracker.refused())
    }
}

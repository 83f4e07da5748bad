package com.melnovio.booster.ui

import app.core.KoinGraph
import com.melnovio.booster.domain.models.NativeInfo
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.NativeAdsTest.Companion.nativeInfo
import com.melnovio.booster.ui.NativeAdsTest.Companion.settingsSlotShowsAdMob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.MediationServer

/** Native ads when the mediation config can't be had (a class of its own: one app start a JVM). */
@RunWith(RobolectricTestRunner::class)
class NativeAdsFallbackTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun aFailedFetchFallsBackToTheDefault() {
        // The backend's address, with nothing serving there any more.
        MediationServer("{}").use { System.setProperty(MediationServer.URL_PROPERTY, it.url()) }
        val main = startToMainScreen()
        assertTrue(idleUntil { nativeInfo(main) != null })
        assertEquals(NativeInfo.createDefault(), nativeInfo(main))
        assertTrue(settingsSlotShowsAdMob(main))
    }
}

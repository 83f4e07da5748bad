package com.melnovio.booster.ui

import app.core.KoinGraph
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.yandex.metrica.YandexMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.MediationServer

/**
 * MoPub's native ads (a class of its own: one app start a JVM). MoPub's own SDK makes the
 * requests; with no network here each fails at once.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdsMopubTest {
    private val backend = MediationServer("""{"nativeNetwork":"MOPUB","nativeUnitId":"b195f8dd8ded45fe847ad89ed1d016da"}""")
        .also { System.setProperty(MediationServer.URL_PROPERTY, it.url()) }

    @After
    fun tearDown() {
        backend.close()
        KoinGraph.stop()
    }

    private fun count(event: String) = YandexMetrica.getEvents().count { it.name == event && it.attributes["type"] == "MOPUB" }

    @Test
    fun aFailedLoadIsTriedAgainUntilTheRetryLimitIsPassed() {
        startToMainScreen()
        // The first load and five retries, each failing; then no more tries (the periodic
        // refresh, which starts a fresh run, comes only after 30 s of real time).
        assertTrue(idleUntil { count("LOAD_AD_NATIVE") >= 6 })
        idle(5)
        assertEquals(6, count("LOAD_AD_NATIVE"))
        assertEquals(6, count("ERROR_AD_NATIVE"))
    }
}

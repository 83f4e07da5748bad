package com.melnovio.booster.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.core.KoinGraph
import com.android.billingclient.api.BillingClient
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.operation.notneed.view.OperationNotNeedFragment
import com.yandex.metrica.YandexMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The interstitial with its cooldown, and the banner; no ads for a premium user. The ad classes
 * run on Robolectric's clock (instrumentedPackages), so that their cooldown passes when the test
 * lets an hour pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.melnovio.booster.ui.ad"])
class AdsTest {
    @After
    fun tearDown() = KoinGraph.stop()

    /** Where each interstitial shown so far was shown from. */
    private fun interstitials() = YandexMetrica.getEvents().filter { it.name == "SHOW_AD_INTER" }.map { it.attributes["from"] }

    private fun bannerShown(main: FragmentActivity): Boolean {
        val banner = main.findViewById<ViewGroup>(R.id.containerBanner)
        return banner.isShown && (0 until banner.childCount).any { banner.getChildAt(it).isShown }
    }

    /** Boost from Home (it finds nothing to do), closing an interstitial if one shows; then back Home. */
    private fun boostFromHome(main: FragmentActivity) {
        main.findViewById<View>(R.id.btnBoost).performClick()
        assertTrue(idleUntil(200) { closeInterstitial(main); fragments(main).any { it is OperationNotNeedFragment } })
        main.findViewById<View>(R.id.btnHome).performClick()
        idle(2)
    }

    private fun anHourPasses() = shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.MINUTES)

    @Test
    fun theInterstitialShowsOnceNotAgainWithinItsCooldownAndNeverForAPremiumUser() {
        // The greeting's Skip shows one; Home right after is within the cooldown.
        val main = startToMainScreen()
        assertEquals(listOf("greeting"), interstitials())
        assertTrue(bannerShown(main))
        boostFromHome(main)
        assertEquals(listOf("greeting"), interstitials())

        // Once the cooldown is over, Home shows the next one.
        anHourPasses()
        boostFromHome(main)
        assertEquals(listOf("greeting", "home"), interstitials())

        // A purchase makes the user premium: no banner, and no interstitial after the cooldown either.
        BillingClient.Testing.purchase("monthly_sub")
        idle(3)
        assertFalse(bannerShown(main))
        anHourPasses()
        boostFromHome(main)
        assertEquals(listOf("greeting", "home"), interstitials())
    }
}

/*
 * Checks that only a purchase reported by BillingClient.Testing turns the app premium. Launching
 * the billing flow alone leaves the Premium tab and banner ad in place. The reported purchase sets
 * GreetingSettings' greeting as dismissed, removes the ad and shows CongratulationFragment. A
 * fresh launch must still hide the Premium tab.
 */
package com.melnovio.booster.ui

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.KoinGraph
import app.data.repository.GreetingSettings
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.startLauncher
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.alert.premium.PremiumDialog
import com.melnovio.booster.ui.congratulation.CongratulationFragment
import com.melnovio.booster.ui.features.notification.manager.NotificationService
import com.melnovio.booster.ui.features.notification.manager.list.NotificationListFragment
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.rating.dialog.RatingDialog
import com.melnovio.booster.ui.spamblocker.dialog.SpamBlockerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * BillingClient.Testing is read and changed by lastFlowSku and purchase below, so it is reset
     * before each test.
     */
    @Before
    fun setUp() = BillingClient.Testing.reset()

    @After
    fun tearDown() = KoinGraph.stop()

    private fun premiumTab(main: FragmentActivity) =
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.btnPremium)

    /**
     * An empty banner container, or one whose children are all hidden, counts as no ad.
     */
    private fun adShown(main: FragmentActivity): Boolean {
        val banner = main.findViewById<ViewGroup>(R.id.containerBanner)
        return banner.isShown && (0 until banner.childCount).any { banner.getChildAt(it).isShown }
    }

    @Test
    fun aPurchaseMakesTheAppPremiumAndNothingElseDoes() {
        val main = startToMainScreen()
        // A non-premium start shows both the Premium tab and a banner.
        assertTrue(premiumTab(main).isVisible)
        assertTrue(adShown(main))

        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.btnPremium
        idle(3)
        // single() fails unless exactly one PremiumFragment is attached.
        val premium = fragments(main).filterIsInstance<PremiumFragment>().single()
        val monthly = premium.requireView().findViewById<View>(R.id.subMonth)
        // Each plan card is searched for a TextView showing "4,99 $"; the yearly card is expected
        // to show the same text.
        assertTrue(texts(monthly).any { it == "4,99 $" })
        assertTrue(texts(premium.requireView().findViewById(R.id.subYear)).any { it == "4,99 $" })

        // Buying goes through the billing flow, which buys nothing by itself.
        monthly.findViewById<View>(R.id.btnBuy).performClick()
        idle(2)
        // The flow was launched for the monthly product only.
        assertEquals("monthly_sub", BillingClient.Testing.lastFlowSku())
        // isGreetingDismissed stays false here and turns true only after the purchase below, so it
        // marks the premium state.
        assertFalse(KoinGraph.start().get<GreetingSettings>().isGreetingDismissed())
        assertTrue(premiumTab(main).isVisible)

        // The purchase that the store reports makes the app premium.
        BillingClient.Testing.purchase("monthly_sub")
        idle(3)
        // Reading GreetingSettings again after the reported purchase shows that the state has
        // changed.
        assertTrue(KoinGraph.start().get<GreetingSettings>().isGreetingDismissed())
        assertFalse(adShown(main))
        assertNotNull(fragments(main).filterIsInstance<CongratulationFragment>().firstOrNull())

        // Still premium after a restart.
        startLauncher()
        val restarted = followToNextActivity()
        idle(3)
        assertFalse(premiumTab(restarted).isVisible)
    }

    /**
     * Collects the text of every TextView in the subtree, depth-first; buttons count too, since
     * Button is a TextView. Views that neither show text nor hold children give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

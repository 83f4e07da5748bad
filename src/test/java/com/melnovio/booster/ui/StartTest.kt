/*
 * Checks, under Robolectric, that a first launch shows a consent dialog whose Accept leads to
 * MainActivity with home, settings and premium tabs and home selected, and that a second launch in
 * the same test goes to MainActivity without the dialog.
 */
package com.melnovio.booster.ui

import android.view.View
import app.core.KoinGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.consentDialog
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.startLauncher
import com.melnovio.booster.ui.features.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app from its launcher activity, as a user does, and follows the activities it starts. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit runs this after every test, also when an assertion fails, so KoinGraph is stopped
     * either way.
     */
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun firstStartAsksConsentThenShowsTheMainScreenAndASecondStartDoesNot() {
        val splash = startLauncher()
        idle(3)
        val consent = consentDialog(splash)
        // Null here would mean the first launch went on without asking for consent.
        assertNotNull(consent)
        // assertNotNull above throws on null, so the !! is only reached with a dialog.
        consent!!.requireView().findViewById<View>(R.id.btnAccept).performClick()

        val main = followToNextActivity()
        // After Accept, the splash must hand over to MainActivity and not to another screen.
        assertTrue(main is MainActivity)
        idle(3)
        // The greeting shows once, after the first consent; Skip leaves it.
        main.findViewById<View>(R.id.btnSkip).performClick()
        idle(1)
        closeInterstitial(main)
        idle(3)

        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Only visible menu items count, in menu order, so a hidden item, an extra visible item or
        // a reordering fails this check.
        assertEquals(
            listOf(R.id.btnHome, R.id.btnSettings, R.id.btnPremium),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        )
        // Home must be the tab selected on arrival.
        assertEquals(R.id.btnHome, navigation.selectedItemId)
        assertNotNull(main.findViewById<View>(R.id.progressMemory))

        // A second start skips the consent.
        val secondSplash = startLauncher()
        idle(3)
        // The consent given earlier in this test must hold for the next launch, so no dialog is
        // expected.
        assertNull(consentDialog(secondSplash))
        assertTrue(followToNextActivity() is MainActivity)
    }
}

/*
 * Checks the greeting shown on a first start after the consent. Run appears once all five loading
 * steps show their done image. Tapping Run, after closing any interstitial, opens the analysis of
 * the optimize operation with the optimize title on its toolbar.
 */
package com.melnovio.booster.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.KoinGraph
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.consentDialog
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startLauncher
import com.melnovio.booster.ui.analyse.fragment.AnalyseFragment
import com.melnovio.booster.ui.greeting.view.GreetingFragment
import com.melnovio.booster.ui.operation.master.fragment.OperationMasterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The greeting after the first consent: its five status steps, then Run. */
@RunWith(RobolectricTestRunner::class)
class GreetingTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun greetingShowsItsFiveStepsAndRunOpensTheOptimizeOperation() {
        // These are the first steps of startToMainScreen, stopping before Skip so that the
        // greeting stays on screen.
        val splash = startLauncher()
        idle(3)
        consentDialog(splash)!!.requireView().findViewById<View>(R.id.btnAccept).performClick()
        val main = followToNextActivity()
        // Run shows once the five steps are done.
        assertTrue(idleUntil { main.findViewById<View>(R.id.btnRun)?.isShown == true })

        // single() fails when no greeting, or more than one, is shown.
        val greeting = fragments(main).filterIsInstance<GreetingFragment>().single().requireView()
        val steps = listOf(R.id.loadingStatus1, R.id.loadingStatus2, R.id.loadingStatus3, R.id.loadingStatus4, R.id.loadingStatus5)
        // Each status view is found by its own id first, because all five contain an imgDraw, and
        // a search from the greeting would only reach the first one.
        assertTrue(steps.all { greeting.findViewById<View>(it).findViewById<View>(R.id.imgDraw).isShown })
        greeting.findViewById<View>(R.id.btnRun).performClick()
        // An interstitial may show after Run. Closing it in each round lets the flow reach
        // AnalyseFragment.
        assertTrue(idleUntil(200) { closeInterstitial(main); fragments(main).any { it is AnalyseFragment } })

        val operation = fragments(main).filterIsInstance<OperationMasterFragment>().single().requireView()
        // The toolbar title must be the string for the optimize analysis.
        assertEquals(app.getString(StringResourceIds.operation_analyse_title_optimize), operation.findViewById<Toolbar>(R.id.toolbar).title)
    }
}

/*
 * Taps Boost on Home, with no app having a cache to free, and waits for the operation flow to
 * reach its not-needed screen. Tapping that screen's Home button must remove the operation host
 * fragment and leave the Boost button visible again.
 */
package com.melnovio.booster.ui

import android.view.View
import app.core.KoinGraph
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.operation.master.fragment.OperationMasterFragment
import com.melnovio.booster.ui.operation.notneed.view.OperationNotNeedFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An operation from Home that finds nothing to do. */
@RunWith(RobolectricTestRunner::class)
class NotNeededOperationTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun boostFindingNothingEndsOnTheNotNeededScreenWhoseHomeCloses() {
        // Only the app itself is installed here, which is why Boost finds nothing to free.
        val main = startToMainScreen()

        // No app on the device has a cache to free.
        main.findViewById<View>(R.id.btnBoost).performClick()
        // The operation runs through its own steps before deciding, so this waits with a larger
        // limit, 200, instead of checking at once.
        assertTrue(idleUntil(200) { fragments(main).any { it is OperationNotNeedFragment } })

        main.findViewById<View>(R.id.btnHome).performClick()
        idle(2)
        // With OperationMasterFragment gone, the whole operation flow has been left, not just its
        // last screen.
        assertTrue(fragments(main).none { it is OperationMasterFragment })
        // A visible Boost button means Home's dashboard is on screen again.
        assertTrue(main.findViewById<View>(R.id.btnBoost).isShown)
    }
}

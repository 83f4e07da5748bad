/*
 * Drives Clean from Home through the UI, end to end. Three 2 KB files are written before the app
 * starts. The storage request from the permission screen is granted by hand. One file's row is
 * unchecked in the prepare list before Fix. After the interstitial is closed, the done screen must
 * show. On disk, the two checked files must be gone and the unchecked one must remain.
 */
package com.melnovio.booster.ui

import android.os.Environment
import android.view.View
import app.core.KoinGraph
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.operation.done.OperationDoneFragment
import com.melnovio.booster.ui.operation.prepare.view.PrepareOperationFragment
import com.melnovio.booster.ui.permission.request.PermissionFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Clean from Home: the storage permission, the analysis, the prepare list, the fix, the done screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a tall screen, so the prepare list shows all its groups
class CleanOperationTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun cleanAsksForStorageThenDeletesTheCheckedFilesAndKeepsTheUncheckedOne() {
        val storage = Environment.getExternalStorageDirectory()
        // The files exist before the app starts, so the analysis finds them. 2048 bytes gives each
        // file a non-zero size.
        val (apk, log, kept) = listOf("Download/old.apk", "logs/trace.log", "logs/keep.log")
            .map { File(storage, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) } }
        val main = startToMainScreen()

        main.findViewById<View>(R.id.btnClean).performClick()
        idle(2)
        fragments(main).filterIsInstance<PermissionFragment>().single().requireView()
            .findViewById<View>(R.id.btnApply).performClick()
        // Android's dialog: the user allows what the app asks for.
        val request = shadowOf(main).lastRequestedPermission
        // Robolectric shows no permission dialog, so the test grants the requested permissions on
        // the application's shadow.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // It then calls the result callback itself. Zero is PERMISSION_GRANTED, so every entry of
        // the array reads as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // Up to 200 rounds give the analysis time on background threads. If the list never
        // appears, the single() below fails.
        idleUntil(200) { fragments(main).any { it is PrepareOperationFragment } }

        // Unchecks keep.log's row in the prepare list, then fixes.
        val prepare = fragments(main).filterIsInstance<PrepareOperationFragment>().single().requireView()
        val keepTexts = ArrayList<View>().apply { prepare.findViewsWithText(this, "keep.log", View.FIND_VIEWS_WITH_TEXT) }
        // Walks up from the "keep.log" text through its parents to the first one holding a
        // checkbox, which is that row, and taps its checkbox.
        generateSequence(keepTexts.first()) { it.parent as? View }
            .first { it.findViewById<View>(R.id.checkbox) != null }
            .findViewById<View>(R.id.checkbox).performClick()
        // Fix runs only on the rows that are still checked.
        prepare.findViewById<View>(R.id.btnFix).performClick()
        // The fix ends with an interstitial, which the user closes.
        idleUntil(200) { closeInterstitial(main); fragments(main).any { it is OperationDoneFragment } }

        // The files are checked once the done screen shows.
        assertTrue(fragments(main).any { it is OperationDoneFragment })
        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertTrue(kept.exists())
    }
}

package com.melnovio.booster.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.KoinGraph
import com.github.lzyzsd.circleprogress.ArcProgress
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.consentDialog
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startLauncher
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.analyse.fragment.AnalyseFragment
import com.melnovio.booster.ui.greeting.view.GreetingFragment
import com.melnovio.booster.ui.operation.master.fragment.OperationMasterFragment
import com.melnovio.booster.ui.operation.notneed.view.OperationNotNeedFragment
import com.melnovio.booster.ui.operation.done.OperationDoneFragment
import com.melnovio.booster.ui.operation.prepare.view.PrepareOperationFragment
import com.melnovio.booster.ui.permission.request.PermissionFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** Home's dashboard and the operations that its buttons open, from the app's own start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeOperationsTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun dashboardShowsTheDevicesStorageAndRam() {
        // Storage: 1000 blocks of 4096 B, 400 available (60 % used); RAM: 4 GiB, 1 GiB available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        val gib = 1024L * 1024 * 1024
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4 * gib; availMem = gib })

        val main = startToMainScreen()

        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        assertEquals(60, main.findViewById<ArcProgress>(R.id.progressMemory).progress)
        assertEquals("2.34 MB", text(R.id.tvUsedMemory))
        assertEquals("1.56 MB", text(R.id.tvFreeMemory))
        assertEquals(75, main.findViewById<ArcProgress>(R.id.progressRam).progress)
        assertEquals("3.00 GB", text(R.id.tvUsedRam))
        assertEquals("1.00 GB", text(R.id.tvFreeRam))
    }

    @Test
    fun cleanAsksForStorageThenDeletesTheCheckedFilesAndKeepsTheUncheckedOne() {
        val storage = Environment.getExternalStorageDirectory()
        val (apk, log, kept) = listOf("Download/old.apk", "logs/trace.log", "logs/keep.log")
            .map { File(storage, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) } }
        val main = startToMainScreen()

        main.findViewById<View>(R.id.btnClean).performClick()
        idle(2)
        fragments(main).filterIsInstance<PermissionFragment>().single().requireView()
            .findViewById<View>(R.id.btnApply).performClick()
        // Android's dialog: the user allows what the app asks for.
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idleUntil { fragments(main).any { it is PrepareOperationFragment } }

        val prepare = fragments(main).filterIsInstance<PrepareOperationFragment>().single().requireView()
        val keepName = prepare.descendants().first { it.id == R.id.tvName && (it as TextView).text == "keep.log" }
        generateSequence(keepName.parent as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.checkbox) != null }
            .findViewById<View>(R.id.checkbox).performClick()
        prepare.findViewById<View>(R.id.btnFix).performClick()
        // The fix ends with an interstitial, which the user closes.
        idleUntil { closeInterstitial(main); fragments(main).any { it is OperationDoneFragment } }

        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertTrue(kept.exists())
        assertTrue(fragments(main).any { it is OperationDoneFragment })
    }

    @Test
    fun anOperationThatFindsNothingEndsOnTheNotNeededScreenWhoseHomeCloses() {
        val main = startToMainScreen()

        // No app on the device has a cache to free.
        main.findViewById<View>(R.id.btnBoost).performClick()
        assertTrue(idleUntil { fragments(main).any { it is OperationNotNeedFragment } })

        main.findViewById<View>(R.id.btnHome).performClick()
        idle(2)
        assertTrue(fragments(main).none { it is OperationMasterFragment })
        assertTrue(main.findViewById<View>(R.id.btnBoost).isShown)
    }

    @Test
    fun greetingShowsItsFiveStepsAndRunOpensTheOptimizeOperation() {
        val splash = startLauncher()
        idle(3)
        consentDialog(splash)!!.requireView().findViewById<View>(R.id.btnAccept).performClick()
        val main = followToNextActivity()
        idle(3)

        val greeting = fragments(main).filterIsInstance<GreetingFragment>().single().requireView()
        val steps = listOf(R.id.loadingStatus1, R.id.loadingStatus2, R.id.loadingStatus3, R.id.loadingStatus4, R.id.loadingStatus5)
        assertTrue(steps.all { greeting.findViewById<View>(it).findViewById<View>(R.id.imgDraw).isShown })
        greeting.findViewById<View>(R.id.btnRun).performClick()
        assertTrue(idleUntil { closeInterstitial(main); fragments(main).any { it is AnalyseFragment } })

        val operation = fragments(main).filterIsInstance<OperationMasterFragment>().single().requireView()
        assertEquals(app.getString(StringResourceIds.operation_analyse_title_optimize), operation.findViewById<Toolbar>(R.id.toolbar).title)
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())
}

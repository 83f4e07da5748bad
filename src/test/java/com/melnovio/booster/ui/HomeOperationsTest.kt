package com.melnovio.booster.ui

import android.Manifest.permission
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KoinGraph
import com.github.lzyzsd.circleprogress.ArcProgress
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.closeInterstitial
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.operation.fix.view.FixFragment
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.operation.done.OperationDoneFragment
import com.melnovio.booster.ui.operation.prepare.view.PrepareOperationFragment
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
    fun cleanDeletesTheCheckedApkAndLogFilesAndKeepsTheUncheckedOne() {
        shadowOf(app).grantPermissions(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
        val storage = Environment.getExternalStorageDirectory()
        val (apk, log, kept) = listOf("Download/old.apk", "logs/trace.log", "logs/keep.log")
            .map { File(storage, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) } }
        val main = startToMainScreen()

        org.robolectric.shadows.ShadowLog.stream = System.out
        main.findViewById<View>(R.id.btnClean).performClick()
        idleUntil { fragments(main).any { it is PrepareOperationFragment } }
        println("DBG " + fragments(main).map { it.javaClass.simpleName })
        val prepare = fragments(main).filterIsInstance<PrepareOperationFragment>().single()
        println("DBG " + prepare.requireView().descendants().filterIsInstance<TextView>().map { it.text })
        prepare.requireView().descendants().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { println("DBG rv ${it.id} h=${it.height} children=${it.childCount} items=${it.adapter?.itemCount}") }
        val keepRow = prepare.requireView().descendants()
            .first { it.id == R.id.tvName && (it as TextView).text == "keep.log" }
        generateSequence(keepRow.parent as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.checkbox) != null }
            .findViewById<View>(R.id.checkbox).performClick()
        prepare.requireView().findViewById<View>(R.id.btnFix).performClick()
        idleUntil { fragments(main).any { it is FixFragment } }
        println("DBG " + fragments(main).map { it.javaClass.simpleName })
        println("DBG deleted " + idleUntil { !apk.exists() } + " " + log.exists() + kept.exists())
        idle(5)
        println("DBG " + fragments(main).map { it.javaClass.simpleName } + (main.window.decorView as ViewGroup).descendants().filterIsInstance<TextView>().map { it.text })
        closeInterstitial(main)
        idleUntil { fragments(main).any { it is OperationDoneFragment } }
        println("DBG " + fragments(main).map { it.javaClass.simpleName })

        assertTrue(fragments(main).any { it is OperationDoneFragment })
        assertFalse(apk.exists())
        assertFalse(log.exists())
        assertTrue(kept.exists())
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())
}

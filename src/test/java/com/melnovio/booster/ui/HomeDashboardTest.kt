/*
 * Starts the app to its main screen with storage and memory set through Robolectric's shadows. It
 * waits for the dashboard to fill in, then checks both arcs and the four size labels against
 * numbers worked out from those settings.
 */
package com.melnovio.booster.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.widget.TextView
import app.core.KoinGraph
import com.github.lzyzsd.circleprogress.ArcProgress
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.idleUntil
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** Home's dashboard shows the device's storage and RAM. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun dashboardShowsTheDevicesStorageAndRam() {
        // Storage: 1000 blocks of 4096 B, 400 available (60 % used); RAM: 4 GiB, 1 GiB available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        // One GiB in bytes. The expected labels below are byte counts divided by 1024 twice, so 3
        // GiB reads "3.00 GB".
        val gib = 1024L * 1024 * 1024
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4 * gib; availMem = gib })

        val main = startToMainScreen()
        // The RAM arc reads 0 until the dashboard has loaded. The storage checks that follow rely
        // on storage being filled in by the same time.
        idleUntil { main.findViewById<ArcProgress>(R.id.progressRam).progress != 0 }

        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // 600 of the 1000 blocks are used, which gives 60.
        assertEquals(60, main.findViewById<ArcProgress>(R.id.progressMemory).progress)
        // 600 × 4096 = 2,457,600 B; divided by 1024² that is 2.34375, shown as 2.34.
        assertEquals("2.34 MB", text(R.id.tvUsedMemory))
        // 400 × 4096 = 1,638,400 B; divided by 1024² that is 1.5625, shown as 1.56.
        assertEquals("1.56 MB", text(R.id.tvFreeMemory))
        // (4 − 1) of 4 GiB used gives 75.
        assertEquals(75, main.findViewById<ArcProgress>(R.id.progressRam).progress)
        assertEquals("3.00 GB", text(R.id.tvUsedRam))
        assertEquals("1.00 GB", text(R.id.tvFreeRam))
    }
}

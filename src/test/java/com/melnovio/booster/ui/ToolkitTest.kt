/*
 * Tests the boot path of the toolkit panel: a BOOT_COMPLETED broadcast must start ToolkitService
 * only when ToolkitRepository has the toolkit enabled. The test then builds the service from the
 * captured start intent and sends it two start commands. It checks that one click receiver stays
 * registered, that exactly one notification is posted and used as the foreground one, and that its
 * Clean button opens an activity holding OperationMasterFragment.
 */
package com.melnovio.booster.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import app.core.KoinGraph
import app.data.repository.ToolkitRepository
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.features.toolkit.ToolkitService
import com.melnovio.booster.ui.operation.master.fragment.OperationMasterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolkitTest {
    @After
    fun tearDown() = KoinGraph.stop()

    @Test
    fun bootStartsThePanelWhenOnAndItsButtonsOpenTheOperations() {
        val settings = KoinGraph.start().get<ToolkitRepository>()
        settings.setToolkitEnabled(false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // Robolectric's nextStartedService takes the intent off its queue, so the check after the
        // second broadcast sees only the start that broadcast caused.
        assertNull(shadowOf(app).nextStartedService)

        settings.setToolkitEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(ToolkitService::class.java.name, start.component!!.className)

        // Start ids 1 and 2 imitate the system starting the running service a second time.
        val service = Robolectric.buildService(ToolkitService::class.java, start).create().startCommand(0, 1)
            .startCommand(0, 2).get()
        idle()
        // Started again while running, it keeps one receiver per action.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("com.melnovio.booster.toolkit.click") })
        // single() fails unless exactly one notification exists, so the second start must not post
        // another.
        val panel = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // The panel must also be the service's foreground notification, not only a posted one.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The expanded RemoteViews are inflated into a throwaway FrameLayout so their buttons can
        // be clicked as views.
        val views = panel.bigContentView.apply(app, FrameLayout(app))

        views.findViewById<android.view.View>(R.id.btnClean).performClick()
        idle()
        val main = followToNextActivity()
        idle(3)
        // Only that some OperationMasterFragment is present is checked, not which operation it
        // shows.
        assertNotNull(fragments(main).filterIsInstance<OperationMasterFragment>().firstOrNull())
    }
}

/*
 * Pins local time to noon and fires the reminders' alarm through the shadow AlarmManager. It reads
 * which NotificationTaskUi each posted notification carries, and checks that reminders take turns:
 * trash, then boost, then junk after a package removal. Tapping the last notification must walk
 * the about, fix and done screens. The default time zone is JVM-wide, so it is saved at
 * construction and restored after the test.
 */
package com.melnovio.booster.ui

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.KoinGraph
import app.data.repository.PreferenceStore
import com.melnovio.booster.ui.AppDriver.app
import com.melnovio.booster.ui.AppDriver.followToNextActivity
import com.melnovio.booster.ui.AppDriver.fragments
import com.melnovio.booster.ui.AppDriver.idle
import com.melnovio.booster.ui.AppDriver.startToMainScreen
import com.melnovio.booster.ui.features.notification.task.done.view.NotificationTaskDoneFragment
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.notification.task.receivers.AppDeleteEventTaskReceiver
import com.melnovio.booster.ui.features.notification.task.receivers.NotificationTaskReceiver
import com.melnovio.booster.ui.notification.task.about.NotificationTaskAboutFragment
import com.melnovio.booster.ui.notification.task.fix.view.NotificationFixFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * Captured when the instance is built, before the test changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
        KoinGraph.stop()
    }

    /**
     * A getter, so the shadow is looked up again at each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * The task rides in the content intent's saved intent under "ARG_NOTIFICATION". The result is
     * null when nothing has been posted.
     */
    private fun postedTask(): NotificationTaskUi? = notifications.allNotifications.lastOrNull()?.let {
        shadowOf(it.contentIntent).savedIntent.getParcelableExtra("ARG_NOTIFICATION")
    }

    /** Fires the reminders' alarm as the alarm manager would. */
    private fun fireReminderAlarm() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Picks the latest scheduled alarm whose PendingIntent targets NotificationTaskReceiver.
        // last throws if there is none, and sending the PendingIntent delivers the broadcast.
        alarms.last { shadowOf(it.operation).savedIntent.component?.className == NotificationTaskReceiver::class.java.name }
            .operation!!.send()
        // Lets the receiver and whatever it starts run to the end before the posted notification
        // is read.
        idle()
    }

    @Test
    fun remindersTakeTurnsAndATapWalksTheTaskFlow() {
        // Reminders are posted from 9 o'clock on: run at noon local time.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // %+d always writes a sign. UTC hour 9 gives "GMT+3" and UTC hour 15 gives "GMT-3", so
        // local time is 12 plus the current minutes. Hours 0 to 23 map to offsets +12 to −11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)))
        startToMainScreen()

        fireReminderAlarm()
        // The first reminder in turn is TRASH.
        assertEquals(NotificationTaskUi.TRASH, postedTask())
        // The next alarm, once the interval has passed, posts the next reminder in turn.
        KoinGraph.start().get<PreferenceStore>().lastSentMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // This second alarm posts only because lastSentMillis was moved a day back on the line
        // above.
        fireReminderAlarm()
        // BOOST follows TRASH.
        assertEquals(NotificationTaskUi.BOOST, postedTask())

        // An app removed: the junk reminder. (Sent to the manifest's receiver by name: Android 8 and
        // later, and Robolectric with them, give manifest receivers no implicit one.)
        app.sendBroadcast(
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"))
                .setComponent(ComponentName(app, AppDeleteEventTaskReceiver::class.java))
        )
        // The removal broadcast is handled asynchronously; idling lets the receiver post before
        // the check.
        idle()
        assertEquals(NotificationTaskUi.JUNK, postedTask())

        // A tap opens the task flow: about, fix, done.
        val notification: Notification = notifications.allNotifications.last()
        // Sending the content intent starts the activity it names; followToNextActivity builds
        // that activity.
        notification.contentIntent.send()
        val main = followToNextActivity()
        idle(3)
        // single() fails unless exactly one about screen is attached.
        fragments(main).filterIsInstance<NotificationTaskAboutFragment>().single()
            .requireView().findViewById<View>(R.id.btnFix).performClick()
        idle(2)
        assertNotNull(fragments(main).filterIsInstance<NotificationFixFragment>().firstOrNull())
        // The fix screen runs for a while before moving on. After that, the interstitial is closed
        // so that the done screen can appear.
        idle(30)
        AppDriver.closeInterstitial(main)
        idle(3)
        assertNotNull(fragments(main).filterIsInstance<NotificationTaskDoneFragment>().firstOrNull())
    }
}

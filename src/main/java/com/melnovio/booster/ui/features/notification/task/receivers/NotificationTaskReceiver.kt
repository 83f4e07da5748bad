/*
 * Rotates through the visible notification tasks on a self-rescheduling 30-minute exact alarm,
 * showing the next one in order once enough time has passed since the last. The spacing is a total
 * number of hours picked from DurationConfig.duration, split evenly across the enabled categories.
 * PreferenceStore carries the state between ticks: lastSentMillis for timing and lastSentIndex for
 * the rotation position. scheduleAlarm starts the loop, each onReceive schedules the next tick,
 * and cancelAlarm stops it.
 */
package com.melnovio.booster.ui.features.notification.task.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.repository.PreferenceStore
import com.melnovio.booster.ui.DurationConfig
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.notification.task.notifier.NotificationTaskManager
import org.koin.java.KoinJavaComponent.get
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NotificationTaskReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val preferenceStore = get<PreferenceStore>(PreferenceStore::class.java)
        val allNotificationTasks = NotificationTaskUi.getVisibleUis()
        val calendar = Calendar.getInstance()
        // lastSentMillis is 0 before anything has been shown. That case bypasses the hour and interval
        // checks.
        val lastShownTime = preferenceStore.lastSentMillis
        val diff = System.currentTimeMillis() - lastShownTime
        // Used only for its size and the empty check. The rotation below indexes the full visible
        // list, whether a task is enabled or not.
        val enabledCategories = allNotificationTasks.filter { preferenceStore.isEnabled(it.category) }

        // With no category enabled, lastSentMillis is still advanced and the alarm rescheduled, so
        // checking continues.
        if (enabledCategories.count() == 0) {
            preferenceStore.lastSentMillis = System.currentTimeMillis()
            scheduleAlarm(context)
            return
        }

        val pushHours = when (DurationConfig.duration) {
            5L -> 4.5
            6L -> 3.0
            7L -> 2.0
            8L -> 1.5
            else -> 6.0
        }
        // Minutes between shows. Example: duration 6 gives 3.0 hours, and with 2 enabled
        // categories that is 180 / 2 = 90 minutes. Duration 5 with 7 enabled gives 270 / 7 ≈
        // 38.57, which toLong below truncates to 38.
        val pushInterval = pushHours * 60 / enabledCategories.size

        // Показываем нотификацию после первого входа в приложение
        var showNotificationEvent: NotificationTaskUi? = null

        // Shows are allowed from 09:00 on. The check runs only when the alarm fires, so the real
        // spacing rounds up to a tick: a 38-minute interval is met at the second tick after a
        // show, about 60 minutes later.
        if (lastShownTime == 0L || (calendar[Calendar.HOUR_OF_DAY] >= 9 && diff >= TimeUnit.MINUTES.toMillis(pushInterval.toLong()))) {
            // lastSentIndex is the index of the last shown task. The next one is index + 1, wrapping
            // to 0 past the end, which rotates round-robin.
            var nextIndex = preferenceStore.lastSentIndex
            if (nextIndex + 1 > allNotificationTasks.size - 1) nextIndex = 0 else nextIndex += 1

            showNotificationEvent = allNotificationTasks[nextIndex]

            // Если тип события с версии nextIndex не включен,
            // тогда событие отобразим как первое включенное
            if (preferenceStore.isEnabled(showNotificationEvent.category).not())
                // The fallback's index becomes lastSentIndex, so rotation resumes after it.
                // Example: tasks [A, B, C], lastSentIndex 0, B disabled and A enabled. A is shown
                // and 0 is stored, so the next due tick tries B again.
                showNotificationEvent = allNotificationTasks.firstOrNull { preferenceStore.isEnabled(it.category) }

            // Null only when no category is enabled, and the earlier empty check already returns
            // in that case.
            if (showNotificationEvent == null) return
            NotificationTaskManager.show(context, showNotificationEvent)
            preferenceStore.lastSentMillis = System.currentTimeMillis()
            preferenceStore.lastSentIndex = allNotificationTasks.indexOf(showNotificationEvent)
            Analytics.logEvent("SHOW_PUSH", "type" to showNotificationEvent.category.name)
        }
        scheduleAlarm(context)
    }

    companion object {
        fun scheduleAlarm(context: Context) {
            val intent = Intent(context, NotificationTaskReceiver::class.java)
            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val firstMillis = System.currentTimeMillis()
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarm.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                firstMillis + TimeUnit.MINUTES.toMillis(30),
                pendingIntent
            )
        }

        /**
         * Matches scheduleAlarm's PendingIntent by component and request code 0, since flags are
         * ignored in matching, so cancel removes the pending tick.
         */
        fun cancelAlarm(context: Context) {
            val intent = Intent(context, NotificationTaskReceiver::class.java)
            val sender = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(sender)
        }
    }
}

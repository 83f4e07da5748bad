/*
 * Polls the battery level on a self-rescheduling two-hour exact alarm and shows the LOW_BATTERY
 * notification once per discharge. A boolean under the BATTERY_LOW trigger in PreferenceStore
 * records that the warning went out. It is set when the notification is shown and cleared once the
 * level is back at 50% or more, so the warning can fire again on the next drop. scheduleAlarm must
 * be called once to start the loop, after which every onReceive schedules the next alarm;
 * cancelAlarm stops it.
 */
package com.melnovio.booster.ui.features.notification.task.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.data.repository.PreferenceStore
import com.daltato.core_ui.BaseEventReceiver
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.notification.task.notifier.NotificationTaskManager
import org.koin.java.KoinJavaComponent.get
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BatteryEventTaskReceiver : BaseEventReceiver() {

    override val eventKey: String = "BATTERY_EVENT"

    override fun onReceive(context: Context, intent: Intent) {
        val preferenceStore = get<PreferenceStore>(PreferenceStore::class.java)
        if (preferenceStore.isEnabled(Trigger.BATTERY_LOW).not()) {
            // The alarm is rescheduled even when the trigger is disabled, so polling keeps running
            // and shows again as soon as the trigger is enabled.
            scheduleAlarm(context)
            return
        }
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) // battery level in %
        val isShowedBatteryLowLevelEventNotification = preferenceStore.getValue(
            Trigger.BATTERY_LOW,
            "PREF_KEY_NOTIFICATION_IS_SHOWED_BATTERY_LOW_LEVEL",
            false
        )!!

        // Shows only from 10:00 on, at a level of 1–30%, and when no warning has gone out since
        // the last recharge. Between 31% and 49% neither branch runs, so the flag keeps its value.
        // Example: 25% shows and sets the flag, 40% does nothing, 55% clears it, and a later 30%
        // shows again.
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] > 9
            && batLevel <= 30 && batLevel != 0 && isShowedBatteryLowLevelEventNotification.not()) {
            preferenceStore.setValue(
                Trigger.BATTERY_LOW,
                "PREF_KEY_NOTIFICATION_IS_SHOWED_BATTERY_LOW_LEVEL",
                true
            )
            NotificationTaskUi.LOW_BATTERY.let {
                NotificationTaskManager.show(context, it)
                Analytics.logEvent("SHOW_PUSH", "type" to it.category.name)
            }
        } else if (batLevel >= 50 && isShowedBatteryLowLevelEventNotification) {
            preferenceStore.setValue(
                Trigger.BATTERY_LOW,
                "PREF_KEY_NOTIFICATION_IS_SHOWED_BATTERY_LOW_LEVEL",
                false
            )
        }
        scheduleAlarm(context)
    }

    companion object {
        /**
         * Sets one exact alarm 120 minutes ahead that fires even in idle. Request code 1 with
         * FLAG_UPDATE_CURRENT replaces only this receiver's pending alarm.
         */
        fun scheduleAlarm(context: Context) {
            val intent = Intent(context, BatteryEventTaskReceiver::class.java)
            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val firstMillis = System.currentTimeMillis()
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarm.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                firstMillis + TimeUnit.MINUTES.toMillis(120),
                pendingIntent
            )
        }

        /**
         * Builds a PendingIntent with the same component and request code 1 as scheduleAlarm.
         * Intent flags are not part of PendingIntent matching, so this matches the scheduled alarm
         * and cancel removes it.
         */
        fun cancelAlarm(context: Context) {
            val intent = Intent(context, BatteryEventTaskReceiver::class.java)
            val sender = PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(sender)
        }
    }
}

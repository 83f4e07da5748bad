/*
 * Works like the boost-charge receiver, but for the REDUCTION_ENERGY trigger and notification. On
 * a broadcast it shows the notification only when the trigger is enabled, the hour is 10 or later
 * and the previous show is over an hour old. It then stores the new show time and logs SHOW_PUSH.
 * Nothing is rescheduled, so it depends entirely on broadcasts arriving.
 */
package com.melnovio.booster.ui.features.notification.task.receivers

import android.content.Context
import android.content.Intent
import app.data.repository.PreferenceStore
import com.daltato.core_ui.BaseEventReceiver
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.notification.task.notifier.NotificationTaskManager
import org.koin.java.KoinJavaComponent.get
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ReductionEnergyEventReceiver : BaseEventReceiver() {

    override val eventKey: String = "REDUCTION_ENERGY_EVENT_RECEIVER"

    override fun onReceive(context: Context, intent: Intent?) {
        val preferenceStore = get<PreferenceStore>(PreferenceStore::class.java)
        if (preferenceStore.isEnabled(Trigger.REDUCTION_ENERGY).not()) return
        val currentTime = Calendar.getInstance()
        val showedLastTime = preferenceStore.getValue(
            Trigger.REDUCTION_ENERGY,
            "PREF_KEY_NOTIFICATION_SHOWED_LAST_TIME",
            0L
        )!!

        // At most one notification per hour
        val showCondition = if (showedLastTime != 0L) {
            // A stored 0 means nothing has been shown yet and passes. Otherwise, for example, a
            // show at 14:00 blocks every broadcast up to and including exactly 15:00.
            currentTime.timeInMillis > showedLastTime + TimeUnit.MINUTES.toMillis(60)
        } else true

        if (currentTime[Calendar.HOUR_OF_DAY] > 9 && showCondition) {
            // The time is written before the notification is shown, so the hour-long window starts
            // at this moment; outside 10:00–23:59 it is left unchanged.
            preferenceStore.setValue(Trigger.REDUCTION_ENERGY,
                "PREF_KEY_NOTIFICATION_SHOWED_LAST_TIME",
                System.currentTimeMillis())
            NotificationTaskUi.REDUCTION_ENERGY.let {
                NotificationTaskManager.show(context, it)
                Analytics.logEvent("SHOW_PUSH",
                    "type" to it.category.name)
            }
        }
    }
}

/*
 * Shows the BOOST_CHARGE notification when this receiver gets a broadcast. It requires the
 * BOOST_CHARGE trigger to be enabled, the local hour to be 10 or later, and more than an hour to
 * have passed since the last show. The last-show timestamp is kept in PreferenceStore under the
 * BOOST_CHARGE trigger and is updated just before showing. Nothing is rescheduled here, so it runs
 * only when a broadcast arrives.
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

class BoostChargeEventReceiver : BaseEventReceiver() {

    override val eventKey: String = "BOOST_CHARGE_EVENT_RECEIVER"

    override fun onReceive(context: Context, intent: Intent?) {
        val preferenceStore = get<PreferenceStore>(PreferenceStore::class.java)
        if (preferenceStore.isEnabled(Trigger.BOOST_CHARGE).not()) return
        val currentTime = Calendar.getInstance()
        val showedLastTime = preferenceStore.getValue(
            Trigger.BOOST_CHARGE,
            "PREF_KEY_NOTIFICATION_SHOWED_LAST_TIME",
            0L
        )!!

        // At most one notification per hour
        val showCondition = if (showedLastTime != 0L) {
            // The comparison is strict. Example: a show at 10:15:00.000 allows the next one only
            // after 11:15:00.000. A stored 0 means nothing has been shown yet.
            currentTime.timeInMillis > showedLastTime + TimeUnit.MINUTES.toMillis(60)
        } else true

        // HOUR_OF_DAY > 9 blocks 00:00–09:59. Broadcasts in that window neither show the
        // notification nor touch the timestamp.
        if (currentTime[Calendar.HOUR_OF_DAY] > 9 && showCondition) {
            preferenceStore.setValue(Trigger.BOOST_CHARGE,
                "PREF_KEY_NOTIFICATION_SHOWED_LAST_TIME",
                System.currentTimeMillis())
            NotificationTaskUi.BOOST_CHARGE.let {
                NotificationTaskManager.show(context, it)
                Analytics.logEvent("SHOW_PUSH",
                    "type" to it.category.name)
            }
        }
    }
}

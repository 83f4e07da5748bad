/*
 * Shows the JUNK task notification when this receiver gets a broadcast. It does so only if the
 * JUNK trigger is enabled and no notification from it went out in the last five minutes. The time
 * of the last show is stored in PreferenceStore under the JUNK trigger and is both the throttle's
 * input and its output. Each show is also logged as a SHOW_PUSH analytics event.
 */
package com.melnovio.booster.ui.features.notification.task.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.repository.PreferenceStore
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.notification.task.notifier.NotificationTaskManager
import org.koin.java.KoinJavaComponent.get
import java.util.concurrent.TimeUnit

class AppDeleteEventTaskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val preferenceStore = get<PreferenceStore>(PreferenceStore::class.java)
        var canShowNotification = true
        val lastShownTime = preferenceStore.getValue(
            Trigger.JUNK,
            "PREF_KEY_NOTIFICATION_IS_SHOWED_APP_DELETE_EVENT",
            0L
        ) ?: 0L
        // A stored 0 means nothing has been shown yet and lets the broadcast through. Example:
        // last show at 12:00:00 and a broadcast at 12:03:00 give diff 180000 ms, which is under
        // 300000, so nothing is shown.
        val diff = System.currentTimeMillis() - lastShownTime

        // At most one notification every 5 minutes
        if (lastShownTime != 0L && diff < TimeUnit.MINUTES.toMillis(5)) {
            canShowNotification = false
        }

        if (preferenceStore.isEnabled(Trigger.JUNK) && canShowNotification) {
            // The timestamp is written before the notification is shown, so the five-minute window
            // starts here. With the trigger disabled nothing is written.
            preferenceStore.setValue(
                Trigger.JUNK,
                "PREF_KEY_NOTIFICATION_IS_SHOWED_APP_DELETE_EVENT",
                System.currentTimeMillis()
            )
            NotificationTaskUi.JUNK.let {
                NotificationTaskManager.show(context, it)
                Analytics.logEvent("SHOW_PUSH", "type" to it.category.name)
            }
        }
    }
}

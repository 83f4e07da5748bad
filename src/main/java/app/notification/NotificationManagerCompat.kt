package app.notification

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Whether notifications are enabled for the given channel, also taking the
 * channel's importance and its group into account.
 */
fun NotificationManagerCompat.areNotificationsEnabled(channelId: String): Boolean {

    // An app-wide block overrides every channel, so no channel lookup is needed then.
    if (!areNotificationsEnabled()) {
        return false
    }

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = getNotificationChannel(channelId)
        if (channel == null || channel.importance == NotificationManager.IMPORTANCE_NONE) {
            false
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            true
        } else {
            // A channel without a group, or whose group isn't found, counts as enabled.
            val group = channel.group?.let { getNotificationChannelGroup(it) }
            group == null || !group.isBlocked
        }
    } else
        true
}

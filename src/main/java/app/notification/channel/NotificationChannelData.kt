/*
 * Collects notification channel groups and channels in two mutable lists, each starting empty
 * unless given.
 */
package app.notification.channel

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationChannelGroup

/**
 * TargetApi only silences lint, so callers must still check for API 26 before using this.
 */
@TargetApi(26)
class NotificationChannelData(
        val groups: MutableList<NotificationChannelGroup> = mutableListOf(),
        val channels: MutableList<NotificationChannel> = mutableListOf()
)

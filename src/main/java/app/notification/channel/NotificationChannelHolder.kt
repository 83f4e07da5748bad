package app.notification.channel

import android.annotation.TargetApi
import android.app.NotificationChannel

/**
 * Provides a reference for a [NotificationChannel]
 */
@TargetApi(26)
class NotificationChannelHolder constructor(val channel: NotificationChannel)

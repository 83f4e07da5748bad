package app.notification

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * Wraps the original [NotificationCompat.Builder] and only allows certain
 * functions of it.
 */
class NotificationBuilderWrapper(notification: NotificationCompat.Builder, context: Context) {

    /**
     * The builder passed in is kept by reference, not copied, so anyone else holding it sees every
     * change made through this wrapper.
     */
    private val builder = notification

    /**
     * Set the notification as ongoing.
     */
    fun setOngoing(ongoing: Boolean) {
        builder.setOngoing(ongoing)
    }

    /**
     * Set the intent for the notification click.
     */
    fun setContentIntent(intent: PendingIntent) {
        builder.setContentIntent(intent)
    }

    /**
     * Set the custom content view.
     */
    fun setCustomContentView(contentView: RemoteViews) {
        builder.setCustomContentView(contentView)
    }

    /**
     * Set the custom big content view.
     */
    fun setCustomBigContentView(contentView: RemoteViews) {
        builder.setCustomBigContentView(contentView)
    }

    /**
     * Set the lights which should be shown when the notification comes in.
     */
    fun setLights(argb: Int, onMs: Int, offMs: Int) {
        // On API 26 and later the channel's light settings take precedence over these values.
        builder.setLights(argb, onMs, offMs)
    }

    /**
     * Set the visibility of the notification.
     */
    fun setVisibility(visibility: Int) {
        builder.setVisibility(visibility)
    }

    /**
     * Set the vibration pattern for the notification.
     */
    fun setVibrate(pattern: LongArray) {
        // Pattern alternates off and on durations in milliseconds, starting with a delay, so [0,
        // 200, 100, 200] buzzes twice.
        builder.setVibrate(pattern)
    }

}

/*
 * Posts and removes a single ongoing notification for a notification task. show stops at once if
 * the greeting has been dismissed. On Android O and later it first registers a high-importance
 * channel. It then builds the notification only if notifications are enabled for that channel id.
 * Tapping the notification or its button opens MainActivity with the task. cancel and show share
 * one fixed notification id, so each show replaces the previous notification and cancel removes
 * it.
 */
package com.melnovio.booster.ui.notification.task.notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.NotificationBuilderWrapper
import app.notification.areNotificationsEnabled
import app.notification.channel.NotificationChannelData
import app.notification.channel.NotificationChannelHolder
import app.data.repository.GreetingSettings
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.features.main.view.MainActivity
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import org.koin.core.context.GlobalContext

object NotificationTaskManager {

    private const val NOTIFICATION_ID = 100

    /**
     * Resolved lazily from Koin's global context, so Koin must be started before the first show
     * call.
     */
    private val settings: GreetingSettings by GlobalContext.get().inject()

    fun cancel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(NOTIFICATION_ID)
    }

    fun show(applicationContext: Context, notificationTaskUi: NotificationTaskUi) {
        if (settings.isGreetingDismissed()) return
        // Channels exist only from API 26. Recreating a channel with the same id on every call
        // leaves its user-changed importance and vibration settings untouched, because Android
        // ignores those fields for an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelData = NotificationChannelData()
            NotificationChannelHolder(
                NotificationChannel(
                    applicationContext.getString(R.string.notification_id_task_notification),
                    applicationContext.getString(R.string.notification_name_task_notification),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager.IMPORTANCE_HIGH
                    } else 0
                )
            ).apply {
                channel.enableVibration(true)
                channel.lightColor = Color.GREEN
                // In the pattern the first value is the delay before vibrating, and the values
                // after it alternate between on and off durations in milliseconds.
                channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            }.also {
                channelData.channels.add(it.channel)
            }
            // Register the plain channels, the channels of every group, then the groups themselves
            val channelManager = NotificationManagerCompat.from(applicationContext)
            channelManager.createNotificationChannels(channelData.channels)
            for (group in channelData.groups) {
                channelManager.createNotificationChannels(group.channels)
            }
            channelManager.createNotificationChannelGroups(channelData.groups)
        }
        val channelId = applicationContext.getString(R.string.notification_id_task_notification)
        val iconResId = R.drawable.ic_broom
        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // When this check fails, nothing is posted and any notification already showing stays as
        // it is.
        if (notificationManager.areNotificationsEnabled(channelId)) {
            val compatBuilder = NotificationCompat.Builder(applicationContext, channelId).apply {
                setSmallIcon(iconResId)
            }
            // The notification is built from compatBuilder below, so the settings made through the
            // wrapper take effect only if it writes to that same builder.
            val builder = NotificationBuilderWrapper(compatBuilder, applicationContext)
            val contentIntent = createContentIntent(applicationContext, notificationTaskUi)
            // From O onward the channel's vibration and light settings apply, and these builder
            // values matter only on older versions.
            builder.setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            builder.setLights(Color.GREEN, 300, 300)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // An ongoing notification cannot be swiped away by the user, so cancel is the way to
            // remove it.
            builder.setOngoing(true)

            builder.setContentIntent(contentIntent)

            builder.setCustomBigContentView(
                createRemoteViews(
                    applicationContext,
                    notificationTaskUi,
                    contentIntent
                )
            )

            val notification = compatBuilder.build()
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    private fun createContentIntent(
        context: Context,
        notificationTaskUi: NotificationTaskUi
    ): PendingIntent {
        val intent = MainActivity.newIntent(context, notificationTask = notificationTaskUi)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
        // reuses an existing MainActivity by closing the activities above it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always delivers the task from the latest show.
        return PendingIntent.getActivity(
            context,
            100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createRemoteViews(
        context: Context,
        notificationTaskUi: NotificationTaskUi,
        contentIntent: PendingIntent
    ): RemoteViews {
        val notificationUi = notificationTaskUi.notificationUi
        val remoteView = RemoteViews(context.packageName, R.layout.notification_task).apply {
            setImageViewResource(R.id.icon, notificationUi.iconRes)
            setTextViewText(R.id.title, context.resources.getString(notificationUi.titleRes))
            setTextViewText(
                R.id.description,
                context.resources.getString(notificationUi.descriptionRes)
            )
            setTextViewText(R.id.btn, context.resources.getString(notificationUi.buttonTextRes))
            // Only the button gets an explicit click target. It reuses the content intent, so the
            // button and a tap on the notification body open the same screen.
            setOnClickPendingIntent(R.id.btn, contentIntent)
        }
        return remoteView
    }
}

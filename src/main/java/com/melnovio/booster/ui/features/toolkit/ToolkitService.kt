/*
 * Shows a foreground notification with a custom panel of operation shortcut buttons and, when
 * notification collection is both enabled and permitted, a button for the collected notification
 * list with a count. The service registers its own broadcast receivers on the first start. Panel
 * clicks come back as broadcasts and are turned into a MainActivity launch. The panel is rebuilt
 * and re-posted through startForeground under one fixed id in four cases: on every start, on an
 * update broadcast, on a six-minute ticker, and on each emission of the interactor's notification
 * flow. The companion functions start, stop and update the service from outside, gated by the
 * stored toolkit setting.
 */
package com.melnovio.booster.ui.features.toolkit

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.flow.tickerFlow
import app.data.repository.ToolkitRepository
import app.notification.NotificationBuilderWrapper
import app.notification.channel.NotificationChannelData
import app.notification.channel.NotificationChannelHolder
import app.notification.interactor.api.ApplicationNotificationInteractor
import com.daltato.core_ui.KeyedBroadcastReceiver
import com.daltato.core_ui.service.CoroutineService
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.features.main.view.MainActivity
import com.melnovio.booster.ui.features.notification.manager.NotificationService
import com.melnovio.booster.ui.features.notification.task.receivers.BatteryEventTaskReceiver
import com.melnovio.booster.ui.features.notification.task.receivers.BoostChargeEventReceiver
import com.melnovio.booster.ui.features.notification.task.receivers.ReductionEnergyEventReceiver
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit
import kotlin.random.Random

// ── Toolkit panel ─────────────────────────────────────────────────────────────

class ToolkitService : CoroutineService() {
    /**
     * Runs for both the operation buttons and the notification-list button, since both
     * PendingIntents broadcast the same click action and differ only in their extras.
     */
    private val clickReceiver = object : KeyedBroadcastReceiver() {
        override val key: String = "CLICK_RECEIVER"

        override fun onReceive(context: Context, intent: Intent?) {
            // The notification-list button sets this flag to true. The operation buttons never set
            // it, so it falls back to false.
            val fromNotification = intent?.getBooleanExtra(ARG_CLICK_NOTIFICATION, false) ?: false
            // This is null for the notification-list button, because only createOperationIntent
            // puts this extra.
            val operationUi: OperationUi? = intent?.getParcelableExtra(ARG_CLICK_OPERATION)
            // Tags the chosen operation as launched from the toolkit panel before it is handed to
            // MainActivity.
            operationUi?.screen = OperationScreen.TOOLKIT
            val clickOperationIntent =
                MainActivity.newIntent(
                    context = applicationContext,
                    fastOperation = operationUi,
                    fastNotificationList = fromNotification
                ).apply {
                    // NEW_TASK is required because the activity is started from a receiver rather
                    // than an Activity. CLEAR_TOP brings an existing MainActivity forward and
                    // drops anything above it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            // Asks the system to close open system dialogs, such as the notification shade, so the
            // launched activity is visible.
            sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            startActivity(clickOperationIntent)
        }
    }

    private val updateReceiver = object : KeyedBroadcastReceiver() {
        override val key: String = "UPDATE_RECEIVER"

        override fun onReceive(context: Context?, intent: Intent?) {
            // Reloads the full notification list and replaces the foreground notification under
            // the same id with a freshly built panel.
            launch {
                val model = buildUpdateToolkitModel()
                startForeground(ID_TOOLKIT_NOTIFICATION, buildNotification(model))
            }
        }
    }

    /**
     * Holds the keys of KeyedBroadcastReceivers registered through the overridden
     * registerReceiver. onStartCommand treats a non-empty set as "already set up".
     */
    private val registeredActions = mutableSetOf<String>()

    /**
     * Reset on every onStartCommand, so the lifetime logged in onDestroy counts from the most
     * recent start.
     */
    private var startTime: Long = System.currentTimeMillis()

    private val batteryReceiver = BatteryEventTaskReceiver()
    private val powerConnectedReceiver = BoostChargeEventReceiver()
    private val powerDisconnectedReceiver = ReductionEnergyEventReceiver()

    /**
     * The high priority only changes the order in which ordered broadcasts reach these receivers.
     */
    private fun createFilter(action: String): IntentFilter =
        IntentFilter(action).apply { priority = IntentFilter.SYSTEM_HIGH_PRIORITY }

    private fun buildNotification(
        model: NotificationToolkitModel,
    ): Notification {
        // On Android O and later this id must name an existing channel. That is why the channel is
        // created before the builder below uses it.
        val channelId = application.getString(R.string.notification_id_toolkit_notification)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = application.getString(R.string.notification_name_toolkit_notification)
            // The channel is recreated on every build with low importance. Creating a channel
            // whose id already exists is accepted by the system.
            NotificationChannel(
                channelId, name, NotificationManager.IMPORTANCE_LOW
            ).apply channel@{
                NotificationChannelHolder(this).channel.enableVibration(false)
                NotificationChannelData().apply {
                    channels.add(this@channel)
                    NotificationManagerCompat.from(applicationContext).apply {
                        createNotificationChannels(channels)
                        groups.forEach { createNotificationChannels(it.channels) }
                        createNotificationChannelGroups(groups)
                    }
                }
            }
        }
        // The wrapper configures this same builder instance, so builder.build() below picks up the
        // custom views set inside apply.
        val builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.setSmallIcon(R.drawable.ic_broom)
        NotificationBuilderWrapper(
            builder, applicationContext
        ).apply {
            // One RemoteViews instance serves as both the collapsed and the expanded layout.
            val remoteView = buildRemoteViews(
                notificationCounter = model.notifications.size,
                canCollectNotifications = model.isNotificationsEnabled,
                canUseNotifications = model.notificationServiceWorked
            )
            setCustomBigContentView(remoteView)
            setCustomContentView(remoteView)
            setOngoing(false)
        }
        return builder.build()
    }

    /**
     * Each call gets a random request code, so this PendingIntent is separate from the operation
     * buttons' PendingIntents despite sharing the action.
     */
    private fun createNotificationListIntent() = PendingIntent.getBroadcast(
        applicationContext, Random.nextInt(),
        Intent(TOOLKIT_CLICK_ACTION).apply { putExtra(ARG_CLICK_NOTIFICATION, true) },
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * The cast selects the Parcelable overload of putExtra. clickReceiver reads the value back
     * with getParcelableExtra.
     */
    private fun createOperationIntent(operationUi: OperationUi) = PendingIntent.getBroadcast(
        applicationContext, Random.nextInt(),
        Intent(TOOLKIT_CLICK_ACTION).apply { putExtra(ARG_CLICK_OPERATION, operationUi as Parcelable) },
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Builds the model synchronously from a list the caller already has. onStartCommand passes an
     * empty list, which hides the counter until a flow emits.
     */
    private fun createModel(notifications: List<ApplicationNotificationModel>): NotificationToolkitModel =
        NotificationToolkitModel(
            notifications = notifications,
            isNotificationsEnabled = notificationInteractor.isNotificationsEnabled(),
            notificationServiceWorked = NotificationService.hasListenerPermission(applicationContext)
        )

    /**
     * Every call creates fresh PendingIntents for all buttons, because each create* call draws a
     * new random request code.
     */
    private fun buildRemoteViews(
        notificationCounter: Int,
        canCollectNotifications: Boolean,
        canUseNotifications: Boolean
    ): RemoteViews {
        val view = RemoteViews(applicationContext.packageName, R.layout.notification_toolkit)
        view.setOnClickPendingIntent(R.id.btnBoost, createOperationIntent(OperationUi.BOOST))
        view.setOnClickPendingIntent(R.id.btnCool, createOperationIntent(OperationUi.COOL))
        view.setOnClickPendingIntent(R.id.btnClean, createOperationIntent(OperationUi.CLEAN))
        view.setOnClickPendingIntent(R.id.btnOptimize, createOperationIntent(OperationUi.OPTIMIZE))

        // The notification button and its divider appear only when both flags hold. Otherwise both
        // are GONE and the button gets no click intent.
        if (canCollectNotifications && canUseNotifications) {
            view.setViewVisibility(R.id.divider, View.VISIBLE)
            view.setViewVisibility(R.id.btnNotification, View.VISIBLE)
            when (notificationCounter) {
                // With zero notifications the badge is hidden instead of showing "0". With 5
                // notifications it is shown with the text "5".
                0 -> {
                    view.setViewVisibility(R.id.tvNotificationCounter, View.GONE)
                }

                else -> {
                    view.setViewVisibility(R.id.tvNotificationCounter, View.VISIBLE)
                    view.setTextViewText(R.id.tvNotificationCounter, notificationCounter.toString())
                }
            }
            view.setOnClickPendingIntent(R.id.btnNotification, createNotificationListIntent())
        } else {
            view.setViewVisibility(R.id.divider, View.GONE)
            view.setViewVisibility(R.id.btnNotification, View.GONE)
        }

        return view
    }

    /**
     * Koin injects this lazily, so it is resolved on first use, in createModel or
     * buildUpdateToolkitModel.
     */
    private val notificationInteractor: ApplicationNotificationInteractor by inject()

    /**
     * Unlike createModel, this suspends to fetch the full stored notification list itself. The
     * ticker and updateReceiver use it.
     */
    private suspend fun buildUpdateToolkitModel() = NotificationToolkitModel(
        notifications = notificationInteractor.getAll(),
        isNotificationsEnabled = notificationInteractor.isNotificationsEnabled(),
        notificationServiceWorked = NotificationService.hasListenerPermission(applicationContext)
    )

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startTime = System.currentTimeMillis()
        // Each start posts the notification right away with an empty list, so a service started by
        // startForegroundService enters the foreground before any data is loaded.
        startForeground(
            ID_TOOLKIT_NOTIFICATION,
            buildNotification(createModel(emptyList()))
        )
        // A start while already running keeps the receivers and collectors it has.
        if (registeredActions.isNotEmpty()) return Service.START_STICKY
        // Registering through the overridden registerReceiver records the keyed receivers, which
        // makes the early return above take effect on the next start.
        registerReceiver(clickReceiver, createFilter(TOOLKIT_CLICK_ACTION))
        registerReceiver(updateReceiver, createFilter(TOOLKIT_UPDATE_ACTION))
        registerReceiver(batteryReceiver, createFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(powerConnectedReceiver, createFilter(Intent.ACTION_POWER_CONNECTED))
        registerReceiver(powerDisconnectedReceiver, createFilter(Intent.ACTION_POWER_DISCONNECTED))

        launch {
            // Every 360000 ms (6 minutes) the full list is reloaded on Dispatchers.IO, and the
            // panel is re-posted under the same id.
            tickerFlow(period = 360000L)
                .map { buildUpdateToolkitModel() }
                .flowOn(Dispatchers.IO)
                .collect {
                    startForeground(ID_TOOLKIT_NOTIFICATION, buildNotification(it))
                }
        }
        launch {
            // Rebuilds the panel from each list the interactor's notification flow emits, without
            // waiting for the ticker.
            notificationInteractor
                .getNotifications()
                .map { createModel(it) }
                .collect {
                    startForeground(ID_TOOLKIT_NOTIFICATION, buildNotification(it))
                }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service then runs onStartCommand again.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // The lifetime is truncated to whole minutes. For example, 150000 ms since the last start
        // is logged as 2.
        Analytics.logEvent(
            "EVENT_TOOLKIT_DEAD",
            "live_minutes" to TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startTime)
        )
        unregisterReceiver(clickReceiver)
        unregisterReceiver(updateReceiver)
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(powerConnectedReceiver)
        unregisterReceiver(powerDisconnectedReceiver)
        super.onDestroy()
    }

    /**
     * Only KeyedBroadcastReceivers add their key to registeredActions. Other receivers are
     * registered without being recorded.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        val action = (receiver as? KeyedBroadcastReceiver)?.key
        if (action != null) {
            registeredActions.add(action)
        }
        return super.registerReceiver(receiver, filter)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        val action = (receiver as? KeyedBroadcastReceiver)?.key
        // Removes a recorded key so the next onStartCommand performs a full setup again.
        if (action != null && action in registeredActions) {
            registeredActions.remove(action)
            super.unregisterReceiver(receiver)
        } else {
            super.unregisterReceiver(receiver)
        }
    }

    companion object {
        private const val TOOLKIT_CLICK_ACTION = "com.melnovio.booster.toolkit.click"
        private const val TOOLKIT_UPDATE_ACTION = "com.melnovio.booster.toolkit.update"
        private const val ARG_CLICK_NOTIFICATION = "ARG_CLICK_NOTIFICATION"
        private const val ARG_CLICK_OPERATION = "ARG_CLICK_OPERATION"
        private const val ID_TOOLKIT_NOTIFICATION = 1

        // ── Public API ────────────────────────────────────────────────────────

        fun start(context: Context) {
            // Stops the service first and then starts it only if the toolkit setting is enabled.
            stop(context)
            startIfEnabled(context)
        }

        fun startIfEnabled(context: Context) {
            // Resolves the repository from the global Koin container, because the companion has no
            // Android component to inject into.
            val settings = GlobalContext.get().get<ToolkitRepository>()
            if (settings.isToolkitEnabled()) {
                // startForegroundService requires the service to call startForeground soon after.
                // onStartCommand does that first.
                ContextCompat.startForegroundService(context, Intent(context, ToolkitService::class.java))
            }
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, ToolkitService::class.java))
        }

        fun setRunning(context: Context, running: Boolean) {
            // Starting still depends on the stored toolkit setting, so setRunning(true) does
            // nothing while the toolkit is disabled.
            if (running) startIfEnabled(context) else stop(context)
        }

        fun sendUpdate(context: Context) {
            // Delivered to updateReceiver only while the service is running and has registered it.
            context.sendBroadcast(Intent(TOOLKIT_UPDATE_ACTION))
        }
    }
}

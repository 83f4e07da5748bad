/*
 * Watches notifications as they are posted and, while the interactor reports the feature enabled,
 * takes each one that has a title off the status bar and stores its key, title, text, post time
 * and package through the interactor, unless that package is an exclusion. The check and storage
 * run in coroutines launched on this service's own scope: the main dispatcher, a supervisor job so
 * one failing launch leaves the others running, and a handler that sends uncaught errors to
 * Analytics. The scope is cancelled in onDestroy, which stops launches still in flight.
 */
package com.melnovio.booster.ui.features.notification.manager

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.permission.check.PermissionChecker
import app.notification.interactor.api.ApplicationNotificationInteractor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NotificationService : NotificationListenerService(), CoroutineScope {
    companion object {
        /**
         * Lets callers ask whether the listener permission is granted without needing a running
         * service instance.
         */
        fun hasListenerPermission(applicationContext: Context): Boolean {
            return PermissionChecker.isGranted(
                applicationContext, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )
        }
    }

    private val interactor by inject<ApplicationNotificationInteractor>()
    /**
     * Without the exception handler element, an uncaught exception in a launched block would go to
     * the thread's default handler instead of being logged.
     */
    override val coroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineErrorHandler()

    override fun onDestroy() {
        // Cancels the scope before the platform teardown, so pending inserts do not outlive the
        // service.
        cancel()
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn == null || !interactor.isNotificationsEnabled()) {
            return
        }
        val bundle: Bundle = sbn.notification.extras
        // Notifications without a title string are left alone; the later !! on the same key relies
        // on this check.
        if (bundle.getString("android.title") == null) {
            return
        }
        launch {
            val packageName = sbn.packageName
            // Notifications of excluded apps stay in the status bar; the rest are moved into the manager.
            if (!interactor.isExclusion(packageName)) {
                // The notification is removed from the status bar before it is stored; a missing
                // text is stored as an empty string.
                cancelNotification(sbn.key)
                interactor.insert(
                    sbn.key,
                    bundle.getString("android.title")!!,
                    bundle.getString("android.text") ?: "",
                    sbn.postTime,
                    packageName
                )
            }
        }

    }

    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Analytics.logError(exception)
        }
    }
}

/*
 * Reads the NotificationTaskUi that a fragment carries as a parcelable argument under argumentKey.
 */
package com.melnovio.booster.ui.notification.task.arguments

import androidx.fragment.app.Fragment
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi

val argumentKey = "ARG_NOTIFICATION_TASK_UI"

fun Fragment.requireNotificationTaskUi(): NotificationTaskUi {
    // A missing entry makes error throw IllegalStateException instead of returning null.
    return requireArguments().getParcelable(argumentKey)
        ?: error("NotificationTaskUi аргумент не найден")
}

/** Lazy-утилита. */
fun Fragment.notificationTaskUiLazy(): Lazy<NotificationTaskUi> = lazy {
    requireNotificationTaskUi()
}

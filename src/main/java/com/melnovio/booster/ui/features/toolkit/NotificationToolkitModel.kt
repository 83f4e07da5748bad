/*
 * Holds the notification list and two flags for the notification toolkit, with hashCode and
 * toString written by hand over all three fields.
 */
package com.melnovio.booster.ui.features.toolkit

import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel

data class NotificationToolkitModel(
    val notifications: List<ApplicationNotificationModel>,
    val isNotificationsEnabled: Boolean,
    val notificationServiceWorked: Boolean
) {
    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = notifications.hashCode()
        // Each step multiplies by 31 before adding, e.g. list hash 5, true, false gives
        // (5*31+1)*31+0 = 4836.
        result = result * 31 + (if (isNotificationsEnabled) 1 else 0)
        result = result * 31 + (if (notificationServiceWorked) 1 else 0)
        return result
    }

    override fun toString() =
        "NotificationToolkitModel(notifications=$notifications, isNotificationsEnabled=$isNotificationsEnabled, notificationServiceWorked=$notificationServiceWorked)"
}

/*
 * Carries one on/off snapshot of the toolkit switch and seven notification toggles for the
 * notification settings screen to render into its checkboxes.
 */
package com.melnovio.booster.ui.settings.notification.model

data class NotificationStatusUi(
    val isToolkitEnabled: Boolean,
    val isNotificationCleanActive: Boolean,
    val isNotificationBoostActive: Boolean,
    val isNotificationInstalledAppActive: Boolean,
    val isNotificationCpuActive: Boolean,
    val isNotificationLowBatteryActive: Boolean,
    val isNotificationBoostChargeActive: Boolean,
    val isNotificationReductionEnergyActive: Boolean
)

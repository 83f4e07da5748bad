/*
 * Reads the toolkit switch and seven trigger switches once, in init, and writes each change
 * straight to its repository. Neither setter updates the snapshot, so after a toggle notifications
 * still holds the values read at construction. A screen showing a fresh state has to rely on a new
 * view model instance.
 */
package com.melnovio.booster.ui.notification.toolkit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.ToolkitRepository
import app.data.repository.PreferenceStore
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.settings.notification.model.NotificationStatusUi

/**
 * Exposes the toolkit switch from ToolkitRepository and per-trigger notification switches from
 * PreferenceStore as one NotificationStatusUi.
 */
class NotificationToolkitViewModel(
    private val notificationRepository: PreferenceStore,
    private val toolkitRepository: ToolkitRepository,
) : BaseViewModel() {

    private val mutableNotifications = MutableLiveData<NotificationStatusUi>()
    val notifications: LiveData<NotificationStatusUi> = mutableNotifications.asLiveData()

    init {
        loadNotifications()
    }

    private fun loadNotifications() {
        // Several field names differ from their triggers: Clean reads TRASH, InstalledApp reads
        // JUNK, Cpu reads OVERHEATED. All fields are Booleans, so swapping two triggers here still
        // compiles. Assigning value needs the main thread, so the view model must be created
        // there.
        mutableNotifications.value = NotificationStatusUi(
            isToolkitEnabled = toolkitRepository.isToolkitEnabled(),
            isNotificationCleanActive = notificationRepository.isEnabled(Trigger.TRASH),
            isNotificationBoostActive = notificationRepository.isEnabled(Trigger.BOOST),
            isNotificationInstalledAppActive = notificationRepository.isEnabled(Trigger.JUNK),
            isNotificationCpuActive = notificationRepository.isEnabled(Trigger.OVERHEATED),
            isNotificationLowBatteryActive = notificationRepository.isEnabled(Trigger.BATTERY_LOW),
            isNotificationBoostChargeActive = notificationRepository.isEnabled(Trigger.BOOST_CHARGE),
            isNotificationReductionEnergyActive = notificationRepository.isEnabled(Trigger.REDUCTION_ENERGY)
        )
    }

    fun setTaskEnabled(task: Trigger, enabled: Boolean) {
        // Like setToolkitEnabled, this only persists the switch. notifications keeps the old value
        // for this trigger.
        notificationRepository.setEnabled(task, enabled)
    }

    /**
     * Writes only to ToolkitRepository. notifications is not refreshed.
     */
    fun setToolkitEnabled(enabled: Boolean) {
        toolkitRepository.setToolkitEnabled(enabled)
    }
}

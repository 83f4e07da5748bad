/*
 * Backs a notification-settings screen. When it is created, it loads every app with its allowed
 * flag from the interactor and splits the apps into allowed and blocked lists. It exposes both
 * lists and a global on/off switch as read-only LiveData. Changes go straight to the interactor.
 */
package com.melnovio.booster.ui.features.notification.manager.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.ui.features.notification.manager.item.AppNotificationItem
import app.notification.interactor.api.ApplicationNotificationInteractor
import kotlinx.coroutines.launch

class NotificationManagerSettingsViewModel(
    private val interactor: ApplicationNotificationInteractor
) : BaseViewModel() {

    private val mutableAllowedApps = MutableLiveData<List<AppNotificationItem>>()
    val allowedApps: LiveData<List<AppNotificationItem>> = mutableAllowedApps

    private val mutableBlockedApps = MutableLiveData<List<AppNotificationItem>>()
    val blockedApps: LiveData<List<AppNotificationItem>> = mutableBlockedApps

    /**
     * Read synchronously during construction, so the switch already has a value before any
     * observer attaches.
     */
    private val mutableMasterSwitch = MutableLiveData(interactor.isNotificationsEnabled())
    val masterSwitch: LiveData<Boolean> = mutableMasterSwitch

    init {
        loadApps()
    }

    private fun loadApps() {
        launch {
            // Each pair holds an app and whether it is allowed. The flag becomes isSelected, and
            // the two filters below split on it, so every app lands in exactly one list.
            val fullList = interactor.getAllApps().map { (app, isAllowed) ->
                AppNotificationItem(app).apply { isSelected = isAllowed }
            }
            // Список заблокированных
            mutableBlockedApps.value = fullList.filter { !it.isSelected }
            
            // Список доверенных
            mutableAllowedApps.value = fullList.filter { it.isSelected }
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        interactor.setNotificationsEnabled(enabled)
        // Reads the state back instead of echoing enabled, so the switch shows what the interactor
        // actually kept.
        mutableMasterSwitch.value = interactor.isNotificationsEnabled()
    }

    fun toggleExclusion(item: AppNotificationItem, excluded: Boolean) {
        launch {
            val packageName = item.model.packageApp
            interactor.setExclusionFlag(packageName, excluded)
        }
    }
}

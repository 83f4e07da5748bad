package com.melnovio.booster.ui.features.notification.manager.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.y
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.ui.features.notification.manager.item.AppNotificationItem
import app.notification.interactor.api.ApplicationNotificationInteractor
import kotlinx.coroutines.launch

class NotificationManagerSettingsViewModel(
    private val interactor: ApplicationNotificationInteractor
) : BaseViewModel() {

    private val mutableAllowedApps = y<List<AppNotificationItem>>().apply { asLiveData(this) }
    val allowedApps: LiveData<List<AppNotificationItem>> = mutableAllowedApps

    private val mutableBlockedApps = y<List<AppNotificationItem>>().apply { asLiveData(this) }
    val blockedApps: LiveData<List<AppNotificationItem>> = mutableBlockedApps

    /**
     * Read once, synchronously, when the view model is built, so the switch has a value before any
     * coroutine runs.
     */
    private val mutableMasterSwitch = y(interactor.isNotificationsEnabled()).apply { asLiveData(this) }
    val masterSwitch: LiveData<Boolean> = mutableMasterSwitch

    init {
        loadApps()
    }

    /**
     * Each app becomes one item and is then split by the same per-item check; the blocked list is
     * always published before the allowed list.
     */
    private fun loadApps() {
        launch {
            val fullList = interactor.getAllApps().map { (app, isAllowed) ->
                AppNotificationItem(app).apply { f(isAllowed) }
            }
            // Список заблокированных
            mutableBlockedApps.n(fullList.filter { !it.j() })
            
            // Список доверенных
            mutableAllowedApps.n(fullList.filter { it.j() })
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        interactor.setNotificationsEnabled(enabled)
        // Re-reads the stored value instead of echoing `enabled`, so the switch shows what the
        // interactor actually kept.
        mutableMasterSwitch.n(interactor.isNotificationsEnabled())
    }

    /**
     * Only the stored flag changes here; neither list is reloaded, and `loadApps` runs only from
     * `init`.
     */
    fun toggleExclusion(item: AppNotificationItem, excluded: Boolean) {
        launch {
            val packageName = item.l().packageName
            interactor.setExclusionFlag(packageName, excluded)
        }
    }
}

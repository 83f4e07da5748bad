/*
 * Turns the interactor's notification flow into list items for the screen and tracks selection
 * across them. Collection starts from init. Each emission wraps every model in a new item,
 * publishes the list and its size, and then recounts selection. Selection lives in the items' own
 * flags, which nothing here observes, so calculateSelectedItems is public and can be called to
 * refresh the all-selected and any-selected values. clearItems hands the chosen items' models back
 * to the interactor.
 */
package com.melnovio.booster.ui.features.notification.manager.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.interactor.api.ApplicationNotificationInteractor
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.livedata.requireValue
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.ui.features.notification.manager.list.view.items.ApplicationNotificationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class NotificationListViewModel(
    private val applicationNotificationInteractor: ApplicationNotificationInteractor
) : BaseViewModel() {

    private val _notificationItems = MutableLiveData<List<ApplicationNotificationItem>>()
    val notificationItems: LiveData<List<ApplicationNotificationItem>> =
        _notificationItems.asLiveData()

    private val _itemCount = MutableLiveData<Int>()
    val itemCountLive: LiveData<Int> = _itemCount.asLiveData()

    private val _selectAllEvent = SingleLiveEvent<Unit>()
    val selectAllEvent: LiveData<Unit> = _selectAllEvent.toLiveData()

    private val _deselectAllEvent = SingleLiveEvent<Unit>()
    val deselectAllEvent: LiveData<Unit> = _deselectAllEvent.toLiveData()

    private val _allSelected = MutableLiveData(false)
    val allSelectedLive: LiveData<Boolean> = _allSelected.asLiveData()

    private val _anySelected = MutableLiveData(false)
    val anySelectedLive: LiveData<Boolean> = _anySelected.asLiveData()

    init {
        subscribeToNotifications()
    }

    /**
     * Example: with items [selected, unselected], allSelected becomes false and anySelected true.
     */
    fun calculateSelectedItems() {
        launch {
            // On an empty list, all() is true and any() is false, so allSelected reads true when
            // there is nothing to select.
            _allSelected.value = withContext(Dispatchers.Default) {
                notificationItems.requireValue(emptyList())
                    .all { it.isSelected }
            }
            // The list is read a second time here, so both flags come from the latest value at the
            // moment of each read.
            _anySelected.value = withContext(Dispatchers.Default) {
                notificationItems.requireValue(emptyList())
                    .any { it.isSelected }
            }
        }
    }

    fun clearItems(items: List<ApplicationNotificationItem>) {
        launch {
            // Only the models reach the interactor; the items and their selection flags are not
            // changed here.
            val models = items.map { it.model }
            applicationNotificationInteractor.clear(models)
        }
    }

    fun triggerDeselectAll() {
        // Only clear() is called on the event here; what observers of deselectAllEvent receive
        // depends on SingleLiveEvent.
        _deselectAllEvent.clear()
    }

    fun triggerSelectAll() {
        _selectAllEvent.clear()
    }

    private fun subscribeToNotifications() {
        // Started from init, so collection runs for as long as the view model's own scope is
        // active.
        applicationNotificationInteractor
            .getNotifications()
            .map { models ->
                models.map { ApplicationNotificationItem(it) }
            }
            .onEach {
                // Every emission builds new item instances, so selection flags set on earlier
                // items are not carried over, and the selection state is counted again.
                _notificationItems.value = it
                // The count is taken from the same list that was just published, so the list and
                // its size stay consistent.
                _itemCount.value = it.size
                // Recounting after each emission resets the flags to match the fresh, unselected
                // items.
                calculateSelectedItems()
            }
            .launchIn(this)
    }

}

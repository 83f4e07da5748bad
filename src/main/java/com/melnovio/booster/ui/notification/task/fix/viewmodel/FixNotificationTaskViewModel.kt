/*
 * Drives the fix step of a notification task. Building the view model starts two collections in
 * its own coroutine scope: one copies shared progress updates into progress, the other runs the
 * fix for the given trigger and reacts to its reset states. The screen observes progress and
 * completion, then calls onComplete to report the fix action to the progress interactor.
 */
package com.melnovio.booster.ui.notification.task.fix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.task.api.NotificationTaskInteractor
import app.notification.task.api.NotificationTaskProgressInteractor
import app.usecase.action.ProgressNotification
import app.usecase.action.ProgressNotifications
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.domain.models.analysis.ResetState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FixNotificationTaskViewModel(
    private val trigger: Trigger,
    private val notificationTaskProgressInteractor: NotificationTaskProgressInteractor,
    private val notificationTaskInteractor: NotificationTaskInteractor,
) : BaseViewModel() {

    private val progressData: MutableLiveData<ProgressNotification> = MutableLiveData()
    val progress: LiveData<ProgressNotification> = progressData.asLiveData()

    private val completionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val completion: LiveData<Unit> = completionEvent.toLiveData()

    /**
     * This block must stay below the LiveData fields. Kotlin runs initializers in declaration
     * order, so placed earlier, fix would see progressData and completionEvent still null.
     */
    init {
        fix()
    }

    // Mirrors progress updates and signals completion once the task reports a reset.
    private fun fix() {
        // The value is assigned rather than posted, and LiveData allows that only on the main
        // thread, so this collection must run on a main dispatcher.
        ProgressNotifications
            .progressFlow
            .onEach { progressData.value = it }
            .launchIn(this)

        notificationTaskInteractor.fix(trigger)
            .onEach {
                if (it is ResetState.Reset) {
                    completionEvent.clear()
                }
            }
            .launchIn(this)
    }

    fun onComplete() {
        launch {
            notificationTaskProgressInteractor.complete(current = DialogAction.FIX)
        }
    }
}

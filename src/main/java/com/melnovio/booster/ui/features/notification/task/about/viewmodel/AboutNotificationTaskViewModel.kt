/*
 * Reports the about step of a notification task as completed by passing DialogAction.ABOUT to the
 * progress interactor inside a coroutine launched from the view model, so the click handler
 * returns at once.
 */
package com.melnovio.booster.ui.features.notification.task.about.viewmodel

import app.notification.task.api.NotificationTaskProgressInteractor
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.DialogAction
import kotlinx.coroutines.launch

class AboutNotificationTaskViewModel(
    private val notificationTaskProgressInteractor: NotificationTaskProgressInteractor
) : BaseViewModel() {

    fun onFixClicked() {
        launch {
            notificationTaskProgressInteractor.complete(DialogAction.ABOUT)
        }
    }
}

/*
 * Backs the task-done screen by loading prompts into LiveData and turning back presses and prompt
 * choices into interactor calls or one-shot events. Prompt loading starts in init, so prompts
 * fills once per view model instance. Choosing an Operation emits its model on navigationSource,
 * while Idle opens the premium screen through ScreenNavigator. Each handler body runs inside
 * launch from BaseViewModel.
 */
package com.melnovio.booster.ui.notification.task.done.viewmodel

import androidx.lifecycle.MutableLiveData
import app.notification.task.api.NotificationTaskProgressInteractor
import app.domain.interactors.prompt.api.PromptInteractor
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.premium2.ScreenNavigator
import kotlinx.coroutines.launch

class DoneNotificationTaskViewModel(
    private val notificationTaskProgressInteractor: NotificationTaskProgressInteractor,
    private val promptInteractor: PromptInteractor
) : BaseViewModel() {

    /**
     * Kept private and mutable so that views only observe the read-only prompts.
     */
    private val promptsData: MutableLiveData<List<PromptItem>> = MutableLiveData()
    val prompts = promptsData.asLiveData()

    private val closeEvent = SingleLiveEvent<Unit>()
    val closeEventSource = closeEvent.toLiveData()


    /**
     * SingleLiveEvent carries each chosen OptimizationType as a one-shot event rather than as
     * lasting state.
     */
    private val navigationEvent = SingleLiveEvent<OptimizationType>()
    val navigationSource = navigationEvent.toLiveData()

    init {
        loadPrompts()
    }

    private fun loadPrompts() {
        launch {

            val items = promptInteractor.getAllPrompts()

            // createList maps the interactor results into list items before they are published to
            // observers.
            promptsData.value = PromptItem.createList(items)
        }
    }

    fun onBackPressed() {
        launch {

            notificationTaskProgressInteractor.complete(DialogAction.DONE)
        }
    }

    fun onPromptSelected(prompt: OperationState) {
        launch {
            // Only Operation and Idle are handled here.
            when (prompt) {
                is OperationState.Operation -> navigationEvent.value = prompt.model
                is OperationState.Idle -> {
                    ScreenNavigator.showPremium(PremiumFragment.CallFrom.PROMPT)
                    closeEvent.clear()
                }
            }
        }
    }
}

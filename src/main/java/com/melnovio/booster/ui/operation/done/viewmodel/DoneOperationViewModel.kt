/*
 * Backs the screen shown when an operation is done. On creation it loads every prompt from
 * PromptInteractor into prompts, and each user action first reports the Done stage to
 * OperationProgressInteractor. Choosing a prompt then either opens the premium screen or emits the
 * chosen optimization type through the single-shot navigation event.
 */
package com.melnovio.booster.ui.operation.done.viewmodel

import androidx.lifecycle.MutableLiveData
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Stage
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.premium2.ScreenNavigator
import app.domain.interactors.prompt.api.PromptInteractor
import app.operation.progress.contract.OperationProgressInteractor
import kotlinx.coroutines.launch

class DoneOperationViewModel(
    private val operationProgressInteractor: OperationProgressInteractor,
    private val promptInteractor: PromptInteractor
) : BaseViewModel() {

    private val _prompts = MutableLiveData<List<PromptItem>>()
    val prompts = _prompts.asLiveData()

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent = _closeEvent.toLiveData()

    private val _navigation = SingleLiveEvent<OptimizationType>()
    val navigation = _navigation.toLiveData()

    init {
        loadPrompts()
    }

    /**
     * Runs once from init inside the view model's launch scope; the list is replaced only after
     * getAllPrompts returns, so prompts holds no value until then.
     */
    private fun loadPrompts() {
        launch {
            _prompts.value = PromptItem.createList(
                models = promptInteractor.getAllPrompts()
            )
        }
    }

    fun onBackPressed() {
        // Back completes the step with Done(true), while a prompt choice uses Done(false); back
        // does nothing else here.
        launch { operationProgressInteractor.completeStep(Stage.Done(true)) }
    }

    fun onPromptSelected(prompt: OperationState) {
        launch {
            // The stage is completed before branching, so both prompt outcomes report it,
            // including the Idle branch that opens premium.
            operationProgressInteractor.completeStep(Stage.Done(false))
            when (prompt) {
                is OperationState.Idle -> {
                    ScreenNavigator.showPremium(PremiumFragment.CallFrom.PROMPT)
                    _closeEvent.clear()
                }

                is OperationState.Operation -> _navigation.value = prompt.model
            }
        }
    }
}

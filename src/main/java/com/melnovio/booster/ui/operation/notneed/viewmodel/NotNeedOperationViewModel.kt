/*
 * Loads a list of prompts and records how the user leaves the screen. Prompts are fetched once
 * when the view model is created and published as a LiveData list. Leaving by back press or by
 * choosing a prompt first completes the Done stage through the progress interactor. A chosen
 * operation prompt is then emitted as a one-shot navigation event.
 */
package com.melnovio.booster.ui.operation.notneed.viewmodel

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

class NotNeedOperationViewModel(
    private val operationProgressInteractor: OperationProgressInteractor,
    private val promptInteractor: PromptInteractor
) : BaseViewModel() {

    private val mutablePrompts = MutableLiveData<List<PromptItem>>()
    val prompts = mutablePrompts.asLiveData()

    private val closeEvent = SingleLiveEvent<Unit>()
    val close = closeEvent.toLiveData()

    private val navigationEvent = SingleLiveEvent<OptimizationType>()
    val navigation = navigationEvent.toLiveData()

    init {
        // Loading starts from init, so prompts are requested once per view model instance, and
        // observers of prompts receive the list when that coroutine finishes.
        loadPrompts()
    }

    private fun loadPrompts() {
        launch {
            // The raw prompts from the interactor are turned into UI items by
            // PromptItem.createList before they are published.
            mutablePrompts.value = PromptItem.createList(promptInteractor.getAllPrompts())
        }
    }

    fun onBackPressed() {
        launch {
            // Back press reports Stage.Done(true), while a prompt selection reports
            // Stage.Done(false), so the Done stage records which way the screen was left.
            operationProgressInteractor.completeStep(Stage.Done(true))
        }
    }

    fun onPromptSelected(prompt: OperationState) {
        launch {
            // The Done stage is completed before branching, so both Running and Idle prompts record
            // completion before any navigation happens.
            operationProgressInteractor.completeStep(Stage.Done(false))
            when (prompt) {
                is OperationState.Operation -> {
                    // Only the prompt's model, an OptimizationType, is emitted, and
                    // SingleLiveEvent carries it as a one-time navigation request.
                    navigationEvent.value = prompt.model
                }
                is OperationState.Idle -> {
                    // An idle prompt opens the premium screen directly, tagged as called from a
                    // prompt, and emits no navigation event.
                    ScreenNavigator.showPremium(PremiumFragment.CallFrom.PROMPT)
                    closeEvent.clear()
                }
            }
        }
    }
}

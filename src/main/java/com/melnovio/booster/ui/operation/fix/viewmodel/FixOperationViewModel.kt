/*
 * Runs the fix step of an optimization: it reads the stored fix output, observes results for its
 * elements, and relays shared progress notifications to the UI. The work starts from init inside
 * one coroutine of the view model's scope, so both flows are collected as children of that
 * coroutine. A Reset result logs a completion analytics event and then clears _complete.
 * onCompleteStep separately tells the interactor that the Fix stage is done.
 */
package com.melnovio.booster.ui.operation.fix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.operation.progress.contract.OperationProgressInteractor
import app.operation.progress.contract.OperationRepository
import app.usecase.action.ProgressNotification
import app.usecase.action.ProgressNotifications
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.domain.models.optimization.ProgressState
import com.melnovio.booster.domain.models.optimization.Stage
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FixOperationViewModel(
    private val operationType: OptimizationType,
    private val progressInteractor: OperationProgressInteractor,
    private val operationRepository: OperationRepository
) : BaseViewModel() {

    private val _result: MutableLiveData<ProgressNotification> = MutableLiveData()
    val result: LiveData<ProgressNotification> = _result.asLiveData()

    private val _complete: SingleLiveEvent<Unit> = SingleLiveEvent()
    val complete: LiveData<Unit> = _complete.toLiveData()

    private fun launchFix() {
        launch {
            // Throws ClassCastException if the stored output for Phase.FIX is any ProgressState
            // other than Fix.
            val fixedState = progressInteractor.getOutData<ProgressState.Fix>(Phase.FIX)
            // These elements are what observeResults is asked to report on for this operation
            // type.
            val fixedElements = fixedState.elements

            // This flow is collected in its own child coroutine, so it runs alongside the results
            // flow below and stops when the outer coroutine is cancelled.
            ProgressNotifications.progressFlow
                .onEach { _result.value = it }
                .launchIn(this)

            // Results are produced on IO and handled on Main
            operationRepository
                .observeResults(operationType, fixedElements)
                .flowOn(Dispatchers.IO)
                .onEach { result ->
                    when (result) {
                        is ResetState.Reset -> {
                            // Only Reset is handled here; any other result passes through with no
                            // effect. The event key combines this operation type with the FIX
                            // stage and the COMPLETE outcome.
                            val eventName = PromptTracking.eventKey(
                                operationType,
                                CleanupStage.FIX,
                                PromptTracking.Completion.COMPLETE
                            )
                            Analytics.logEvent(eventName)
                            _complete.clear()
                        }
                    }
                }
                .flowOn(Dispatchers.Main)
                .launchIn(this)
        }
    }

    fun onCompleteStep() {
        launch { progressInteractor.completeStep(Stage.Fix) }
    }

    /**
     * This block sits after the property declarations because Kotlin runs initializers in textual
     * order, so _result and _complete already exist when launchFix can touch them.
     */
    init {
        launchFix()
    }
}

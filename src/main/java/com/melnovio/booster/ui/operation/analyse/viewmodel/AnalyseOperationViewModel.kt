/*
 * Mirrors app-wide progress notifications into `result` and reports the summary for
 * `operationType` as a completed analysis step. Both flows are started from `init`, so collection
 * begins as soon as the view model is built and is launched in the view model's own scope. The
 * screen observes `result`; summary states reach it only through `operationProgressInteractor`,
 * whose steps come back via `ProgressNotifications.progressFlow`.
 */
package com.melnovio.booster.ui.operation.analyse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.operation.progress.contract.OperationProgressInteractor
import app.operation.progress.contract.OperationRepository
import app.usecase.action.ProgressNotification
import app.usecase.action.ProgressNotifications
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.SizeState
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Stage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AnalyseOperationViewModel(
        private val operationType: OptimizationType,
        private val operationRepository: OperationRepository,
        private val operationProgressInteractor: OperationProgressInteractor
) : BaseViewModel() {

    /**
     * Declared before `init`, so it is already set when `analyse()` first writes to it;
     * initializers and `init` run in source order.
     */
    private val mutableResult = MutableLiveData<ProgressNotification>()
    val result: LiveData<ProgressNotification> = mutableResult.asLiveData()

    init {
        analyse()
    }

    /**
     * The first `flowOn(Dispatchers.IO)` runs `observeSummary` on IO, and the later
     * `flowOn(Dispatchers.Main)` moves only the step-reporting `onEach` onto the main thread.
     */
    private fun analyse() {
        ProgressNotifications.progressFlow
            .onEach { mutableResult.value = it }
            .launchIn(this)

        // Report the analysis outcome as the next progress stage.
        operationRepository.observeSummary(operationType)
            .flowOn(Dispatchers.IO)
            .onEach { state ->
                when (state) {
                    is ElementsState.Empty -> operationProgressInteractor.completeStep(Stage.Analyse(listOf(), 0))
                    is ElementsState.Elements -> {
                        // An `Elements` state is read as always carrying `SizeState.Size`. Its
                        // `totalSize` becomes the stage size, while `Empty` reports an empty list
                        // with size 0.
                        val size = state.sizeState as SizeState.Size
                        operationProgressInteractor.completeStep(Stage.Analyse(state.elements, size.totalSize))
                    }
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this)
    }

}

package com.melnovio.booster.ui.operation.analyse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.operation.progress.contract.OperationProgressInteractor
import app.operation.progress.contract.OperationRepository
import app.usecase.action.ProgressNotification
import app.usecase.action.ProgressNotifications
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notifications.AnalyseArguments
import com.melnovio.booster.domain.models.notifications.AnalyseState
import com.melnovio.booster.domain.models.operation.OperationType
import com.melnovio.booster.domain.models.optimization.Stage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AnalyseOperationViewModel(
        private val operationModel: OperationType,
        private val operationInteractor: OperationRepository,
        private val operationProgressInteractor: OperationProgressInteractor
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<ProgressNotification>()
    val result: LiveData<ProgressNotification> = mutableResult.asLiveData()

    /**
     * Analysis starts once per view model instance, when it is constructed, not on each view
     * creation.
     */
    init {
        analyse()
    }

    private fun analyse() {
        // Every progress update is mirrored into result; launchIn(this) ties both collectors to
        // this view model's scope.
        ProgressNotifications.instance.progressFlow
            .onEach { mutableResult.value = it }
            .launchIn(this)

        // Report the analysis outcome as the next progress stage.
        operationInteractor.observeSummary(operationModel)
            .flowOn(Dispatchers.IO)
            .onEach { state ->
                when (state) {
                    is AnalyseState.Empty -> operationProgressInteractor.completeStep2(Stage.Analyse(listOf(), 0))
                    is AnalyseState.Elements -> {
                        // Elements must carry AnalyseArguments.Size; any other arguments type
                        // throws ClassCastException here.
                        val size = state.analyseArguments as AnalyseArguments.Size
                        // totalSize becomes the stage's second value, matching the 0 reported for
                        // Empty.
                        operationProgressInteractor.completeStep2(Stage.Analyse(state.elements, size.totalSize))
                    }
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this)
    }

}

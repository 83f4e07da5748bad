/*
 * Starts an analysis for one task type as soon as the view model is created and exposes the
 * outcome as LiveData. Global progress notifications are copied into resultLive. A finished
 * ElementsState.Elements is sent once through taskDoneLive. Both flows are collected in the view
 * model's own coroutine scope.
 */
package com.melnovio.booster.ui.tasks.base.analyse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.interactors.task.api.TaskInteractor
import app.usecase.action.ProgressNotification
import app.usecase.action.ProgressNotifications
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BaseAnalyseViewModel(
    private val taskType: TaskType,
    private val taskInteractor: TaskInteractor
): BaseViewModel(){

    private val refreshSignal = SingleLiveEvent<Unit>()
    val refreshSignalLive: LiveData<Unit> = refreshSignal.toLiveData()

    /**
     * Plain LiveData holds the latest progress value, so an observer that subscribes later still
     * receives it.
     */
    private val resultMutable = MutableLiveData<ProgressNotification>()
    val resultLive: LiveData<ProgressNotification> = resultMutable.asLiveData()

    private val taskDoneMutable = SingleLiveEvent<ElementsState.Elements>()
    val taskDoneLive: LiveData<ElementsState.Elements> = taskDoneMutable.toLiveData()

    private val errorMutable = SingleLiveEvent<Unit>()
    val errorLive: LiveData<Unit> = errorMutable.toLiveData()

    init {
        analyse()
    }

    private fun analyse(){
        ProgressNotifications.progressFlow.onEach {
            resultMutable.value = it
        }.launchIn(this)
        // The interactor's flow runs on IO, while the second flowOn puts the onEach handler on
        // Main, where LiveData values must be set.
        taskInteractor.observeAppDetails(taskType).flowOn(Dispatchers.IO).onEach {
            when(it){
                is ElementsState.Elements ->{
                    taskDoneMutable.value = it
                }
                else ->{
                    errorMutable.clear()
                }
            }
        }.flowOn(Dispatchers.Main).launchIn(this)
    }
}

/*
 * Holds home screen state: device memory information loaded once when the view model is created,
 * and one-shot operation events. Each click method writes its matching OperationUi to a
 * SingleLiveEvent. The fragment observes memoryData for the bars and operationData to navigate.
 */
package com.melnovio.booster.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import interactor.device.api.DeviceInteractor
import com.melnovio.booster.domain.models.device.DeviceInformationModel
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch

class HomeMasterViewModel(
    mainRouter: Router,
    private val deviceInteractor: DeviceInteractor
) : BaseViewModel() {
    /**
     * Written only here and exposed read-only through memoryData.
     */
    private val memoryLiveData = MutableLiveData<DeviceInformationModel>()
    val memoryData = memoryLiveData.asLiveData()

    /**
     * Click events go through a SingleLiveEvent, kept apart from the memory state.
     */
    private val operationSubject = SingleLiveEvent<OperationUi>()
    val operationData: LiveData<OperationUi> = operationSubject.toLiveData()

    init {
        // Loading starts at construction, so data may arrive before the fragment observes.
        // LiveData still delivers the latest value to a later observer.
        resolveDeviceInformation()
    }

    fun onBatteryClicked() {
        operationSubject.value = OperationUi.BATTERY
    }

    fun onBoostClicked() {
        operationSubject.value = OperationUi.BOOST
    }

    fun onCleanClicked() {
        operationSubject.value = OperationUi.CLEAN
    }

    fun onCoolClicked() {
        operationSubject.value = OperationUi.COOL
    }

    fun onOptimizeClicked() {
        operationSubject.value = OperationUi.OPTIMIZE
    }

    private fun resolveDeviceInformation() {
        // Uses BaseViewModel's launch and stores the interactor's result as the new memory value.
        launch {
            memoryLiveData.value = deviceInteractor.deviceInformation()
        }
    }
}

/*
 * Asks the mediation interactor for the native info once, when the view model is created. The
 * result is exposed as read-only info LiveData, and observers receive nothing until that call
 * completes.
 */
package com.melnovio.booster.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import interactor.mediation.api.MediationInteractor
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.NativeInfo
import kotlinx.coroutines.launch

class MainViewModel(
    private val mediationInteractor: MediationInteractor
) : BaseViewModel() {

    private val mutableInfo: MutableLiveData<NativeInfo> =
        MutableLiveData()

    val info : LiveData<NativeInfo> = mutableInfo.asLiveData()

    init {
        loadNativeInfo()
    }

    // The view model itself serves as the coroutine scope
    private fun loadNativeInfo(){
        // Runs in the view model's own coroutine scope, so the load is tied to the view model's
        // lifetime.
        launch {
            mutableInfo.value = mediationInteractor.getNativeInfo()
        }
    }
}

/*
 * Copies the observeGreetingEnabled flow into the premium LiveData that MoreMasterFragment uses to
 * show its premium row. Collection starts in init inside BaseViewModel's launch.
 */
package com.melnovio.booster.ui.more.master.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.GreetingSettings
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MoreMasterViewModel(
    private val userRepository: GreetingSettings
) : BaseViewModel() {

    private val mutablePremium = MutableLiveData<Boolean>()
    val premium: LiveData<Boolean> = mutablePremium.asLiveData()

    init {
        subscribeToPremium()
    }

    private fun subscribeToPremium() {
        launch {
            userRepository.observeGreetingEnabled().collect {
                // Until the first emission, premium holds no value, so observers are not called
                // and the row keeps its layout visibility.
                mutablePremium.value = it
            }
        }
    }
}

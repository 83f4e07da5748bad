/*
 * Feeds the main navigation screen three observable streams, all started from the constructor: a
 * premium flag mirrored from the greeting-enabled setting, stack screens relayed from
 * ScreenNavigator's flow, and one chosen alert. Each runs in its own coroutine from
 * BaseViewModel's launch, so they proceed independently. Stack screens and the alert go through
 * SingleLiveEvent, while premium is plain MutableLiveData that holds its last value.
 */
package com.melnovio.booster.ui.main_navigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.GreetingSettings
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.feature.Feature
import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.melnovio.booster.ui.premium2.ScreenNavigator
import interactor.alert.api.AlertInteractor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainNavigationViewModel(
    private val userRepository: GreetingSettings,
    private val alertInteractor: AlertInteractor
) : BaseViewModel() {

    /**
     * Set on every emission of observeGreetingEnabled, so it holds only the latest flag.
     */
    private val _premiumState = MutableLiveData<Boolean>()
    val premium: LiveData<Boolean> = _premiumState.asLiveData()

    private val _stackScreenState = SingleLiveEvent<StackScreen>()
    val stackScreen: LiveData<StackScreen> = _stackScreenState.toLiveData()

    private val _alertState = SingleLiveEvent<Feature>()
    val alert: LiveData<Feature> = _alertState.toLiveData()

    /**
     * All three subscriptions start as soon as the view model is built, launched in this order.
     */
    init {
        subscribeToPremium()
        subscribeToNavigationStackHelper()
        loadAlert()
    }

    private fun loadAlert() {
        launch {
            // update() finishes before chooseAlert() reads, so the emitted alert reflects the refreshed
            // state.
            alertInteractor.update()
            _alertState.value = alertInteractor.chooseAlert()
        }
    }

    private fun subscribeToNavigationStackHelper() {
        launch {
            // collect keeps this coroutine suspended for as long as the flow goes on emitting,
            // relaying each screen as it arrives.
            ScreenNavigator.screenFlow.collect {
                _stackScreenState.value = it
            }
        }
    }

    private fun subscribeToPremium() {
        launch {
            userRepository.observeGreetingEnabled().collect {
                _premiumState.value = it
            }
        }
    }

}

/*
 * Drives the greeting's staged progress and its two one-shot events. start marks the greeting as
 * shown in settings, then steps through SplashStatus values on a coroutine, pausing duration
 * between them; on the ad path it also requests an interstitial and, once AdManager reports one
 * loaded, restarts the stepping at 100 ms per stage.
 */
package com.melnovio.booster.ui.greeting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.GreetingSettings
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.splash.viewmodel.SplashStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GreetingViewModel(
    private val userRepository: GreetingSettings
) : BaseViewModel() {

    private val _status = MutableLiveData<SplashStatus>()
    val status = _status.asLiveData()

    private val _navigate = SingleLiveEvent<Unit>()
    val navigate = _navigate.toLiveData()

    private val _interstitial = SingleLiveEvent<Unit>()
    val interstitial: LiveData<Unit> = _interstitial

    private var loadingJob: Job? = null

    /**
     * Pause per stage in milliseconds; lowered to 100 ms when there is no ad or one has loaded, so
     * remaining stages wait 100 ms instead of 6400 ms.
     */
    private var duration = 6400L

    fun start(withoutAd: Boolean) {
        userRepository.setShowGreeting(false)
        if (withoutAd) {
            duration = 100L
            startLoading()
        } else {
            startLoading()
            AdManager.requestInterstitial()
            subscribeToInterstitialLoading()
        }
    }

    fun showInterstitial() {
        _interstitial.clear()
    }

    fun onRunClicked() {
        _navigate.clear()
    }

    // Emits every status after the current one, pausing for the current duration between them
    private fun startLoading() {
        // Cancelling cuts the old job's pending delay short, so a restart moves on at once with
        // the new duration.
        loadingJob?.cancel()
        loadingJob = launch {
            // indexOf gives -1 before any status is set, so the first run emits every value; a
            // restart resumes after the status already shown.
            val currentStatusIndex = SplashStatus.values().indexOf(status.value)
            val nextStatuses = SplashStatus.values()
                .filterIndexed { index, _ -> index > currentStatusIndex }

            for (s in nextStatuses) {
                _status.value = s
                delay(duration)
            }
        }
    }

    private fun subscribeToInterstitialLoading() {
        AdManager.loadedStateFlow
            .onEach { isLoaded ->
                if (isLoaded) {
                    // Set before the restart so the relaunched loop already uses the short pause.
                    duration = 100L
                    startLoading()
                }
            }
            .launchIn(this)
    }
}

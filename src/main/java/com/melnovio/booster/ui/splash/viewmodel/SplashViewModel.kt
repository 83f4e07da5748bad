/*
 * Drives the splash screen: start() picks a path from the stored greeting flags and mode, then
 * either runs the status loop plus an interstitial request or calls clear() on mainEvent. The loop
 * runs in one coroutine job that advances statusData through SplashStatus entries. The job is
 * restarted, from the status after the current one, when the ad step switches to the short delay.
 * The screen observes the LiveData getters and later calls onGreetingAccepted or checkAdsAllowed,
 * which read flags that start() sets.
 */
package com.melnovio.booster.ui.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.GreetingSettings
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.GreetingMode
import com.melnovio.booster.ui.ad.AdManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplashViewModel(
    private val userRepository: GreetingSettings,
) : BaseViewModel() {

    private val statusData = MutableLiveData<SplashStatus>()
    private val statusLiveData: LiveData<SplashStatus> = statusData.asLiveData()

    private val adEvent = SingleLiveEvent<Unit>()
    private val adEventLiveData: LiveData<Unit> = adEvent.toLiveData()

    private val greetingEvent = SingleLiveEvent<Unit>()
    private val greetingEventLiveData: LiveData<Unit> = greetingEvent.toLiveData()

    private val mainEvent = SingleLiveEvent<Unit>()
    private val mainEventLiveData: LiveData<Unit> = mainEvent.toLiveData()

    /**
     * Milliseconds waited after each status; at 6400, five statuses take 5 × 6400 = 32 000 ms,
     * while useShortDelay cuts each remaining wait to 50 ms.
     */
    private var statusDelay: Long = 6400
    private var loadingJob: Job? = null

    private fun useShortDelay() {
        // the remaining statuses are shown quickly
        statusDelay = 50
        // Restarting cancels the long wait already in progress, so the next status appears after
        // 50 ms instead of the rest of 6400 ms.
        startLoading()
    }

    private fun showSplashAd(show: Boolean = false) {
        AdManager.requestInterstitial()
        // Either branch ends in useShortDelay; with show set, that happens only after
        // showWithCooldown calls back.
        AdManager.waitForAd(30L, true) {
            if (show)
                AdManager.showWithCooldown("splash") {
                    useShortDelay()
                }
            else {
                useShortDelay()
            }
        }
    }

    private fun startLoading() {
        // Cancelling first keeps a single loop writing statusData.
        loadingJob?.cancel()
        loadingJob = launch {
            // shows the statuses after the current one, one by one
            val current = getStatus().value
            val currentIndex = SplashStatus.values().indexOf(current)
            val statuses =
                SplashStatus.values().filterIndexed { index, _ -> currentIndex < index }

            for (status in statuses) {
                statusData.value = status
                delay(statusDelay)
            }
        }
    }

    private fun emitGreetingDone() {
        greetingEvent.clear()
    }

    fun start() {
        when {
            // Until the greeting is marked notified, the ad is requested but showSplashAd is
            // called without show.
            !userRepository.isGreetingNotified() -> {

                startLoading()
                showSplashAd()
            }

            else -> {
                // Set before the mode branch, so a later checkAdsAllowed goes to emitGreetingDone
                // rather than adEvent.
                userRepository.setShowGreeting(true)

                when (userRepository.getGreetingMode()) {
                    GreetingMode.NO_GREETING,
                    -> {

                        startLoading()
                        showSplashAd(show = true)
                    }

                    GreetingMode.NO_GREETING_ADS,
                    -> {

                        startLoading()
                        showSplashAd()
                    }

                    GreetingMode.NO_GREETING_NO_ADS,
                    -> {

                        useShortDelay()
                    }

                    GreetingMode.OLD,
                    GreetingMode.OLD_NO_ADS,
                    -> {
                        mainEvent.clear()
                    }

                    else -> Unit
                }
            }
        }
    }

    fun onGreetingAccepted() {
        userRepository.setGreetingNotified(true)
        emitGreetingDone()
    }

    fun checkAdsAllowed() {
        when {
            !userRepository.isShowGreeting() -> adEvent.clear()
            else -> {
                emitGreetingDone()
            }
        }
    }

    fun getMainEvent(): LiveData<Unit> {
        return mainEventLiveData
    }

    fun getStatus(): LiveData<SplashStatus> {
        return statusLiveData
    }

    fun getAdEvent(): LiveData<Unit> {
        return adEventLiveData
    }

    fun getGreetingEvent(): LiveData<Unit> {
        return greetingEventLiveData
    }
}

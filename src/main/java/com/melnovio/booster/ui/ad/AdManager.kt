/*
 * Manages one shared AppLovin MAX interstitial and builds banner views; the show, wait, load and
 * banner methods first check AdsController.isAdFree. Interstitial state lives in object fields:
 * requestInterstitial starts a load, the listener set in createInterstitial records load time,
 * flags and failures, and computeState combines them into an AdState that the timed helpers poll
 * once a second. showInterstitial stores the caller's callback so the listener can run it when the
 * ad is hidden or fails to display. createInterstitial must run before any load can happen, and
 * initPreferences must run before anything checks the 60-minute cooldown, because
 * sharedPreferences is lateinit.
 */
package com.melnovio.booster.ui.ad

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.prompt.PromptTracking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

object AdManager {

    /**
     * Preference key holding the wall-clock millis of the last interstitial shown through
     * showWithCooldown.
     */
    private const val KEY_LAST_SHOW = "KEY_LAST_SHOW"
    /**
     * A loaded ad older than this is treated as expired by isAdExpired.
     */
    private const val AD_TIMEOUT_MINUTES: Long = 5
    private const val AD_COOLDOWN_MINUTES: Long = 60
    /**
     * Threshold compared against errorCount both for retrying loads and for reporting ERROR.
     */
    private const val AD_LOAD_ATTEMPT_COUNT = 5

    private var interstitialAd: MaxInterstitialAd? = null
    private var closeListener: CloseListener? = null
    /**
     * Set only when showAd is called; run by onAdHidden or onAdDisplayFailed, and not cleared
     * afterwards.
     */
    private var pendingCallback: Callback? = null
    /**
     * Millis at the last onAdLoaded; 0 means no ad has loaded yet.
     */
    private var loadedTime: Long = 0
    /**
     * Guards showWithTimeout so that only one of its timers runs at a time.
     */
    private var timerRunning = false

    /**
     * Last placement passed to showInterstitial, attached to load and display events; logged as
     * "null" before the first show.
     */
    private var source: String? = null

    fun interface Callback {
        fun run()
    }


    interface CloseListener {
        fun onClosed()
    }

    /**
     * Shared Preferences to store data for ad timeout
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Mirrors the loaded flag for observers; because it is a StateFlow, an assignment equal to the
     * current value is not emitted again.
     */
    private val loadedState = MutableStateFlow(false)
    val loadedStateFlow: StateFlow<Boolean> = loadedState.asStateFlow()

    /**
     * Every assignment through setLoadedFlag pushes the new value into loadedState.
     */
    private var loadedInterstitialDelegate by Delegates.observable(false) { _, _, new ->
        loadedState.value = new
    }
    /**
     * Its observer does nothing, so this behaves as a plain loading flag.
     */
    private var loadingInterstitialDelegate by Delegates.observable(false) { _, _, _ -> }

    /**
     * Zeroing the count lets retries start over and moves computeState out of ERROR; a fresh load
     * is then requested.
     */
    private fun resetErrorCount() {
        errorCount.set(0)
        requestInterstitial()
    }

    /**
     * OK needs all three: loaded flag set, SDK reports ready, and ad not older than 5 minutes.
     * ERROR means more than 5 recorded failures, for example a count of 6. Anything else,
     * including a load in progress, is NOT_INIT.
     */
    private fun computeState(): AdState {
        return if (isLoadedInterstitial() &&
            interstitialAd?.isReady == true &&
            !isAdExpired()
        )
            AdState.OK
        else if (errorCount.get() > AD_LOAD_ATTEMPT_COUNT)
            AdState.ERROR
        else AdState.NOT_INIT
    }

    private fun isAdExpired(): Boolean {
        if (loadedTime == 0L) return false
        val timeDiff = System.currentTimeMillis() - loadedTime
        // With a 5-minute timeout the limit is 300000 ms, so 300001 ms after loading the ad counts
        // as expired.
        return timeDiff > TimeUnit.MINUTES.toMillis(AD_TIMEOUT_MINUTES)
    }


    /**
     * Interstitial failure counter, incremented by the listener on load and display failures and
     * zeroed by resetErrorCount and loadBanner.
     */
    private val errorCount = AtomicInteger(0)
    private fun isCooldownOver(): Boolean {
        val showTime = sharedPreferences.getLong(KEY_LAST_SHOW, 0)
        val diff = System.currentTimeMillis() - showTime
        // The difference is truncated to whole minutes, so 59 min 59 s gives 59 and the cooldown
        // is still running; no stored time (0) counts as over.
        return showTime == 0L || TimeUnit.MILLISECONDS.toMinutes(diff) >= AD_COOLDOWN_MINUTES
    }


    /**
     * Returns true only when showAd was called, in which case completeCallback runs later from the
     * listener; otherwise the callback runs at once and false is returned.
     */
    fun showInterstitial(from: String, completeCallback: Callback): Boolean {

        if (AdsController.isAdFree) {
            completeCallback.run()
            return false
        }
        try {
            source = from
            interstitialAd?.also {
                if (it.isReady && isLoadedInterstitial()) {
                    pendingCallback = completeCallback
                    it.showAd()
                } else {
                    completeCallback.run()
                    return false
                }
            } ?: run {
                completeCallback.run()
                return false
            }
            return true
        } catch (err: Error) {
            Analytics.logError(err)
        }
        return false
    }

    /**
     * Waits up to seconds for the interstitial, then routes. If the ad becomes OK it is shown and
     * route runs after it closes. On ERROR the timer still goes through showInterstitial, which
     * runs route at once unless an ad is ready and flagged loaded. If time runs out, route runs
     * from onFinish.
     */
    fun showWithTimeout(from: String, seconds: Long, route: () -> Unit) {
        if (AdsController.isAdFree) {
            route()
            return
        }
        if (!timerRunning) {
            // Also requests a fresh interstitial so the timer has a load to wait for.
            resetErrorCount()
            val timer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onFinish() {
                    timerRunning = false
                    Analytics.logEvent(
                        "AD_INTER_TIME_PASSED", "time" to seconds
                    )
                    route()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Ticks reporting the full duration are ignored.
                    if (millisUntilFinished < seconds * 1000) {
                        if (computeState() == AdState.OK || computeState() == AdState.ERROR) {
                            // Cancelling before showing keeps onFinish from calling route a second
                            // time.
                            cancel()
                            timerRunning = false
                            showInterstitial(from, object : Callback {
                                override fun run() {
                                    route()
                                }
                            })
                        }
                    }
                }
            }
            timerRunning = true
            timer.start()
        } else {
            // A timer already running means this call routes straight away without waiting.
            Analytics.logEvent("AD_INTER_CANT_RUN_TIMER")
            route()
        }
    }

    /**
     * Shows at most once per 60 minutes, measured from the stored timestamp; within the cooldown,
     * or when no ad is ready, completeCallback runs immediately.
     */
    fun showWithCooldown(from: String, completeCallback: Callback) {
        if (AdsController.isAdFree) {
            completeCallback.run()
            return
        }
        resetErrorCount()
        if (isCooldownOver()) {
            // The timestamp is written only when showAd was actually called, so a skipped attempt
            // does not restart the cooldown.
            if (showInterstitial(from, completeCallback)) sharedPreferences.edit()
                .putLong(KEY_LAST_SHOW, System.currentTimeMillis()).apply()
        } else completeCallback.run()
    }

    /**
     * Polls like showWithTimeout but never shows or requests an ad. It calls route early once the
     * ad is OK or in ERROR, or, with checkCooldown, while the cooldown still blocks showing.
     * Unlike showWithTimeout, overlapping calls each start their own timer.
     */
    fun waitForAd(
        seconds: Long, checkCooldown: Boolean, route: () -> Unit
    ) {
        if (AdsController.isAdFree) {
            route()
            return
        }
        val timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onFinish() {
                Analytics.logEvent(
                    "AD_INTER_TIME_PASSED", "time" to seconds
                )
                route()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished < seconds * 1000) if (computeState() == AdState.OK || computeState() == AdState.ERROR || (checkCooldown && !isCooldownOver())
                ) {
                    cancel()
                    route()
                }
            }
        }
        timer.start()
    }

    /**
     * Initialize SharedPreferences
     *
     * @param context to which SharedPreferences must be bound
     */
    fun initPreferences(context: Context) {
        sharedPreferences = context.getSharedPreferences("AD_TIMEOUT_STORAGE", Context.MODE_PRIVATE)
    }

    /**
     * Only the first call creates the ad, so it stays bound to the first activity passed in; later
     * calls do nothing.
     */
    fun createInterstitial(activity: AppCompatActivity) {

        if (interstitialAd == null) {
            interstitialAd = MaxInterstitialAd(
                "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity
            )

            interstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    // Starts the 5-minute expiry window.
                    loadedTime = System.currentTimeMillis()
                    setLoadingInterstitial(false)
                    setLoadedFlag(true)
                    Analytics.logEvent(
                        PromptTracking.loadedAdKey(PromptTracking.AdType.INTER),
                        "from" to (source ?: "null")
                    )
                }

                override fun onAdDisplayed(maxAd: MaxAd) {
                    Analytics.logEvent(
                        PromptTracking.showAdKey(PromptTracking.AdType.INTER),
                        "from" to (source ?: "null")
                    )
                }

                override fun onAdHidden(maxAd: MaxAd) {
                    Analytics.logEvent(PromptTracking.closeAdKey(PromptTracking.AdType.INTER))
                    // Runs the callback stored by showInterstitial, then preloads the next ad.
                    pendingCallback?.run()
                    requestInterstitial()
                }

                override fun onAdClicked(maxAd: MaxAd) {
                    Analytics.logEvent(PromptTracking.clickAdKey(PromptTracking.AdType.INTER))
                }

                override fun onAdLoadFailed(adUnitId: String, errorCode: Int) {
                    Analytics.logEvent(
                        PromptTracking.errorAdKey(PromptTracking.AdType.INTER),
                        "code" to errorCode
                    )
                    setLoadingInterstitial(false)
                    // getAndIncrement compares the old value: starting from 0, failures 1 through
                    // 6 each retry and the seventh stops, leaving the count at 7.
                    if (errorCount.getAndIncrement() <= AD_LOAD_ATTEMPT_COUNT) requestInterstitial()
                }

                override fun onAdDisplayFailed(maxAd: MaxAd, errorCode: Int) {
                    Analytics.logEvent(
                        PromptTracking.errorShowAdKey(PromptTracking.AdType.INTER),
                        "code" to errorCode
                    )
                    // The caller's callback still runs, so the flow continues when the ad cannot
                    // be displayed.
                    pendingCallback?.run()
                    if (errorCount.getAndIncrement() <= AD_LOAD_ATTEMPT_COUNT) {
                        requestInterstitial()
                    }
                }
            })

        }
    }

    /**
     * Set true by the first load in loadBanner and not reset anywhere in this object.
     */
    private var bannerLoading = false

    /**
     * Shared by every banner and reset to 0 on any successful banner load.
     */
    private val bannerErrorCount = AtomicInteger(0)

    /**
     * Each call creates a new banner view, adds it to adContainer and returns it whether or not it
     * loads; null is returned only when ads are off.
     */
    fun loadBanner(activity: AppCompatActivity, adContainer: ViewGroup): MaxAdView? {
        if (AdsController.isAdFree) return null

        val adView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity)

        adContainer.addView(adView)

        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Analytics.logEvent(PromptTracking.loadedAdKey(PromptTracking.AdType.BANNER))
                bannerErrorCount.set(0)
                // The container is made visible only once a banner has loaded.
                adContainer.visibility = View.VISIBLE
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Analytics.logEvent(PromptTracking.showAdKey(PromptTracking.AdType.BANNER))
            }

            override fun onAdCollapsed(maxAd: MaxAd) {
            }

            override fun onAdHidden(maxAd: MaxAd) {
                Analytics.logEvent(PromptTracking.closeAdKey(PromptTracking.AdType.BANNER))
            }

            override fun onAdClicked(maxAd: MaxAd) {
                Analytics.logEvent(PromptTracking.clickAdKey(PromptTracking.AdType.BANNER))
            }

            override fun onAdExpanded(maxAd: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, errorCode: Int) {
                Analytics.logEvent(
                    PromptTracking.errorAdKey(PromptTracking.AdType.BANNER),
                    "code" to errorCode
                )
                bannerErrorCount.getAndIncrement()
                // Incremented before the check, so failures 1 through 9 retry and the tenth stops;
                // each retry goes through loadBanner and adds another view to the same container.
                if (bannerErrorCount.get() < 10) loadBanner(activity, adContainer)
            }

            override fun onAdDisplayFailed(ad: MaxAd, errorCode: Int) {
                Analytics.logEvent(
                    PromptTracking.errorShowAdKey(PromptTracking.AdType.BANNER),
                    "code" to errorCode
                )
                bannerErrorCount.getAndIncrement()
                if (bannerErrorCount.get() < 10) loadBanner(activity, adContainer)
            }
        })

        try {
            //loads the banner ad
            if (bannerLoading || bannerErrorCount.get() != 5) {
                // The load is skipped only when bannerLoading is false and bannerErrorCount is
                // exactly 5. This step also zeroes the interstitial errorCount, which clears an
                // ERROR state in computeState.
                errorCount.set(0)
                bannerLoading = true
                Analytics.logEvent(PromptTracking.loadAdKey(PromptTracking.AdType.BANNER))
                adView.loadAd()
            }
        } catch (err: java.lang.Error) {
            Analytics.logError(err)
        }
        return adView
    }


    /**
     * Skips the load when a ready, unexpired ad exists or a load is in flight. Otherwise it clears
     * the loaded flag, which emits false on loadedStateFlow, marks loading and calls loadAd.
     * Before createInterstitial it does nothing.
     */
    fun requestInterstitial() {
        if (AdsController.isAdFree) return
        try {
            val tryLoadAdKey = PromptTracking.tryLoadAdKey(PromptTracking.AdType.INTER)
            interstitialAd?.also { interstitialAd ->
                Analytics.logEvent(
                    tryLoadAdKey,
                    "interstitialIsInitialized" to (this@AdManager.interstitialAd != null),
                    "isLoadingInterstitial" to isLoadingInterstitial(),
                    "isAdExpired" to isAdExpired(),
                    "isInterstitialReady" to interstitialAd.isReady
                )
                if ((interstitialAd.isReady && !isAdExpired()) || isLoadingInterstitial()) {
                    return
                }
                Analytics.logEvent(PromptTracking.loadAdKey(PromptTracking.AdType.INTER))

                setLoadedFlag(false)
                setLoadingInterstitial(true)

                interstitialAd.loadAd()
            }
        } catch (err: java.lang.Error) {
            err.printStackTrace()
            Analytics.logError(err)
        }
    }


    /**
     * Called from AdsController.releaseAds.
     */
    fun runCloseListener() {
        closeListener?.onClosed()
    }

    fun setCloseListener(clsListener: CloseListener?) {
        closeListener = clsListener
    }

    private fun setLoadedFlag(isLoaded: Boolean) {
        loadedInterstitialDelegate = isLoaded
    }

    private fun setLoadingInterstitial(isLoading: Boolean) {
        loadingInterstitialDelegate = isLoading
    }

    private fun isLoadedInterstitial(): Boolean = loadedInterstitialDelegate

    private fun isLoadingInterstitial(): Boolean = loadingInterstitialDelegate

}

/*
 * Loads AdMob native ads through one shared AdLoader and passes each loaded ad to keyed receivers.
 * initialize must run first to build the loader. startRefreshing then loads once and keeps
 * reloading on a timer, while failed loads retry through the listener until the retry counter
 * passes its limit. Every load result is stored in nativeAd, whose setter notifies all registered
 * receivers, and addToView renders an ad into a container. An ad-free flag stops loading,
 * refreshing and rendering early.
 */
package com.melnovio.booster.ui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.melnovio.booster.domain.models.NativeInfo
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AdmobNativeBinding
import com.melnovio.booster.ui.prompt.PromptTracking.AdType
import com.melnovio.booster.ui.prompt.PromptTracking
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates
import app.core.flow.tickerFlow

object AdmobNativeUtils {
    private val adNetworkName = NativeInfo.NativeType.ADMOB.name

    @SuppressLint("StaticFieldLeak")
    private lateinit var adLoader: AdLoader
    private var nativeInfo: NativeInfo? = null

    /**
     * Each assignment, including the null set by destroy, is pushed to every receiver in map
     * order, so receivers must accept null.
     */
    private var nativeAd: NativeAd? by Delegates.observable<NativeAd?>(null) { _, _, value ->
        for (callback in receivers) {
            callback.value.onGoogleAdLoaded(value)
        }
    }

    /**
     * Falls back to the fixed id when nativeInfo or its unitId is null, and is read only when
     * initialize builds the loader.
     */
    private val adUnitId get() = nativeInfo?.unitId ?: "ca-app-pub-0000000000000000/0000000000"

    // Number of failed loads since the last reset; loading stops once it passes 5
    private val retryCount = AtomicInteger(0)

    @SuppressLint("MissingPermission")
    private fun loadAd(resetCount: Boolean = true) {
        if (AdsController.isAdFree) return
        if (resetCount) retryCount.set(0)
        if (retryCount.get() > 5) return
        if (adLoader.isLoading) return
        Analytics.logEvent(
            PromptTracking.loadAdKey(AdType.NATIVE),
            "type" to adNetworkName
        )
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private val adListener = object : AdListener() {
        override fun onAdClosed() {
            Analytics.logEvent(
                PromptTracking.closeAdKey(AdType.NATIVE),
                "type" to adNetworkName
            )
        }

        override fun onAdOpened() {
            Analytics.logEvent(
                PromptTracking.openedAdKey(AdType.NATIVE),
                "type" to adNetworkName
            )
        }

        override fun onAdLoaded() {
            Analytics.logEvent(
                PromptTracking.loadedAdKey(AdType.NATIVE),
                "type" to adNetworkName
            )
        }

        override fun onAdClicked() {
            Analytics.logEvent(
                PromptTracking.clickAdKey(AdType.NATIVE),
                "type" to adNetworkName
            )
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Analytics.logEvent(
                PromptTracking.errorAdKey(AdType.NATIVE),
                "code" to error.code,
                "type" to adNetworkName
            )
            // The counter is raised before retrying with resetCount false, so the chain of retries
            // is bounded by the check in loadAd.
            retryCount.incrementAndGet()
            loadAd(false)
        }
    }
    private val adOptions = NativeAdOptions.Builder().apply {
        setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
    }.build()

    fun NativeAd.addToView(view: ViewGroup) {
        if (AdsController.isAdFree) return
        // The layout is inflated without attaching so the container's old children can be cleared
        // first.
        val binding = AdmobNativeBinding.inflate(LayoutInflater.from(view.context), view, false)
        view.isVisible = true
        binding.run {
            tvTitle.text = this@addToView.headline
            // Views for missing optional assets are hidden rather than left showing layout text.
            if (this@addToView.body != null) tvDesc.text = this@addToView.body else tvDesc.isGone = true
            if (this@addToView.icon != null) imgIcon.setImageDrawable(this@addToView.icon!!.drawable) else imgIcon.isGone =
                true
            if (this@addToView.callToAction != null) btnAction.text = this@addToView.callToAction else btnAction.isGone =
                true
            containerMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            // Asset views are registered before setNativeAd binds the ad to this layout.
            nativeAdView.headlineView = tvTitle
            nativeAdView.bodyView = tvDesc
            nativeAdView.iconView = imgIcon
            nativeAdView.callToActionView = btnAction
            nativeAdView.mediaView = containerMedia
            nativeAdView.setNativeAd(this@addToView)
            view.apply {
                removeAllViews()
                addView(root)
            }
        }
        Analytics.logEvent(
            PromptTracking.showAdKey(AdType.NATIVE),
            "type" to adNetworkName
        )
    }

    fun initialize(
        applicationContext: Context,
        nativeInfo: NativeInfo?
    ) {
        // Must be set before the builder reads adUnitId.
        AdmobNativeUtils.nativeInfo = nativeInfo
        adLoader = AdLoader.Builder(applicationContext, adUnitId)
            .forNativeAd(NativeAdLoadedListener)
            .withAdListener(adListener)
            .withNativeAdOptions(adOptions)
            .build()
    }

    fun destroy() {
        nativeAd = null
        // Only the refresh loop is cancelled; receivers stay registered.
        refreshJob?.cancel()
    }

    private val receivers = mutableMapOf<String, GoogleNativeAdListener>()

    private var refreshJob: Job? = null
    fun startRefreshing(scope: LifecycleCoroutineScope) {
        if (AdsController.isAdFree) return
        loadAd()
        // launchWhenStarted runs the loop only while the lifecycle is at least started. Each
        // ticker emission waits another 30 seconds before loading, and each of these loads resets
        // the retry counter.
        refreshJob = scope.launchWhenStarted {
            tickerFlow(period = 30000L)
                .collect {
                    delay(30000L)
                    loadAd()
                }
        }
    }

    private object NativeAdLoadedListener : NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(ad: NativeAd) {
            // Assigning here triggers the observable setter, which notifies every receiver.
            nativeAd = ad
        }
    }

    fun registerReceiver(key: String, receiver: GoogleNativeAdListener): CloseListener {
        // A receiver that registers late gets the current ad at once, before it is stored.
        nativeAd?.let(receiver::onGoogleAdLoaded)
        // Removing before putting moves a re-registered key to the end of the insertion-ordered
        // map, so that receiver is notified last.
        if (receivers.containsKey(key)) receivers.remove(key)
        receivers[key] = receiver
        return RemoveReceiverHandle(key)
    }

    private class RemoveReceiverHandle(private val receiverId: String) : CloseListener {
        override fun onClosed() {
            // Removal is by key, so a handle also removes any later receiver registered under the
            // same key.
            receivers.remove(receiverId)
        }
    }
}

/*
 * Loads MoPub native ads for one shared ad unit, keeps the latest one and pushes it to registered
 * listeners. initialize creates the loader and adapter helper and must run before any request or
 * view binding. startRefreshing then requests an ad at once and again on a timer while the
 * lifecycle is started. Load results arrive in the network listener, which stores the ad in an
 * observed property so every listener hears each change, while failures retry up to a cap. Callers
 * render an ad into a container with addToView and detach through the handle that registerListener
 * returns.
 */
package com.melnovio.booster.ui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import com.mopub.nativeads.ViewBinder
import com.melnovio.booster.domain.models.NativeInfo
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ViewIds
import com.melnovio.booster.ui.prompt.PromptTracking.AdType
import com.melnovio.booster.ui.prompt.PromptTracking
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import app.core.flow.tickerFlow
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

object MopubNativeUtils {
    private const val AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID"
    private var nativeInfo: NativeInfo? = null
    private lateinit var loader: MoPubNative
    private lateinit var adapterHelper: AdapterHelper
    private var loading = false
    private val networkName = NativeInfo.NativeType.MOPUB.name
    /**
     * Failed requests since the last reset; requestAd stops retrying once this passes 5.
     */
    private val retryCount = AtomicInteger(0)
    private var refreshJob: Job? = null
    /**
     * Keyed by a caller-chosen name, so registering again under the same key replaces the earlier
     * listener.
     */
    private val listeners = mutableMapOf<String, MopubAdListener>()
    private val requestedAssets = EnumSet.of(
            RequestParameters.NativeAdAsset.TITLE,
            RequestParameters.NativeAdAsset.TEXT,
            RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
            RequestParameters.NativeAdAsset.MAIN_IMAGE,
            RequestParameters.NativeAdAsset.ICON_IMAGE
    )
    /**
     * Every assignment, including null from destroy, is forwarded to all registered listeners,
     * even when the value is unchanged.
     */
    private var nativeAd: NativeAd? by Delegates.observable(null) { _, _, new ->
        listeners.values.forEach { it.onAdUpdated(new) }
    }

    private val renderer = MoPubStaticNativeAdRenderer(
            ViewBinder.Builder(LayoutIds.view_mopub_native)
                    .mainImageId(ViewIds.imgMedia)
                    .iconImageId(ViewIds.imgIcon)
                    .titleId(ViewIds.tvTitle)
                    .textId(ViewIds.tvDesc)
                    .callToActionId(ViewIds.btnAction)
                    .build()
    )
    private val requestParams = RequestParameters.Builder()
            .desiredAssets(requestedAssets)
            .build()
    private val networkListener = object : MoPubNative.MoPubNativeNetworkListener {
        override fun onNativeFail(errorCode: NativeErrorCode?) {
            Analytics.logEvent(PromptTracking.errorAdKey(AdType.NATIVE), "code" to (errorCode?.intCode ?: "null"),"type" to networkName)
            // Counts the failure and retries without resetting the count, so the cap in requestAd
            // applies; logged code is null when no error code arrives.
            loading = false
            retryCount.incrementAndGet()
            requestAd(false)
        }

        override fun onNativeLoad(nativeAd: NativeAd?) {
            Analytics.logEvent(PromptTracking.loadedAdKey(AdType.NATIVE), "type" to networkName)
            loading = false
            // Qualified because the parameter shadows the property; assigning here fires the
            // observer and notifies listeners.
            MopubNativeUtils.nativeAd = nativeAd
        }

    }

    // Falls back to the default ad unit when the config supplies none.
    private fun adUnitId(): String {
        return nativeInfo?.unitId ?: AD_UNIT_ID
    }

    /**
     * Does nothing while ads are disabled or a request is in flight. Trace: a fresh call resets
     * the count to 0, and each failure raises it and retries; after six failures the count is 6, 6
     * > 5 holds, and retrying stops until the next resetting call.
     */
    @SuppressLint("MissingPermission")
    private fun requestAd(resetRetries: Boolean = true) {
        if (AdsController.isAdFree) {
            return
        }

        if (resetRetries) {
            retryCount.set(0)
        }

        if (retryCount.get() > 5 || loading) {
            return
        }

        Analytics.logEvent(PromptTracking.loadAdKey(AdType.NATIVE), "type" to networkName)

        // Set before the request so a call arriving before the callback is ignored; both network
        // callbacks clear it.
        loading = true
        loader.makeRequest(requestParams)
    }

    /**
     * Shows the container, builds the ad view through the adapter helper, attaches click logging
     * and replaces any previous child with the new view.
     */
    fun NativeAd.addToView(root: ViewGroup) {
        if (AdsController.isAdFree) {
            return
        }

        root.visibility = View.VISIBLE
        val adView = adapterHelper.getAdView(null, null, this, ViewBinder.Builder(0).build())
        setMoPubNativeEventListener(NativeEventListener())
        root.removeAllViews()
        root.addView(adView)
        Analytics.logEvent(PromptTracking.showAdKey(AdType.NATIVE), "type" to networkName)
    }

    /**
     * Must run before requestAd or addToView, since both read lateinit properties that throw if
     * unset. The config is stored first because adUnitId reads it while the loader is built.
     */
    fun initialize(applicationContext: Context, nativeInfo: NativeInfo?) {
        MopubNativeUtils.nativeInfo = nativeInfo
        loader = MoPubNative(applicationContext, adUnitId(), networkListener).apply {
            registerAdRenderer(renderer)
        }
        adapterHelper = AdapterHelper(applicationContext, 0, 3)
    }

    /**
     * Clearing the ad tells every listener null; listeners stay registered.
     */
    fun destroy() {
        nativeAd = null
        refreshJob?.cancel()
    }

    fun startRefreshing(scope: LifecycleCoroutineScope) {
        if (AdsController.isAdFree) {
            return
        }
        requestAd()
        // launchWhenStarted suspends the loop while the lifecycle is below started; each tick
        // waits another 30 seconds before requesting, and every periodic request resets the retry
        // count.
        refreshJob = scope.launchWhenStarted {
            tickerFlow(period = 30000L).collect {
                delay(30000L)
                requestAd()
            }
        }
    }

    /**
     * A late listener gets the current ad at once, if there is one, before it is stored.
     */
    fun registerListener(key: String, listener: MopubAdListener): CloseListener {
        nativeAd?.let { listener.onAdUpdated(it) }
        if (listeners.containsKey(key)) {
            listeners.remove(key)
        }
        listeners[key] = listener
        return RegistrationHandle(key)
    }

    private class NativeEventListener : NativeAd.MoPubNativeEventListener {
        /**
         * Impressions are not logged; only clicks are.
         */
        override fun onImpression(view: View?) {
        }

        override fun onClick(view: View?) {
            Analytics.logEvent(PromptTracking.clickAdKey(AdType.NATIVE), "type" to networkName)
        }
    }

    private class RegistrationHandle(
            private val key: String
    ) : CloseListener {
        /**
         * Removes whatever listener is stored under the key at that moment, which may be a later
         * one registered with the same key.
         */
        override fun onClosed() {
            listeners
                    .remove(key)
        }
    }
}

/*
 * Routes native ad work to either the MoPub or the AdMob helper, based on the type passed to
 * initNative. networkType defaults to ADMOB, so attachLifecycle or loadNativeAd called before
 * initNative go to AdMob. loadNativeAd registers a listener under a key. Each update either fills
 * the container through the helper's addToView or empties and hides the container when the ad is
 * null.
 */
package com.melnovio.booster.ui.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.mopub.nativeads.NativeAd
import com.melnovio.booster.domain.models.NativeInfo

object NativeAds {
    private var networkType: NativeInfo.NativeType = NativeInfo.NativeType.ADMOB

    fun initNative(applicationContext: Context, nativeInfo: NativeInfo) {
        // Stored for later calls; types other than MOPUB and ADMOB initialize nothing.
        networkType = nativeInfo.nativeType
        when (networkType) {
            NativeInfo.NativeType.MOPUB -> {
                MopubNativeUtils.initialize(applicationContext, nativeInfo)
            }
            NativeInfo.NativeType.ADMOB -> {
                AdmobNativeUtils.initialize(applicationContext, nativeInfo)
            }

            else -> {}
        }
    }

    /**
     * Starts the selected helper's refreshing in the given lifecycle scope.
     */
    fun attachLifecycle(scope: LifecycleCoroutineScope) {
        when (networkType) {
            NativeInfo.NativeType.MOPUB -> {
                MopubNativeUtils.startRefreshing(scope)
            }
            NativeInfo.NativeType.ADMOB -> {
                AdmobNativeUtils.startRefreshing(scope)
            }

            else -> {}
        }
    }

    /**
     * The returned CloseListener is whatever the helper's registration call gives back.
     */
    fun loadNativeAd(key: String, container: ViewGroup): CloseListener {
        return when (networkType) {
            NativeInfo.NativeType.MOPUB -> MopubNativeUtils.registerListener(key, object : MopubAdListener {
                override fun onAdUpdated(ad: NativeAd?) {
                    if (ad != null) with(MopubNativeUtils) { ad.addToView(container) }
                    else clearContainer(container)
                }
            })
            NativeInfo.NativeType.ADMOB -> {
                AdmobNativeUtils.registerReceiver(key, object : GoogleNativeAdListener {
                    override fun onGoogleAdLoaded(ad: com.google.android.gms.ads.nativead.NativeAd?) {
                        if (ad != null) with(AdmobNativeUtils) { ad.addToView(container) }
                        else clearContainer(container)
                    }
                })
            }
        }
    }

    /**
     * Hiding the slot means an empty container takes up no space.
     */
    private fun clearContainer(container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}

package com.melnovio.booster.ui.ad

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives each change of the current Google native ad; null means cleared.
 */
interface GoogleNativeAdListener {
    fun onGoogleAdLoaded(nativeAd: NativeAd?)
}

package com.melnovio.booster.ui.ad

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives a loaded Google native ad, never null.
 */
interface GoogleNativeAdListener {
    fun onGoogleAdLoaded(nativeAd: NativeAd)
}

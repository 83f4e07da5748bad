/*
 * Contract for receiving each change of the current MoPub native ad.
 */
package com.melnovio.booster.ui.ad

import com.mopub.nativeads.NativeAd

interface MopubAdListener {
    fun onAdUpdated(nativeAd: NativeAd?)
}

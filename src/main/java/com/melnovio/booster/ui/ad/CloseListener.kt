/*
 * Callback contract returned by NativeAds.loadNativeAd.
 */
package com.melnovio.booster.ui.ad

interface CloseListener {
    fun onClosed()
}

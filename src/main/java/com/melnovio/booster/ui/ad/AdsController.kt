/*
 * Decides whether ads run at all and tears down the native ad helpers. isAdFree reads
 * GreetingSettings.isGreetingDismissed() on every access, with the settings injected lazily from
 * Koin on first use; AdManager's show, wait and load methods check it first.
 */
package com.melnovio.booster.ui.ad

import app.data.repository.GreetingSettings
import org.koin.core.context.KoinContextHandler

object AdsController {

    private val config: GreetingSettings by KoinContextHandler.get().inject()

    /**
     * Destroys both native helpers, then runs whatever close listener AdManager holds.
     */
    fun releaseAds() {
        AdmobNativeUtils.destroy()
        MopubNativeUtils.destroy()
        AdManager.runCloseListener()
    }

    val isAdFree: Boolean get() = config.isGreetingDismissed()
}

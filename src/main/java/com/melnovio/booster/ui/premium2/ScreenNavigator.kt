package com.melnovio.booster.ui.premium2

import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.features.stack.models.StackScreen
import kotlinx.coroutines.a3.f_2
import kotlinx.coroutines.a3.i_2
import kotlinx.coroutines.b3.e_2
import kotlinx.coroutines.b3.g_2

object ScreenNavigator {
    // Capacity -1: conflated, only the latest screen request is kept
    private val screenChannel: f_2<StackScreen> = i_2.c(-1)
    /**
     * screenFlow is built from screenChannel, so showPremium and navigateTo feed one stream.
     */
    val screenFlow: e_2<StackScreen> = g_2.j(screenChannel)
    suspend fun showPremium(from: PremiumFragment.CallFrom) {
        // The event is logged before the screen is sent, tagged with the caller's enum name.
        Analytics.logEvent(
            "SHOW_PREMIUM", "from" to from.name
        )

        screenChannel.A(StackScreen.PREMIUM)
    }

    /**
     * Unlike showPremium, this sends no analytics event.
     */
    suspend fun navigateTo(screen: StackScreen) {
        screenChannel.A(screen)
    }
}

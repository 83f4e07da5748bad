/*
 * Process-wide navigation bus: callers send screen requests into a conflated channel, and
 * collectors of screenFlow receive them; showPremium logs an analytics event before sending.
 */
package com.melnovio.booster.ui.premium2

import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.features.stack.models.StackScreen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object ScreenNavigator {
    // Capacity -1: conflated, only the latest screen request is kept
    private val screenChannel: Channel<StackScreen> = Channel(Channel.CONFLATED)
    /**
     * With receiveAsFlow, several collectors split the requests rather than each one seeing all of
     * them.
     */
    val screenFlow: Flow<StackScreen> = screenChannel.receiveAsFlow()
    suspend fun showPremium(from: PremiumFragment.CallFrom) {
        Analytics.logEvent(
            "SHOW_PREMIUM", "from" to from.name
        )

        screenChannel.send(StackScreen.PREMIUM)
    }

    suspend fun navigateTo(screen: StackScreen) {
        screenChannel.send(screen)
    }
}

package com.melnovio.booster.ui.router

import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Returns the root screen to open in the given stack screen's tab.
 */
interface StackScreenRouterProvider {
    fun getRootScreen(screen: StackScreen): FragmentScreen
}

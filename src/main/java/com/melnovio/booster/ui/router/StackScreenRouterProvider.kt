package com.melnovio.booster.ui.router

import com.melnovio.booster.ui.features.stack.models.StackScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Returns the router to use for the given stack screen.
 */
interface StackScreenRouterProvider {
    fun getScreenRouter(screen: StackScreen): FragmentScreen
}

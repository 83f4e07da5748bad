package com.melnovio.booster.ui.router

import com.melnovio.booster.ui.features.stack.models.StackScreen
import i.e.a.a.p.f_2

/**
 * Returns the router to use for the given stack screen.
 */
interface StackScreenRouterProvider {
    fun getScreenRouter(screen: StackScreen): f_2
}

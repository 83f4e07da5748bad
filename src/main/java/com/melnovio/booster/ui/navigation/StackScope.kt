package com.melnovio.booster.ui.navigation

import com.melnovio.booster.ui.premium2.Labeled

/** The navigation flow of each bottom-navigation stack, as UiModule registers them. */
object StackScope {
    val Home: Labeled = Labeled.Secondary
    val Settings: Labeled = Labeled.Tertiary
    val Premium: Labeled = Labeled.Quaternary
}

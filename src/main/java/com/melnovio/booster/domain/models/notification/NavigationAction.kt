/*
 * Names the two navigation outcomes: close, or go to home.
 */
package com.melnovio.booster.domain.models.notification

enum class NavigationAction {
    CLOSE, NAVIGATE_HOME
}

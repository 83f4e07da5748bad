/*
 * Lists the two status bar looks a controller can switch between.
 */
package com.melnovio.booster.ui.features.main.controllers

enum class StatusBarStyle {
    TRANSPARENT,
    DEFAULT
}

/*
 * Lets a screen host expose one status bar style that callers can read and replace.
 */
package com.melnovio.booster.ui.features.main.controllers

interface StatusBarController {

    var statusBarStyle: StatusBarStyle
}

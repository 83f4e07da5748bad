/*
 * Notification actions; the code, e.g. 2 for FIX, appears in tracking keys.
 */
package com.melnovio.booster.ui.prompt

enum class NotifAction(val code: Int) {
    ABOUT(1),
    FIX(2),
    DONE(3)
}

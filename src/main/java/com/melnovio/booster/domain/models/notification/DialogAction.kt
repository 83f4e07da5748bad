/*
 * Lists the three actions a notification dialog can report.
 */
package com.melnovio.booster.domain.models.notification

enum class DialogAction {
    ABOUT, FIX, DONE
}

/*
 * Actions on the applications screen; each code becomes a tracking-key suffix.
 */
package com.melnovio.booster.ui.prompt

enum class AppsAction(val code: Int) {
    ANALYSE(1),
    PREPARE(2)
}

/*
 * Buttons a prompt offers; names appear verbatim as suffixes in click keys.
 */
package com.melnovio.booster.ui.prompt

enum class PromptAction {
    NEXT, OK, HOME, SKIP, APPLY, CANCEL, CLOSE, BACK, FIX, CLEAR
}

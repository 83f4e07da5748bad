/*
 * Result of AdManager.computeState, which its timed waits poll to decide when to stop waiting.
 */
package com.melnovio.booster.ui.ad

enum class AdState {
    OK, ERROR, NOT_INIT
}

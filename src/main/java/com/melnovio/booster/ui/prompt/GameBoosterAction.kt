/*
 * Game booster actions whose code becomes the suffix of tracking keys.
 */
package com.melnovio.booster.ui.prompt

enum class GameBoosterAction(val code: Int) {
    ANALYSE(1),
    PREPARE(2)
}

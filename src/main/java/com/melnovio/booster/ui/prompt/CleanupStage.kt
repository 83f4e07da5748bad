/*
 * Cleanup flow stages; tracking keys use code, not declaration order or ordinal.
 */
package com.melnovio.booster.ui.prompt

enum class CleanupStage(val code: Int) {
    PREPARE(2),
    FIX(3),
    DONE(4),
    ANALYSE(1),
    NOT_NEED(0)
}

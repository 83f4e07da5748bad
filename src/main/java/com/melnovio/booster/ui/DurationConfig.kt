/*
 * Exposes a fixed duration that returns 9 on every read.
 */
package com.melnovio.booster.ui

internal object DurationConfig {
    val duration: Long
        get() = 9L
}

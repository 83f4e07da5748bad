/*
 * A contract for one parameterless step that returns no result.
 */
package com.melnovio.booster.ui

interface Initializer {
    fun execute()
}

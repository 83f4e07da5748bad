/*
 * Names the optimization phases, including SAFE, which no Stage subclass uses.
 */
package com.melnovio.booster.domain.models.optimization

enum class Phase {
    ANALYSE,SAFE, PREPARE, FIX, DONE
}

/*
 * Names the two ways an optimization flow can exit.
 */
package com.melnovio.booster.domain.models.optimization

enum class ExitAction {
    CLOSE, FINISH
}

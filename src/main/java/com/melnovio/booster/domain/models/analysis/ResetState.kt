/*
 * Carries a single reset signal as a singleton, with no data attached.
 */
package com.melnovio.booster.domain.models.analysis

sealed class ResetState {
    object Reset : ResetState()
}

/*
 * Chooses whether an optimization skips its prepare step or runs it.
 */
package com.melnovio.booster.domain.models.optimization

enum class PrepareMode {
    WITHOUT_PREPARE, COMPLEX
}

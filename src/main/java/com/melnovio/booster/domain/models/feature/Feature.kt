/*
 * next() steps RATING, SPAM_BLOCKER, PREMIUM, then wraps from PREMIUM back to RATING.
 */
package com.melnovio.booster.domain.models.feature

enum class Feature {
    RATING,
    SPAM_BLOCKER,
    PREMIUM;

    fun next(): Feature {
        return when (this) {
            RATING -> SPAM_BLOCKER
            SPAM_BLOCKER -> PREMIUM
            PREMIUM -> RATING
        }
    }
}

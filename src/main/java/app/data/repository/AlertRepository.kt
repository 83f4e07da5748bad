package app.data.repository

import com.melnovio.booster.domain.models.feature.Feature

/**
 * Chooses one Feature alert and saves a blocked state for a given feature.
 */
interface AlertRepository  {
    suspend fun chooseAlert(): Feature?
    suspend fun setBlocked(isBlocked: Boolean, feature: Feature)
}

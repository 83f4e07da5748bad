/*
 * Declares suspending calls that set, choose and refresh the blocked state of each feature.
 */
package interactor.alert.api

import com.melnovio.booster.domain.models.feature.Feature

interface AlertInteractor {
    suspend fun setBlocked(isBlocked: Boolean, feature: Feature)
    suspend fun chooseAlert(): Feature?
    suspend fun update()
}

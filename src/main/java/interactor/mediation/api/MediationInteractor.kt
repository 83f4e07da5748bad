/*
 * Declares one suspending lookup for NativeInfo, which may return null.
 */
package interactor.mediation.api

import com.melnovio.booster.domain.models.NativeInfo

interface MediationInteractor {
    suspend fun getNativeInfo(): NativeInfo?
}

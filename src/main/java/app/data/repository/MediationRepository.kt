package app.data.repository

import com.melnovio.booster.domain.models.NativeInfo

interface MediationRepository {
    /**
     * One snapshot per call; there is no stream of updates.
     */
    suspend fun getNativeInfo(): NativeInfo
}

package app.data.repository

import com.melnovio.booster.domain.models.NativeInfo

interface BatteryRepository {
    /**
     * One snapshot per call; there is no stream of battery updates.
     */
    suspend fun getBatteryInfo(): NativeInfo
}

package app.data.repository

import com.melnovio.booster.domain.models.device.DeviceMemoryModel
import com.melnovio.booster.domain.models.device.DeviceRamModel

/**
 * Storage stats come back as DeviceRamModel, memory stats as DeviceMemoryModel.
 */
interface StatsRepository {
    suspend fun getStorageStats(): DeviceRamModel
    suspend fun getMemoryStats(): DeviceMemoryModel
}

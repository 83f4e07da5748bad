package app.data.repository

import com.melnovio.booster.domain.models.device.DeviceMemoryModel
import com.melnovio.booster.domain.models.device.DeviceRamModel

/**
 * RAM stats come back as DeviceRamModel, memory (storage) stats as DeviceMemoryModel.
 */
interface StatsRepository {
    suspend fun getRamStats(): DeviceRamModel
    suspend fun getMemoryStats(): DeviceMemoryModel
}

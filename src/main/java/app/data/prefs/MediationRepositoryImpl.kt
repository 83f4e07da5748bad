package app.data.prefs

import app.network.api.MediationApi
import app.network.model.MediationResponse
import app.data.repository.BatteryRepository
import com.melnovio.booster.domain.models.NativeInfo

/**
 * Implements BatteryRepository, yet the NativeInfo comes from the mediation API; request failures
 * propagate to the caller.
 */
internal class MediationRepositoryImpl(private val mediationApi: MediationApi) : BatteryRepository {
    override suspend fun getBatteryInfo(): NativeInfo {
        val response = mediationApi.mediation()
        return MediationResponse.transform(response)
    }
}

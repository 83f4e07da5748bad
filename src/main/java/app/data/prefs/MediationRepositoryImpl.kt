package app.data.prefs

import app.network.api.MediationApi
import app.network.model.MediationResponse
import app.data.repository.MediationRepository
import com.melnovio.booster.domain.models.NativeInfo

/**
 * The NativeInfo comes from the mediation API; request failures
 * propagate to the caller.
 */
internal class MediationRepositoryImpl(private val mediationApi: MediationApi) : MediationRepository {
    override suspend fun getNativeInfo(): NativeInfo {
        val response = mediationApi.mediation()
        return MediationResponse.transform(response)
    }
}

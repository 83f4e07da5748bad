package interactor.mediation

import app.data.repository.BatteryRepository
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.NativeInfo
import interactor.mediation.api.MediationInteractor
import kotlinx.coroutines.b1
import kotlinx.coroutines.withContext

class MediationInteractorImpl(
    private val mediationRepository: BatteryRepository,
    private val userRepository: GreetingSettings
) : MediationInteractor {
    /**
     * The premium check sits outside the try, so a failure there propagates to the caller.
     */
    override suspend fun getNativeInfo(): NativeInfo? {
        return withContext(b1.b()) {
            // Premium users get no native info
            if (userRepository.isPremium()) return@withContext null
            // Any Throwable from the read becomes NativeInfo.EMPTY, so null means only premium.
            try {
                mediationRepository.getBatteryInfo()
            } catch (e: Throwable) {
                NativeInfo.EMPTY
            }
        }
    }
}

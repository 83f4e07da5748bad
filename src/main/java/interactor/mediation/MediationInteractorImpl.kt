package interactor.mediation

import app.data.repository.MediationRepository
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.NativeInfo
import interactor.mediation.api.MediationInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediationInteractorImpl(
    private val mediationRepository: MediationRepository,
    private val userRepository: GreetingSettings
) : MediationInteractor {
    /**
     * The premium check sits outside the try, so a failure there propagates to the caller.
     */
    override suspend fun getNativeInfo(): NativeInfo? {
        return withContext(Dispatchers.IO) {
            // Premium users get no native info
            if (userRepository.isGreetingDismissed()) return@withContext null
            // Any Throwable from the read becomes the default, so null means only premium.
            try {
                mediationRepository.getNativeInfo()
            } catch (e: Throwable) {
                NativeInfo.createDefault()
            }
        }
    }
}

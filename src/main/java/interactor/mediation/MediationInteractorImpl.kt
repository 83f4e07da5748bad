package interactor.mediation

import app.data.repository.BatteryRepository
import app.data.repository.GreetingSettings
import com.melnovio.booster.domain.models.NativeInfo
import app.apps.source.AppsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediationInteractorImpl(
    private val mediationRepository: BatteryRepository,
    private val userRepository: GreetingSettings
) : AppsSource {
    /**
     * The premium check sits outside the try, so a failure there propagates to the caller.
     */
    override suspend fun fetchAppInfo(): NativeInfo? {
        return withContext(Dispatchers.IO) {
            // Premium users get no native info
            if (userRepository.isGreetingDismissed()) return@withContext null
            // Any Throwable from the read becomes the default, so null means only premium.
            try {
                mediationRepository.getBatteryInfo()
            } catch (e: Throwable) {
                NativeInfo.createDefault()
            }
        }
    }
}

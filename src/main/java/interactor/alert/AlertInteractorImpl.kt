package interactor.alert

import app.data.repository.GreetingSettings
import app.data.repository.NotificationRepository
import app.data.repository.SettingsRepository
import com.melnovio.booster.domain.models.feature.Feature
import interactor.alert.api.AlertInteractor
import kotlinx.coroutines.b1
import kotlinx.coroutines.withContext

class AlertInteractorImpl(
    private val alertRepository: SettingsRepository,
    private val userRepository: GreetingSettings,
    private val appsNotificationRepository: NotificationRepository,
) : AlertInteractor {
    /**
     * Stores isBlocked as the setting for feature; runs on the b1.b() context.
     */
    override suspend fun setBlocked(isBlocked: Boolean, feature: Feature): Unit = withContext(b1.b()) {
        alertRepository.saveSetting(isBlocked, feature)
    }

    override suspend fun call(): Feature = withContext(b1.b()) {
        alertRepository.loadSetting()
    }

    /**
     * Saves the PREMIUM setting before SPAM_BLOCKER; if the second read throws, the first value
     * stays saved.
     */
    override suspend fun update(): Unit = withContext(b1.b()) {
        val hasNotificationAccess = userRepository.isPremium()
        alertRepository.saveSetting(hasNotificationAccess, Feature.PREMIUM)

        val appsBlocked = appsNotificationRepository.isNotificationPinned()
        alertRepository.saveSetting(appsBlocked, Feature.SPAM_BLOCKER)
    }

}

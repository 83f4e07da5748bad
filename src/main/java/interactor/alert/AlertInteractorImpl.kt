/*
 * Passes feature blocking state through to an alert repository, running each call on
 * Dispatchers.IO. update reads two flags from other repositories and stores each one as the
 * blocked state of one feature.
 */
package interactor.alert

import app.data.repository.GreetingSettings
import app.data.repository.NotificationRepository
import app.data.repository.AlertRepository
import com.melnovio.booster.domain.models.feature.Feature
import interactor.alert.api.AlertInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlertInteractorImpl(
    private val alertRepository: AlertRepository,
    private val userRepository: GreetingSettings,
    private val appsNotificationRepository: NotificationRepository,
) : AlertInteractor {
    /**
     * Stores isBlocked as the setting for feature; runs on the Dispatchers.IO context.
     */
    override suspend fun setBlocked(isBlocked: Boolean, feature: Feature): Unit = withContext(Dispatchers.IO) {
        alertRepository.setBlocked(isBlocked, feature)
    }

    /**
     * The repository decides which feature is returned and whether the result is null.
     */
    override suspend fun chooseAlert(): Feature? = withContext(Dispatchers.IO) {
        alertRepository.chooseAlert()
    }

    override suspend fun update(): Unit = withContext(Dispatchers.IO) {
        val hasNotificationAccess = userRepository.isGreetingDismissed()
        // The PREMIUM flag is written before the listener check runs, so if hasListenerAccess
        // throws, PREMIUM is already updated and SPAM_BLOCKER keeps its old value.
        alertRepository.setBlocked(hasNotificationAccess, Feature.PREMIUM)

        val hasListenerAccess = appsNotificationRepository.hasListenerAccess()
        alertRepository.setBlocked(hasListenerAccess, Feature.SPAM_BLOCKER)
    }

}

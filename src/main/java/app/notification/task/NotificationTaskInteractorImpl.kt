/*
 * Runs a repository app lookup when the returned flow is collected, then reports the work as
 * finished with a single Reset state.
 */
package app.notification.task

import app.data.repository.AppsRepository
import app.notification.task.api.NotificationTaskInteractor
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.notification.Trigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationTaskInteractorImpl(
    private val appsRepository: AppsRepository
) : NotificationTaskInteractor {

    override fun fix(task: Trigger): Flow<ResetState> {
        // Nothing runs until the flow is collected, and each new collection repeats the repository
        // call.
        return flow {
            appsRepository.getAppsByPackages(null)
            // Reset comes only after the repository call returns, so an exception there ends the
            // flow without emitting it.
            emit(ResetState.Reset)
        }
    }
}

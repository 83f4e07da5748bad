/*
 * Declares the contract for carrying out a notification trigger as a flow of reset states.
 */
package app.notification.task.api

import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.notification.Trigger
import kotlinx.coroutines.flow.Flow

interface NotificationTaskInteractor {
    fun fix(task: Trigger): Flow<ResetState>
}

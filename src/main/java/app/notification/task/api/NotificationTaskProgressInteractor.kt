/*
 * Declares a dialog's current step, a stream of one-off navigation events, and calls that advance
 * the dialog, reset it or leave it.
 */
package app.notification.task.api

import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.notification.NavigationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NotificationTaskProgressInteractor {
    val screenState: StateFlow<DialogAction>
    val navigationEvents: Flow<NavigationAction>
    suspend fun emitNavigationEvent()
    suspend fun complete(current: DialogAction)
    fun reset()
}

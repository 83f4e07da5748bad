/*
 * App-wide bus that carries AppAction values from tasks to any collectors of actionFlow.
 */
package app.usecase.action

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ActionBus {
    /**
     * Has no replay and no buffer, so emit waits until every current subscriber has taken the
     * action. With no subscribers, the action is dropped.
     */
    private val actionChannel = MutableSharedFlow<AppAction>()
    val actionFlow: SharedFlow<AppAction> = actionChannel.asSharedFlow()

    suspend fun dispatch(action: AppAction) {
        actionChannel.emit(action)
    }
}

/*
 * Drives a three-step dialog (ABOUT, then FIX, then DONE) held in a state flow, and sends one-off
 * navigation events through a channel. The UI reads screenState, calls complete after each step,
 * and collects navigationEvents to leave the dialog. reset returns the dialog to its first step.
 */
package app.notification.task

import app.notification.task.api.NotificationTaskProgressInteractor
import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.notification.NavigationAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class NotificationTaskProgressInteractorImpl : NotificationTaskProgressInteractor {
    private val state = MutableStateFlow(DialogAction.ABOUT)
    private val stateFlow = state.asStateFlow()
    /**
     * The channel is built with no capacity argument, so it is a rendezvous channel and send
     * suspends until a collector receives the event.
     */
    private val eventChannel = Channel<NavigationAction>()
    /**
     * receiveAsFlow hands each event to only one collector, so events are not broadcast to several
     * screens.
     */
    private val events = eventChannel.receiveAsFlow()

    override val navigationEvents: Flow<NavigationAction> = events

    override suspend fun emitNavigationEvent() {
        // Leaving after the last step goes home, and leaving at any earlier step only closes the
        // dialog.
        if (stateFlow.value == DialogAction.DONE) {
            eventChannel.send(NavigationAction.NAVIGATE_HOME)
        } else {
            eventChannel.send(NavigationAction.CLOSE)
        }
    }

    override val screenState: StateFlow<DialogAction> = stateFlow

    override suspend fun complete(current: DialogAction) {
        // The next step is picked from the argument, not from the stored state, so complete(FIX)
        // moves to DONE even while the state is still ABOUT.
        when (current) {
            DialogAction.ABOUT -> state.value = DialogAction.FIX
            DialogAction.FIX -> state.value = DialogAction.DONE
            DialogAction.DONE -> eventChannel.send(NavigationAction.NAVIGATE_HOME)
        }
    }

    override fun reset() {
        state.value = DialogAction.ABOUT
    }
}

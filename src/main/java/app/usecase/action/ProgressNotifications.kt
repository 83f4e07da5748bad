/*
 * Holds two separate progress streams, each a conflated channel exposed as a Flow.
 */
package app.usecase.action

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object ProgressNotifications {
    /**
     * CONFLATED means send never suspends and only the newest unread value is kept. receiveAsFlow
     * hands each value to just one collector.
     */
    val progressChannel: Channel<ProgressNotification> = Channel(Channel.CONFLATED)
    val progressFlow: Flow<ProgressNotification> = progressChannel.receiveAsFlow()
    val notificationChannel: Channel<ProgressNotification> = Channel(Channel.CONFLATED)
    val notificationFlow: Flow<ProgressNotification> = notificationChannel.receiveAsFlow()
}

package app.domain.tasks.base

import app.usecase.action.ProgressNotifications
import app.usecase.action.toNotification
import com.melnovio.booster.domain.models.FileSystemItem
import kotlinx.coroutines.delay

// Announces each element as progress, pausing between them by a delay derived from the list size.
suspend fun TaskUseCase.fakeFixElements(list: List<FileSystemItem>) {
    if (list.isEmpty()) return
    val minTime = 10000L
    var delay = minTime / list.size
    if (delay > 2000) {
        delay = 1000
    } else if (delay < 50) {
        delay = 40
    }
    list.forEach {
        ProgressNotifications.progressChannel.send(it.toNotification())
        delay(delay)
    }
}

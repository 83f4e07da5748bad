/*
 * Lists game apps as a task that can always run. Its fix step launches rather than removes: it
 * posts an OpenApp action for the one chosen game's package on ActionBus, and collectors of
 * actionFlow act on it.
 */
package app.domain.tasks

import app.data.repository.GamesRepository
import app.domain.tasks.base.TaskUseCase
import app.usecase.action.ActionBus
import app.usecase.action.AppAction
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.domain.models.castToApp

class GameBoosterTask(
    private val gamesRepository: GamesRepository,
) : TaskUseCase {
    override suspend fun canRun(): Boolean {
        return true
    }

    override suspend fun analyse(): List<FileSystemItem> {
        return gamesRepository.getGameApps()
    }

    override suspend fun fix(elements: List<FileSystemItem>) {
        // Batches of more than one item fail here, before any action is posted.
        check(elements.size <= 1) { "$category cannot fix more than one application" }
        ActionBus.dispatch(AppAction.OpenApp(elements[0].castToApp().packageApp))
    }

    val category = TaskType.GAME_BOOSTER
}

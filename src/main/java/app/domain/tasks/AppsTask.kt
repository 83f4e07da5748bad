/*
 * Offers installed apps as a task that is always runnable. The fix step does not uninstall
 * anything itself. It takes the one chosen app and posts a DeleteApp action with its package name
 * on ActionBus, and the action is handled by collectors of actionFlow.
 */
package app.domain.tasks

import app.data.repository.AppsRepository
import app.domain.tasks.base.TaskUseCase
import app.usecase.action.ActionBus
import app.usecase.action.AppAction
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.domain.models.castToApp

class AppsTask(
    private val appsRepository: AppsRepository,
) : TaskUseCase {

    override suspend fun canRun(): Boolean = true

    override suspend fun analyse(): List<FileSystemItem> {
        // Passes null rather than a package list to get the app set this task shows.
        return appsRepository.getAppsByPackages(null)
    }

    override suspend fun fix(items: List<FileSystemItem>) {
        // The check rejects any batch of more than one item before anything is posted.
        check(items.size <= 1) {
            "$category cannot fix more than one application"
        }
        ActionBus.dispatch(AppAction.DeleteApp(items[0].castToApp().packageApp))
    }

    /**
     * Used here only to name the task in the check's error message.
     */
    val category = TaskType.APPLICATIONS
}

/*
 * Builds one TaskUseCase per TaskType from shared repositories, so callers can look up a task by
 * its type. Each call constructs new instances, but every task that needs a repository receives
 * the same object. GameBoosterTask gets only the games repository and AppsTask only the apps
 * repository, while the garbage repository goes just to JunkFilesTask.
 */
package app.domain.tasks.factory

import app.data.repository.AppsRepository
import app.data.repository.GamesRepository
import app.data.repository.GarbageRepository
import app.data.repository.TaskInfoRepository
import app.domain.tasks.AppsTask
import app.domain.tasks.BatteryTask
import app.domain.tasks.GameBoosterTask
import app.domain.tasks.JunkFilesTask
import app.domain.tasks.OptimizationAppsTask
import app.domain.tasks.OptimizationTaskUseCase
import app.domain.tasks.RamTask
import app.domain.tasks.base.TaskUseCase
import com.melnovio.booster.domain.models.task.TaskType

object TaskUseCaseFactory {

    fun createUseCases(garbageRepository: GarbageRepository,
                       appsRepository: AppsRepository,
                       taskInfoRepository: TaskInfoRepository,
                       gamesRepository: GamesRepository): HashMap<TaskType, TaskUseCase> {
        // The returned HashMap is mutable, and looking up a type that is not listed here yields
        // null.
        return hashMapOf(
            TaskType.OPTIMIZATION to OptimizationTaskUseCase(taskInfoRepository, appsRepository),
            TaskType.JUNK to JunkFilesTask(garbageRepository, taskInfoRepository, appsRepository),
            TaskType.RAM to RamTask(taskInfoRepository, appsRepository),
            TaskType.OPTIMIZATION_APPS to OptimizationAppsTask(taskInfoRepository, appsRepository),
            TaskType.GAME_BOOSTER to GameBoosterTask(gamesRepository),
            TaskType.APPLICATIONS to AppsTask(appsRepository),
            TaskType.BATTERY to BatteryTask(taskInfoRepository, appsRepository)
        )
    }
}

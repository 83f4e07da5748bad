/*
 * Skeleton for category-based tasks: a subclass gives a TaskType and a per-element fix step, and
 * every inherited operation keys both repositories by that type. analyse returns an empty list
 * unless the task is enabled. fix runs the subclass step first, then updates the app records and
 * then the task info.
 */
package app.domain.tasks.base

import app.data.repository.AppsRepository
import app.data.repository.TaskInfoRepository
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.task.TaskType

abstract class BaseTaskUseCase(
    private val taskInfoRepository: TaskInfoRepository,
    private val appsRepository: AppsRepository) : TaskUseCase {

    abstract suspend fun fixElements(list: List<FileSystemItem>)
    abstract fun getCategory(): TaskType

    override suspend fun canRun(): Boolean {
        return taskInfoRepository.isTaskEnabled(getCategory())
    }

    override suspend fun analyse(): List<FileSystemItem> {
        if (!canRun()) {
            return emptyList()
        }
        return appsRepository.getAppsByCategory(getCategory())
    }

    override suspend fun fix(list: List<FileSystemItem>) {
        fixElements(list)
        appsRepository.updateAppCategory(getCategory())
        taskInfoRepository.updateTaskInfo(getCategory())
    }

}

/*
 * Runs the junk-cleaning task, gated by the task-enabled flag kept in TaskInfoRepository. Analysis
 * merges junk files with the apps stored under the JUNK category. Fixing splits the chosen items
 * by type: apps go to fakeFixElements, and junk files are announced one at a time on the progress
 * channel and then deleted. Afterwards the JUNK category's app data and task info are updated.
 */
package app.domain.tasks

import app.data.repository.AppsRepository
import app.data.repository.GarbageRepository
import app.data.repository.TaskInfoRepository
import app.domain.tasks.base.TaskUseCase
import app.domain.tasks.base.fakeFixElements
import app.usecase.action.ProgressNotifications
import app.usecase.action.toNotification
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.domain.models.task.TaskType

class JunkFilesTask(
    private val garbageRepository: GarbageRepository,
    private val taskInfoRepository: TaskInfoRepository,
    private val appsRepository: AppsRepository,
) : TaskUseCase {

    override suspend fun canRun(): Boolean {
        return taskInfoRepository.isTaskEnabled(category)
    }

    override suspend fun analyse(): List<FileSystemItem> {
        // A disabled task reports no items and never queries the repositories.
        if (!canRun()) return emptyList()
        val junkFiles = garbageRepository.getJunkFiles()
        val apps: List<ApplicationInfoModel> = appsRepository.getAppsByCategory(category)
        // Junk files come first and apps after them, so with 3 junk files and 2 apps the list has
        // 5 items with the apps at positions 3 and 4.
        return junkFiles + apps
    }

    override suspend fun fix(items: List<FileSystemItem>) {
        // Items that are neither ApplicationInfoModel nor JunkItem fall into neither list and are
        // ignored.
        val apps = items.filterIsInstance<ApplicationInfoModel>()
        val junkFiles = items.filterIsInstance<JunkItem>()
        if (apps.isNotEmpty()) {
            fakeFixElements(apps)
        }
        junkFiles.forEach {
            // The notification is sent before the delete call. The channel is conflated, so a slow
            // reader sees only the latest file, not every one.
            ProgressNotifications.progressChannel.send(it.toNotification())
            garbageRepository.deleteJunkFile(it)
        }
        // Both updates run even when the item list is empty, and they run only after every junk
        // file has been deleted without error.
        appsRepository.updateAppCategory(category)
        taskInfoRepository.updateTaskInfo(category)
    }

    val category = TaskType.JUNK
}

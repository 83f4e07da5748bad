/*
 * Supplies installed-app lists through AppInfoUtil and keeps a per-task selection of apps in the
 * AppsByTask data source. For a task type, a stored selection is replayed as progress
 * notifications and returned. Otherwise a random subset of apps with a nonzero cache is picked,
 * stored and returned. updateAppCategory clears the stored selection, so the next call for that
 * task picks again.
 */
package app.data.prefs

import android.content.Context
import app.booster.cleaner.AppsByTask
import app.data.files.AppInfoUtil
import app.data.repository.AppsRepository
import app.usecase.action.ProgressNotifications
import app.usecase.action.toNotification
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * @see AppsRepository
 */
internal class AppsRepositoryImpl(private val context: Context,
                                  private val dataSource: AppsByTask
) : AppsRepository {

    override suspend fun getAllApps() = AppInfoUtil.getAppsInfo(context, null, false).toList()
    override suspend fun getAppsByPackages(packages: List<String>?) = AppInfoUtil.getAppsInfo(context, packages, true).toList()

    override suspend fun getAppsByCategory(taskType: TaskType): List<ApplicationInfoModel> {
        val data = dataSource.getApps(taskType)

        // Each stored app is sent to the progress channel with a 5 ms pause between sends, so a
        // listener receives them one at a time.
        if (data.isNotEmpty()) {
            data.forEach { app ->
                delay(5)
                ProgressNotifications.progressChannel.send(app.toNotification())
            }
            return data.toList()
        }

        val apps = AppInfoUtil.getAppsInfo(context, null, true)

        // Only every ratio-th app is kept; the ratio is random (upper bound exclusive) for larger lists
        val ratio = when {
            apps.size <= 20 -> 1
            apps.size <= 40 -> Random.nextInt(1, 2)
            apps.size <= 60 -> Random.nextInt(1, 3)
            else -> Random.nextInt(1, 4)
        }

        // Example: with 10 cached apps after shuffling and a ratio of 3, indices 0, 3, 6 and 9 are
        // kept. Those 4 apps are then sorted by descending cacheSize.
        val newData = apps
                .filter { it.cacheSize > 0 }
                .shuffled()
                .filterIndexed { index, _ -> index % ratio == 0 }
                .sortedWith(ApplicationInfoComparator())
                .toSet()

        dataSource.addApps(taskType, newData)

        return newData.toList()
    }

    override suspend fun updateAppCategory(taskType: TaskType) {
        dataSource.removeApps(taskType)
    }

}

/*
 * Keeps an in-memory map from each task type to the set of apps gathered for it.
 */
package app.booster.cleaner

import android.content.Context
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.task.TaskType

class AppsByTask(context: Context) {

    private val appsByTask = hashMapOf<TaskType, MutableSet<ApplicationInfoModel>>()

    fun addApps(task: TaskType, apps: Set<ApplicationInfoModel>) {
        // Merges into an existing set, or otherwise stores a mutable copy so later additions never
        // touch the caller's set.
        appsByTask[task]?.addAll(apps) ?: appsByTask.put(task, apps.toMutableSet())
    }

    fun getApps(
        task: TaskType
    ): Set<ApplicationInfoModel> = appsByTask[task] ?: setOf()

    /**
     * Returns the removed set, or null when the task had none.
     */
    fun removeApps(task: TaskType): Set<ApplicationInfoModel>? = appsByTask.remove(task)
}

/*
 * Declares per-category checks of whether a task is enabled, and a per-category info update.
 */
package app.data.repository

import com.melnovio.booster.domain.models.task.TaskType

interface TaskInfoRepository {
    suspend fun isTaskEnabled(taskType: TaskType): Boolean
    suspend fun updateTaskInfo(taskType: TaskType)
}

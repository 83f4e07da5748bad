/*
 * Exposes TaskInfoStore as a TaskInfoRepository. A task counts as enabled when its stored score
 * reaches a fixed threshold.
 */
package app.data.prefs

import app.booster.cleaner.TaskInfoStore
import app.data.repository.TaskInfoRepository
import com.melnovio.booster.domain.models.task.TaskType

class TaskInfoRepositoryImpl(private val dataSource: TaskInfoStore) :
    TaskInfoRepository {

    override suspend fun isTaskEnabled(taskType: TaskType): Boolean {
        val score = dataSource.computeTaskScore(taskType)
        // The threshold is inclusive: a score of 1.5 enables the task and 1.49 does not.
        return score >= 1.5f
    }

    override suspend fun updateTaskInfo(taskType: TaskType) {
        dataSource.markExecuted(taskType)
    }
}

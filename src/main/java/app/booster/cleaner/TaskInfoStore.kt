/*
 * Records when each task type last ran and turns that time into a score. markExecuted stamps the
 * current time under a per-type key, and computeTaskScore reads it back to measure how overdue the
 * task is.
 */
package app.booster.cleaner

import android.content.Context
import androidx.core.content.edit
import com.melnovio.booster.domain.models.task.TaskType
import java.util.concurrent.TimeUnit

class TaskInfoStore(private val context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences("TASK_INFO_STORAGE", Context.MODE_PRIVATE)
    }

    companion object TaskInfoKeys {

        fun lastRunKey(taskModel: TaskType): String {
            return "KEY_DATE-${taskModel.name}"
        }
    }

    // A task that never ran scores its base value; otherwise its hourly rate times the hours since the last run.
    fun computeTaskScore(task: TaskType): Int {

        val lastRunMillis = preferences.getLong(TaskInfoKeys.lastRunKey(task), 0L)

        if (lastRunMillis == 0L) return task.value

        // toHours truncates, so a run 5.9 hours ago counts as 5 hours, and a run less than an hour
        // ago scores 0.
        val hoursLastRun = TimeUnit.MILLISECONDS.toHours(
            System.currentTimeMillis() - lastRunMillis
        ).toInt()

        val taskPriority = TaskType.calculateUnits(task)

        return hoursLastRun * taskPriority
    }

    fun markExecuted(task: TaskType) {
        preferences.edit {
            putLong(TaskInfoKeys.lastRunKey(task), System.currentTimeMillis())
        }
    }
}

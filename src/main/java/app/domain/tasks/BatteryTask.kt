/*
 * Battery task built on BaseTaskUseCase. It supplies the BATTERY category, and its fix step is
 * handed to the shared fakeFixElements helper with the same item list.
 */
package app.domain.tasks

import app.data.repository.AppsRepository
import app.data.repository.TaskInfoRepository
import app.domain.tasks.base.BaseTaskUseCase
import app.domain.tasks.base.fakeFixElements
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.task.TaskType

class BatteryTask(
    taskInfoRepository: TaskInfoRepository,
    appsRepository: AppsRepository,
) : BaseTaskUseCase(taskInfoRepository, appsRepository) {

    override suspend fun fixElements(items: List<FileSystemItem>) {
        return fakeFixElements(items)
    }

    override fun getCategory() = TaskType.BATTERY
}

/*
 * Supplies TaskType.OPTIMIZATION as the category that the inherited flow uses for the enablement
 * check, the app lookup and the post-fix updates. Its element step only sends paced progress
 * notifications through fakeFixElements before those updates run.
 */
package app.domain.tasks

import app.data.repository.AppsRepository
import app.data.repository.TaskInfoRepository
import app.domain.tasks.base.BaseTaskUseCase
import app.domain.tasks.base.fakeFixElements
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.task.TaskType

class OptimizationTaskUseCase : BaseTaskUseCase {

    private val category = TaskType.OPTIMIZATION

    constructor(taskInfoRepository: TaskInfoRepository, appsRepository: AppsRepository) : super(taskInfoRepository, appsRepository)

    override suspend fun fixElements(list: List<FileSystemItem>) {
        fakeFixElements(list)
    }

    override fun getCategory(): TaskType = category
}

/*
 * A contract for two TaskType-keyed queries that return Flows: one yields ElementsState for a
 * task's details, the other yields ResetState for acting on a caller-given list of FileSystemItem.
 */
package app.domain.interactors.task.api

import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.flow.Flow

/**
 * Streams per-task results; observeAppState also takes the packages to act on.
 */
interface TaskInteractor {
    fun observeAppDetails(type: TaskType): Flow<ElementsState>
    fun observeAppState(
        category: TaskType,
        packages: List<FileSystemItem>,
    ): Flow<ResetState>

}

/*
 * Exposes each task's use case as cold flows: one applies a fix to given elements and signals a
 * reset, the other analyses after a short delay and reports the elements with a size summary.
 */
package app.domain.interactors.task

import app.domain.interactors.task.api.TaskInteractor
import app.domain.tasks.base.TaskUseCase
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.analysis.SizeState
import com.melnovio.booster.domain.models.size
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskInteractorImpl(
    private val useCases: HashMap<TaskType, TaskUseCase>
) : TaskInteractor {

    /**
     * For APPLICATIONS, items of size 10 and 30 give Size(40); any task other than GAME_BOOSTER
     * and APPLICATIONS throws.
     */
    private fun computeResult(task: TaskType, elements: List<FileSystemItem>): SizeState {
        return when (task) {
            TaskType.GAME_BOOSTER -> SizeState.Idle
            TaskType.APPLICATIONS -> SizeState.Size(elements.sumOf { it.size() })
            else -> throw IllegalStateException("$task not supported")
        }
    }

    override fun observeAppState(task: TaskType, elements: List<FileSystemItem>): Flow<ResetState> = flow {
        // Reset is emitted even when no use case is registered for the task.
        useCases[task]?.fix(elements)
        emit(ResetState.Reset)
    }

    override fun observeAppDetails(task: TaskType): Flow<ElementsState> = flow {
        delay(250)
        val result = useCases[task]?.analyse()
        // With no use case, nothing is emitted; an empty result yields Empty without calling
        // computeResult.
        if (result != null) {
            val appState = if (result.isNotEmpty()) ElementsState.Elements(result, computeResult(task, result)) else ElementsState.Empty
            emit(appState)
        }
    }

}

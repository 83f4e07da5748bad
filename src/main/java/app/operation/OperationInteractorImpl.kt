/*
 * Maps each task type of an optimization to a use case, which can either analyse files or fix
 * them. observeSummary collects what the tasks find and adds up the total size. observeResults
 * runs the fixes on a given list of items. Both return cold flows that emit once, and task types
 * with no registered use case are skipped.
 */
package app.operation

import app.domain.tasks.base.TaskUseCase
import app.operation.progress.contract.OperationRepository
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.size
import com.melnovio.booster.domain.models.analysis.ElementsState
import com.melnovio.booster.domain.models.analysis.ResetState
import com.melnovio.booster.domain.models.analysis.SizeState
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OperationInteractorImpl(private val useCases: HashMap<TaskType, TaskUseCase>) : OperationRepository {

    override fun observeResults(operation: OptimizationType, elements: List<FileSystemItem>): Flow<ResetState> {
        return flow {
            // Fixes run one after another in the order of operation.tasks, and each one gets the
            // same full item list.
            operation.tasks.forEach { taskType ->
                useCases[taskType]?.fix(elements)
            }
            emit(ResetState.Reset)
        }
    }

    override fun observeSummary(operation: OptimizationType): Flow<ElementsState> {
        return flow {
            // Waits 250 ms before any analysis starts, so the first value comes no sooner than
            // that.
            delay(250)
            val items = ArrayList<FileSystemItem>()
            // Items are added in task order, so a task type listed twice is analysed twice and its
            // items are counted twice.
            operation.tasks.forEach { taskType ->
                val useCase = useCases[taskType]
                if (useCase != null) {
                    items.addAll(useCase.analyse())
                }
            }

            // For example, items of size 100 and 50 give Size(150).
            val sizes = items.sumOf { it.size() }
            // When no task finds anything, Empty is emitted instead of a zero size.
            emit(if (items.isEmpty()) ElementsState.Empty else ElementsState.Elements(items, SizeState.Size(sizes)))
        }
    }
}

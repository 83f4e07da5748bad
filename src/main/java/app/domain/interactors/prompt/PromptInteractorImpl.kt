/*
 * Builds, on the IO dispatcher, the list of prompts: one Operation state for each optimization
 * type other than BATTERY that has a runnable use case, then Idle while the greeting is not
 * dismissed.
 */
package app.domain.interactors.prompt

import app.data.repository.GreetingSettings
import app.domain.interactors.prompt.api.PromptInteractor
import app.domain.tasks.base.TaskUseCase
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.domain.models.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PromptInteractorImpl(private val useCases: HashMap<TaskType, TaskUseCase>, private val userRepository: GreetingSettings) :
    PromptInteractor {

    override suspend fun getAllPrompts(): List<OperationState> = withContext(Dispatchers.IO) {
        val prompts = mutableListOf<OperationState>()

        // Keep the types that have at least one matching use case able to run
        OptimizationType.values()
            .filter { it != OptimizationType.BATTERY }
            .filter {
                // A type is kept only when some use case keyed by one of its tasks returns true
                // from canRun(); types with no registered use case drop out.
                useCases.filter { useCase -> it.tasks.contains(useCase.key) }
                    .isNotEmpty() && useCases
                    .filter { useCase -> it.tasks.contains(useCase.key) }
                    .values
                    .any { task -> task.canRun() }
            }
            .forEach { prompts.add(OperationState.Operation(it)) }

        // Idle is always appended after the operation prompts, which follow the declaration order
        // of OptimizationType.
        if (!userRepository.isGreetingDismissed()) {
            prompts.add(OperationState.Idle)
        }

        return@withContext prompts
    }

}

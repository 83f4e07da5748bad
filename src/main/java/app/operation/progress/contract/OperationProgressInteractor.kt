/*
 * Declares how a caller follows an operation's phase and exit events, reports finished stages, and
 * fetches each phase's input data.
 */
package app.operation.progress.contract

import com.melnovio.booster.domain.models.optimization.ExitAction
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.domain.models.optimization.ProgressState
import com.melnovio.booster.domain.models.optimization.Stage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * управляет шагами операции и передачей данных между ними
 */
interface OperationProgressInteractor {

    val stepStateFlow: StateFlow<Phase>

    val events: Flow<ExitAction>

    suspend fun cancel()

    suspend fun completeStep(stage: Stage)

    /**
     * возвращает данные текущей операции
     */
    suspend fun <T : ProgressState> getOutData(phase: Phase): T

    /**
     * Picks the phase order for the given type and restarts progress from the analyse phase.
     */
    fun setMode(model: OptimizationType)

}

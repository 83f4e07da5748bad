/*
 * Runs an operation as a sequence of phases: analyse, then an optional prepare, then fix. Callers
 * report each finished Stage to completeStep, which stores it and moves stepStateFlow to the next
 * Phase. Each phase then pulls its input from getOutData, which is built from the stages stored so
 * far. setMode resets the run and decides whether the prepare phase is used, so it should come
 * before the first completeStep. cancel and an auto-finishing Done stage report the end of the run
 * through events.
 */
package app.operation

import app.operation.progress.contract.OperationProgressInteractor
import com.melnovio.booster.domain.models.optimization.ExitAction
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.domain.models.optimization.PrepareMode
import com.melnovio.booster.domain.models.optimization.ProgressState
import com.melnovio.booster.domain.models.optimization.Stage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.atomic.AtomicBoolean

class OperationProgressInteractorImpl() : OperationProgressInteractor {

    /**
     * сейчас анализируем, готовим и очищаем по порядку; с помощью completeStep() и getOutData() между шагами передаются данные
     */
    private val stepState = MutableStateFlow(Phase.ANALYSE)
    /**
     * Read-only view for collectors; as a StateFlow it only re-emits when the phase actually
     * changes.
     */
    override val stepStateFlow: StateFlow<Phase> = stepState.asStateFlow()

    /**
     * A rendezvous channel, so each send suspends until a collector of events takes the value, and
     * each value reaches only one collector.
     */
    private val eventChannel = Channel<ExitAction>()

    // события о закрытии и завершении операции
    override val events: Flow<ExitAction> = eventChannel.receiveAsFlow()

    // пройденные шаги с их данными
    private val completedSteps = hashSetOf<Stage>()
    /**
     * Only read to add context to error messages; nothing here resets it.
     */
    private val canceled = AtomicBoolean(false)
    /**
     * Stays COMPLEX until setMode is called.
     */
    private var mode: PrepareMode = PrepareMode.COMPLEX

    override suspend fun cancel() {
        canceled.set(true)
        clearCompletedSteps()
        // Suspends until CLOSE is received, so cancel does not return before then.
        eventChannel.send(ExitAction.CLOSE)
    }

    /**
     * переход к следующему шагу
     */
    override suspend fun completeStep(stage: Stage) {
        // Done stages are stored too, but they are cleared right after in the branch below.
        completedSteps.add(stage)
        if (stage is Stage.Done) {
            // FINISH is sent before the stored stages are cleared, and the phase is left at DONE.
            if (stage.autoFinish) eventChannel.send(ExitAction.FINISH)
            clearCompletedSteps()
        } else {
            val newState = when (stage) {
                is Stage.Analyse -> {
                    // An analysis that finds no elements ends the run in SAFE, and no input is
                    // ever built for prepare or fix.
                    if (stage.elements.isEmpty()) Phase.SAFE
                    else {
                        // In WITHOUT_PREPARE mode, a non-empty analysis goes straight to FIX, so
                        // no Prepare stage is ever stored.
                        if (mode == PrepareMode.COMPLEX) Phase.PREPARE
                        else Phase.FIX
                    }
                }
                is Stage.Prepare -> Phase.FIX
                is Stage.Fix -> Phase.DONE
                else -> throw IllegalStateException("Для этой outData [$stage] нету completeStep()")
            }
            stepState.value = newState
        }
    }


    /**
     * собирает входные данные для шага из данных пройденных шагов
     */
    override suspend fun <T : ProgressState> getOutData(phase: Phase): T {

        val outData = when (phase) {
            Phase.ANALYSE -> ProgressState.Start
            Phase.PREPARE -> {
                val analyse = completedSteps.filterIsInstance<Stage.Analyse>().firstOrNull()
                    ?: throw IllegalStateException("Шаг не пройден, невозможно получить OperationOutData ${Stage.Analyse::class.java.simpleName}, isCanceled = ${canceled.get()}")
                ProgressState.Prepare(analyse.elements, analyse.totalSize)
            }
            Phase.FIX -> {
                // Must mirror completeStep's branching. In COMPLEX mode, fix works on what prepare
                // kept; otherwise it works directly on the analysed elements.
                if (mode == PrepareMode.COMPLEX) {
                    val prepare = completedSteps.filterIsInstance<Stage.Prepare>().firstOrNull()
                        ?: throw IllegalStateException("Шаг не пройден, невозможно получить OperationOutData ${Stage.Prepare::class.java.simpleName}, isCanceled = ${canceled.get()}")
                    ProgressState.Fix(prepare.elements)
                } else {
                    val analyse = completedSteps.filterIsInstance<Stage.Analyse>().firstOrNull()
                        ?: throw IllegalStateException("Шаг не пройден, невозможно получить OperationOutData ${Stage.Analyse::class.java.simpleName}, isCanceled = ${canceled.get()}")
                    ProgressState.Fix(analyse.elements)
                }
            }
            else -> throw IllegalStateException("Для этого шага нет OperationInData")
        }
        // The cast is unchecked, so T must match the phase: Start for ANALYSE, Prepare for
        // PREPARE, Fix for FIX.
        return outData as T
    }

    override fun setMode(model: OptimizationType) {
        mode = when (model) {
            // BATTERY is the only type that skips the prepare phase.
            OptimizationType.BATTERY -> PrepareMode.WITHOUT_PREPARE
            else -> PrepareMode.COMPLEX
        }
        // A new operation starts from no completed steps.
        completedSteps.clear()
        stepState.value = Phase.ANALYSE
    }

    /**
     * Public but outside the interface; also called by cancel and on a Done stage.
     */
    suspend fun clearCompletedSteps() {
        completedSteps.clear()
    }
}

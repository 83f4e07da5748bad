/*
 * Drives a nested screen flow for one operation. On creation it sets the interactor's mode from
 * the operation's category and subscribes to two flows in the view model's own scope. Each phase
 * from stepStateFlow swaps the screen on a private Cicerone router, and a CLOSE or FINISH event
 * exits the outer main router. The host binds its Navigator to that private router with
 * attachNavigator and detachNavigator. currentStep keeps the last phase so that onCancel can log
 * which stage was closed.
 */
package com.melnovio.booster.ui.operation.master.viewmodel

import app.operation.progress.contract.OperationProgressInteractor
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.optimization.ExitAction
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OperationMasterViewModel constructor(
    private val operationUi: OperationUi,
    private val operationProgressInteractor: OperationProgressInteractor,
    private val mainRouter: Router,
    ) : BaseViewModel() {

    /**
     * This stays null until the first phase arrives, and while it is null onCancel logs no
     * analytics event.
     */
    private var currentStep: Phase? = null

    /**
     * This router is separate from mainRouter, so phase screens change inside this flow while
     * closing leaves the whole flow through mainRouter.
     */
    private val routerHolder = Cicerone.create()

    private val currentRouter: Router
        get() {
            return routerHolder.router
        }

    init {
        operationProgressInteractor.setMode(operationUi.category)
        subscribeToOperationEvent()
        subscribeToChangeOperationStep()
    }


    private fun closeFlow() {
        mainRouter.exit()
    }

    private fun subscribeToChangeOperationStep() {
        operationProgressInteractor.stepStateFlow.onEach {
            currentStep = it
            // The else branch does nothing, so currentStep is updated but the shown screen stays
            // the same.
            when (it) {
                Phase.ANALYSE -> {
                    // ANALYSE starts a new root and clears the stack. The later phases replace the
                    // top screen, so ANALYSE to PREPARE to FIX leaves only the FIX screen and back
                    // never returns to an earlier phase.
                    currentRouter.newRootScreen(ScreenFactory.createAnalyseOperationScreen(operationUi))
                }
                Phase.SAFE -> {
                    currentRouter.replaceScreen(ScreenFactory.createOperationNotNeedScreen(operationUi))
                }
                Phase.PREPARE -> {
                    currentRouter.replaceScreen(ScreenFactory.createPrepareOperationScreen(operationUi))
                }
                Phase.FIX -> {
                    currentRouter.replaceScreen(ScreenFactory.createOperationFixScreen(operationUi))
                }
                Phase.DONE -> {
                    currentRouter.replaceScreen(ScreenFactory.createOperationDoneScreen(operationUi))
                }
                else -> {

                }
            }
        }.launchIn(this)
    }

    private fun subscribeToOperationEvent() {
        operationProgressInteractor.events.onEach { state ->
            when (state) {
                // CLOSE and FINISH are handled the same way, and every other action is ignored.
                ExitAction.CLOSE -> closeFlow()
                ExitAction.FINISH -> closeFlow()
                else -> Unit
            }
        }.launchIn(this)
    }

    /**
     * Most constants keep their name, but SAFE maps to the NOT_NEED stage, matching the screen it
     * shows.
     */
    private fun Phase.toUiStep(): CleanupStage? {
        return when (this) {
            Phase.ANALYSE -> CleanupStage.ANALYSE
            Phase.SAFE -> CleanupStage.NOT_NEED
            Phase.PREPARE -> CleanupStage.PREPARE
            Phase.FIX -> CleanupStage.FIX
            Phase.DONE -> CleanupStage.DONE
        }
    }

    /**
     * This logs the close click, then cancels in a coroutine. It never exits itself; the flow is
     * left only when the events subscription sees CLOSE or FINISH.
     */
    fun onCancel() {
        val step = currentStep?.toUiStep()
        if (step != null) {
            Analytics.logEvent(PromptTracking.clickKey(
                step,
                operationUi.category,
                PromptAction.CLOSE,
            ))
        }
        launch {
            operationProgressInteractor.cancel()
        }
    }

    /**
     * Until a navigator is attached again, this router's commands have no view to act on.
     */
    fun detachNavigator() {
        routerHolder.getNavigatorHolder().removeNavigator()
    }

    fun attachNavigator(navigator: Navigator) {
        routerHolder.getNavigatorHolder().setNavigator(navigator)
    }


}

/*
 * Drives the notification task flow with two routers. A nested Cicerone router switches between
 * the task's inner step screens, and the app's main router leaves the flow. On creation, the view
 * model resets the progress interactor and then collects two interactor flows in its own scope.
 * Navigation events either close the flow or replace it with the main screen, and screen state
 * changes choose the about, fix or done step. The host view must attach its navigator for inner
 * steps to appear, and back presses are routed through the interactor instead of navigating
 * directly.
 */
package com.melnovio.booster.ui.notification.task.master.viewmodel

import app.notification.task.api.NotificationTaskProgressInteractor
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.notification.NavigationAction
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationTaskMasterViewModel(
    private val ui: NotificationTaskUi,
    private val mainRouter: Router,
    private val notificationTaskProgressInteractor: NotificationTaskProgressInteractor,
) : BaseViewModel() {

    /**
     * This router is separate from mainRouter, and its commands only reach the navigator the view
     * passes to attachRouter.
     */
    private val routerHolder: Cicerone<Router> = Cicerone.create()
    private val router get() = routerHolder.router

    init {
        // Reset comes before both subscriptions, so the collectors only see the interactor after
        // it has been reset.
        notificationTaskProgressInteractor.reset()
        subscribeToNotificationTaskEvent()
        subscribeToNotificationTaskStep()
    }

    private fun subscribeToNotificationTaskEvent() {
        notificationTaskProgressInteractor.navigationEvents.onEach {
            when (it) {
                // CLOSE leaves the task flow through mainRouter.
                NavigationAction.CLOSE -> {
                    mainRouter.exit()
                }

                NavigationAction.NAVIGATE_HOME -> mainRouter.replaceScreen(ScreenFactory.createMainNavigationScreen())

                else -> {}
            }
        }.launchIn(this)
    }

    private fun subscribeToNotificationTaskStep() {
        notificationTaskProgressInteractor.screenState.onEach {
            when (it) {
                // ABOUT starts a new root and clears the inner back stack, while FIX and DONE
                // replace the current screen, so steps never pile up in the inner stack.
                DialogAction.ABOUT -> router.newRootScreen(ScreenFactory.createNotificationTaskAboutScreen(ui))

                DialogAction.FIX -> router.replaceScreen(ScreenFactory.createNotificationTaskFixScreen(ui))

                DialogAction.DONE -> router.replaceScreen(ScreenFactory.createNotificationTaskDoneScreen(ui))

                else -> {}
            }
        }.launchIn(this)
    }

    fun onBackPressed() {
        launch {
            // Back only asks the interactor to emit an event, and any resulting CLOSE or
            // NAVIGATE_HOME is handled by the navigation event collector above.
            notificationTaskProgressInteractor.emitNavigationEvent()
        }
    }

    fun detachRouter() {
        // While no navigator is set, Cicerone holds pending commands until attachRouter supplies
        // one again.
        routerHolder.getNavigatorHolder().removeNavigator()
    }

    fun attachRouter(navigator: Navigator) {
        routerHolder.getNavigatorHolder().setNavigator(navigator)
    }
}

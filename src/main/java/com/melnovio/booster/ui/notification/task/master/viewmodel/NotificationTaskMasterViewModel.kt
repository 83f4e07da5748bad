package com.melnovio.booster.ui.notification.task.master.viewmodel

import app.notification.task.api.NotificationTaskProgressInteractor
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.notification.DialogAction
import com.melnovio.booster.domain.models.notification.NavigationAction
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.premium2.ScreenFactory
import i.e.a.a.d
import i.e.a.a.h_2
import i.e.a.a.n_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationTaskMasterViewModel(
    private val ui: NotificationTaskUi,
    private val mainRouter: n_2,
    private val notificationTaskProgressInteractor: NotificationTaskProgressInteractor,
) : BaseViewModel() {

    private val routerHolder: d<n_2> = d.a()
    /**
     * router reads through routerHolder on every access, so step navigation goes to whichever
     * navigator attachRouter last passed in.
     */
    private val router get() = routerHolder.b()

    init {
        // Reset runs before either subscription is launched, so collection starts from the reset
        // progress rather than a previous run's.
        notificationTaskProgressInteractor.reset()
        subscribeToNotificationTaskEvent()
        subscribeToNotificationTaskStep()
    }

    private fun subscribeToNotificationTaskEvent() {
        notificationTaskProgressInteractor.events.onEach {
            when (it) {
                // CLOSE takes the same path as a back press.
                NavigationAction.CLOSE -> {
                    onBackPressed()
                }

                // NAVIGATE_HOME goes through mainRouter, not the attached router.
                NavigationAction.NAVIGATE_HOME -> mainRouter.i(ScreenFactory.createJunkScreen())

                else -> {}
            }
        }.launchIn(this)
    }

    private fun subscribeToNotificationTaskStep() {
        notificationTaskProgressInteractor.state.onEach {
            // Steps other than ABOUT, FIX and DONE leave navigation unchanged.
            when (it) {
                DialogAction.ABOUT -> router.g(ScreenFactory.createNotificationTaskScreen(ui))

                DialogAction.FIX -> router.i(ScreenFactory.createNotificationTaskResultScreen(ui))

                DialogAction.DONE -> router.i(ScreenFactory.createNotificationTaskDetailScreen(ui))

                else -> {}
            }
        }.launchIn(this)
    }

    fun onBackPressed() {
        // emitNavigationEvent is suspending, so it runs in a coroutine of this view model's scope
        // and onBackPressed returns without waiting for it.
        launch {
            notificationTaskProgressInteractor.emitNavigationEvent()
        }
    }

    fun detachRouter() {
        routerHolder.a().b()
    }

    fun attachRouter(navigator: h_2) {
        routerHolder.a().a(navigator)
    }
}

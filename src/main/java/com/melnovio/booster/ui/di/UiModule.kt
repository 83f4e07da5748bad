package com.melnovio.booster.ui.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.ui.features.notification.manager.list.viewmodel.NotificationListViewModel
import com.melnovio.booster.ui.features.notification.manager.settings.NotificationManagerSettingsViewModel
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.greeting.viewmodel.GreetingViewModel
import com.melnovio.booster.ui.home.viewmodel.HomeMasterViewModel
import com.melnovio.booster.ui.main.viewmodel.MainViewModel
import com.melnovio.booster.ui.main_navigation.viewmodel.MainNavigationViewModel
import com.melnovio.booster.ui.more.master.viewmodel.MoreMasterViewModel
import com.melnovio.booster.ui.notification.toolkit.NotificationToolkitViewModel
import com.melnovio.booster.ui.features.notification.task.about.viewmodel.AboutNotificationTaskViewModel
import com.melnovio.booster.ui.notification.task.done.viewmodel.DoneNotificationTaskViewModel
import com.melnovio.booster.ui.notification.task.fix.viewmodel.FixNotificationTaskViewModel
import com.melnovio.booster.ui.notification.task.master.viewmodel.NotificationTaskMasterViewModel
import com.melnovio.booster.ui.operation.analyse.viewmodel.AnalyseOperationViewModel
import com.melnovio.booster.ui.operation.done.viewmodel.DoneOperationViewModel
import com.melnovio.booster.ui.operation.fix.viewmodel.FixOperationViewModel
import com.melnovio.booster.ui.operation.master.viewmodel.OperationMasterViewModel
import com.melnovio.booster.ui.operation.notneed.viewmodel.NotNeedOperationViewModel
import com.melnovio.booster.ui.features.operation.prepare.viewmodel.PrepareOperationViewModel
import com.melnovio.booster.ui.premium.PremiumViewModel
import com.melnovio.booster.ui.rating.viewmodel.RatingViewModel
import com.melnovio.booster.ui.splash.viewmodel.SplashViewModel
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.PrepareApplicationsViewModel
import com.melnovio.booster.ui.tasks.base.analyse.viewmodel.BaseAnalyseViewModel
import com.melnovio.booster.ui.game.boost.presenter.GameBoostPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val UiModule = module {

    // One Cicerone and its router per navigation flow, both qualified by the flow's label
    val primaryFlow = Labeled.Primary
    // Created once when the module is built, not lazily. The single below only returns this
    // instance, so every lookup of this flow's Cicerone gets the same object.
    val primaryCicerone = Cicerone.create()
    // Each flow's label must differ from the other three. Two flows sharing a label would register
    // both their Cicerone and their Router under one qualifier.
    single<Cicerone<Router>>(named(primaryFlow.label)) { primaryCicerone }
    // The router comes from the Cicerone under the same qualifier. Commands sent through it
    // therefore reach whatever navigator is attached to that Cicerone's holder.
    single<Router>(named(primaryFlow.label)) { get<Cicerone<Router>>(named(primaryFlow.label)).router }

    val secondaryFlow = Labeled.Secondary
    val secondaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(secondaryFlow.label)) { secondaryCicerone }
    single<Router>(named(secondaryFlow.label)) { get<Cicerone<Router>>(named(secondaryFlow.label)).router }

    val tertiaryFlow = Labeled.Tertiary
    val tertiaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(tertiaryFlow.label)) { tertiaryCicerone }
    single<Router>(named(tertiaryFlow.label)) { get<Cicerone<Router>>(named(tertiaryFlow.label)).router }

    val quaternaryFlow = Labeled.Quaternary
    val quaternaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(quaternaryFlow.label)) { quaternaryCicerone }
    single<Router>(named(quaternaryFlow.label)) { get<Cicerone<Router>>(named(quaternaryFlow.label)).router }

    // Every view model here that takes a router gets the primary flow's router. The other three
    // routers are only reachable by asking for their own qualifier.
    viewModel {
        HomeMasterViewModel(
            router = get(named(Labeled.Primary.label)),
            deviceInteractor = get()
        )
    }

    viewModel {
        NotificationToolkitViewModel(
            notificationToolkitStore = get(),
            appSettings = get()
        )
    }

    viewModel {
        GreetingViewModel(
            greetingSettings = get()
        )
    }

    // Definitions that take a parameter expect the caller to pass that value as the first
    // injection parameter. If it is missing or of another type, resolution fails.
    viewModel { (o: OperationUi) ->
        OperationMasterViewModel(
            firstOperation = o,
            operationProgressInteractor = get(),
            router = get(named(Labeled.Primary.label))
        )
    }

    // Only the operation's type is passed on; the rest of the OperationUi is not kept.
    viewModel { (o: OperationUi) ->
        AnalyseOperationViewModel(
            type = o.type,
            operationRepository = get(),
            operationProgressInteractor = get()
        )
    }

    viewModel {
        NotNeedOperationViewModel(
            operationProgressInteractor = get(),
            promptInteractor = get()
        )
    }

    // This one needs the OperationPrepare subtype; any other OperationUi will not match the
    // parameter.
    viewModel { (o: OperationUi.OperationPrepare) ->
        PrepareOperationViewModel(
            operation = o,
            operationProgressInteractor = get()
        )
    }

    viewModel { (o: OperationUi) ->
        FixOperationViewModel(
            type = o.type,
            operationProgressInteractor = get(),
            fixRepository = get()
        )
    }

    viewModel {
        DoneOperationViewModel(
            operationProgressInteractor = get(),
            promptInteractor = get()
        )
    }

    viewModel { (t: NotificationTaskUi) ->
        NotificationTaskMasterViewModel(
            firstTask = t,
            router = get(named(Labeled.Primary.label)),
            taskInteractor = get()
        )
    }

    viewModel {
        AboutNotificationTaskViewModel(
            taskInteractor = get()
        )
    }

    viewModel { (t: Trigger) ->
        FixNotificationTaskViewModel(
            trigger = t,
            taskInteractor = get(),
            notificationInteractor = get()
        )
    }

    viewModel {
        DoneNotificationTaskViewModel(
            taskInteractor = get(),
            promptInteractor = get()
        )
    }

    viewModel {
        SplashViewModel(
            greetingSettings = get()
        )
    }

    viewModel { (type: TaskType) ->
        BaseAnalyseViewModel(
            type = type,
            source = get()
        )
    }

    // Registered through viewModel like the rest, so each owner gets its own instance tied to its
    // view model lifecycle instead of one shared single.
    viewModel {
        GameBoostPresenter(
            appsSource = get()
        )
    }

    viewModel {
        PrepareApplicationsViewModel(
            runningAppsSource = get(),
            appsRepository = get()
        )
    }

    viewModel {
        NotificationListViewModel(
            notificationInteractor = get()
        )
    }

    viewModel {
        NotificationManagerSettingsViewModel(
            notificationInteractor = get()
        )
    }

    viewModel {
        PremiumViewModel()
    }

    viewModel {
        MainViewModel(
            appsSource = get()
        )
    }

    viewModel {
        RatingViewModel(
            alertInteractor = get()
        )
    }

    viewModel {
        MainNavigationViewModel(
            greetingSettings = get(),
            alertInteractor = get()
        )
    }

    viewModel {
        MoreMasterViewModel(
            greetingSettings = get()
        )
    }

}

/*
 * Koin module that wires the UI layer: it builds four Cicerone navigation holders and declares
 * view model factories. Each holder is registered as a singleton, and so is its router, under a
 * qualifier taken from the name of a Labeled flow. View models pull their collaborators from the
 * container with get(). Some also take a value that the injection site must pass, which is
 * destructured in the factory lambda. Routers have to be requested with the same qualifier used
 * here; in this module only the Primary router is injected into view models.
 */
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
    // Created once when the module block runs, outside the single lambda, so every request for
    // this qualified Cicerone returns the same captured instance.
    val primaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(primaryFlow.name)) { primaryCicerone }
    // The router is resolved through the qualified Cicerone binding rather than from
    // primaryCicerone directly. The router and the navigator holder of one Cicerone therefore stay
    // paired under the same flow name.
    single<Router>(named(primaryFlow.name)) { get<Cicerone<Router>>(named(primaryFlow.name)).router }

    val secondaryFlow = Labeled.Secondary
    val secondaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(secondaryFlow.name)) { secondaryCicerone }
    single<Router>(named(secondaryFlow.name)) { get<Cicerone<Router>>(named(secondaryFlow.name)).router }

    val tertiaryFlow = Labeled.Tertiary
    val tertiaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(tertiaryFlow.name)) { tertiaryCicerone }
    single<Router>(named(tertiaryFlow.name)) { get<Cicerone<Router>>(named(tertiaryFlow.name)).router }

    // Same pattern for the fourth flow. Each qualifier string is the Labeled entry's name, so code
    // elsewhere must use the same Labeled.X.name to reach this flow.
    val quaternaryFlow = Labeled.Quaternary
    val quaternaryCicerone = Cicerone.create()
    single<Cicerone<Router>>(named(quaternaryFlow.name)) { quaternaryCicerone }
    single<Router>(named(quaternaryFlow.name)) { get<Cicerone<Router>>(named(quaternaryFlow.name)).router }

    // Gets the Primary router, the same singleton that OperationMasterViewModel and
    // NotificationTaskMasterViewModel receive, so all three drive one navigation stack.
    viewModel {
        HomeMasterViewModel(
            mainRouter = get(named(Labeled.Primary.name)),
            deviceInteractor = get()
        )
    }

    viewModel {
        NotificationToolkitViewModel(
            notificationRepository = get(),
            toolkitRepository = get()
        )
    }

    viewModel {
        GreetingViewModel(
            userRepository = get()
        )
    }

    // The OperationUi is destructured from the parameters supplied at injection, for example with
    // parametersOf. Resolving without it makes Koin fail to build the view model.
    viewModel { (o: OperationUi) ->
        OperationMasterViewModel(
            operationUi = o,
            operationProgressInteractor = get(),
            mainRouter = get(named(Labeled.Primary.name))
        )
    }

    // Only the category of the passed OperationUi reaches the view model, as its operationType.
    // FixOperationViewModel is built the same way.
    viewModel { (o: OperationUi) ->
        AnalyseOperationViewModel(
            operationType = o.category,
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

    // Destructuring expects the OperationPrepare subtype. A plain OperationUi passed here does not
    // match the declared type and fails at resolution.
    viewModel { (o: OperationUi.OperationPrepare) ->
        PrepareOperationViewModel(
            ui = o,
            progressInteractor = get()
        )
    }

    viewModel { (o: OperationUi) ->
        FixOperationViewModel(
            operationType = o.category,
            progressInteractor = get(),
            operationRepository = get()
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
            ui = t,
            mainRouter = get(named(Labeled.Primary.name)),
            notificationTaskProgressInteractor = get()
        )
    }

    viewModel {
        AboutNotificationTaskViewModel(
            notificationTaskProgressInteractor = get()
        )
    }

    // The Trigger comes from the injection site. Unlike the other notification task screens, this
    // view model also receives notificationTaskInteractor.
    viewModel { (t: Trigger) ->
        FixNotificationTaskViewModel(
            trigger = t,
            notificationTaskProgressInteractor = get(),
            notificationTaskInteractor = get()
        )
    }

    viewModel {
        DoneNotificationTaskViewModel(
            notificationTaskProgressInteractor = get(),
            promptInteractor = get()
        )
    }

    viewModel {
        SplashViewModel(
            userRepository = get()
        )
    }

    // The TaskType supplied by the caller selects which task this analysis view model works on;
    // taskInteractor is shared from the container.
    viewModel { (type: TaskType) ->
        BaseAnalyseViewModel(
            taskType = type,
            taskInteractor = get()
        )
    }

    // Declared with viewModel, which Koin only accepts for ViewModel subclasses. The presenter
    // therefore gets the same lifecycle-scoped creation as the other entries.
    viewModel {
        GameBoostPresenter(
            taskInteractor = get()
        )
    }

    viewModel {
        PrepareApplicationsViewModel(
            taskInteractor = get(),
            appsRepository = get()
        )
    }

    viewModel {
        NotificationListViewModel(
            applicationNotificationInteractor = get()
        )
    }

    viewModel {
        NotificationManagerSettingsViewModel(
            interactor = get()
        )
    }

    // Has no dependencies, so the factory just calls the empty constructor.
    viewModel {
        PremiumViewModel()
    }

    viewModel {
        MainViewModel(
            mediationInteractor = get()
        )
    }

    viewModel {
        RatingViewModel(
            alertInteractor = get()
        )
    }

    // Takes the same userRepository binding as the greeting, splash and more screens. It also
    // shares alertInteractor with RatingViewModel.
    viewModel {
        MainNavigationViewModel(
            userRepository = get(),
            alertInteractor = get()
        )
    }

    viewModel {
        MoreMasterViewModel(
            userRepository = get()
        )
    }

}

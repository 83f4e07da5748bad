/*
 * Builds one Koin module that binds domain interactor interfaces to their implementations as
 * singletons. A single map of task use cases, keyed by TaskType, is built on first request and
 * injected into the operation, task and prompt interactors, so all three share one instance.
 * Repositories are fetched with get() and are not defined here, so the Koin application must load
 * definitions for them or injection fails when they are first resolved. Definitions are created
 * lazily, so their order here does not matter.
 */
package app.core.lib.domain.di

import app.domain.tasks.base.TaskUseCase
import app.domain.tasks.factory.TaskUseCaseFactory
import interactor.alert.AlertInteractorImpl
import interactor.alert.api.AlertInteractor
import interactor.device.DeviceInteractorImpl
import interactor.device.api.DeviceInteractor
import interactor.mediation.MediationInteractorImpl
import interactor.mediation.api.MediationInteractor
import app.notification.interactor.impl.ApplicationNotificationInteractorImpl
import app.notification.interactor.api.ApplicationNotificationInteractor
import app.notification.task.NotificationTaskInteractorImpl
import app.notification.task.NotificationTaskProgressInteractorImpl
import app.notification.task.api.NotificationTaskInteractor
import app.notification.task.api.NotificationTaskProgressInteractor
import app.operation.OperationInteractorImpl
import app.operation.OperationProgressInteractorImpl
import app.operation.progress.contract.OperationProgressInteractor
import app.operation.progress.contract.OperationRepository
import app.domain.interactors.prompt.PromptInteractorImpl
import app.domain.interactors.prompt.api.PromptInteractor
import app.domain.interactors.task.TaskInteractorImpl
import app.domain.interactors.task.api.TaskInteractor
import com.melnovio.booster.domain.models.task.TaskType

object DomainModule {
    val module = org.koin.dsl.module {
        // Koin matches on the declared type, HashMap, so a consumer asking for Map would not find
        // this definition. The map is mutable and shared, so a change made by one consumer is seen
        // by every other.
        single<HashMap<TaskType, TaskUseCase>> {
            TaskUseCaseFactory.createUseCases(
                garbageRepository = get(),
                appsRepository = get(),
                taskInfoRepository = get(),
                gamesRepository = get()
            )
        }
        single<DeviceInteractor> {
            DeviceInteractorImpl(
                deviceInfoRepository = get()
            )
        }
        // OperationInteractorImpl is exposed only under OperationRepository, so callers inject
        // that type to reach it.
        single<OperationRepository> {
            OperationInteractorImpl(
                useCases = get()
            )
        }
        // Built with no dependencies, and the one instance is shared by every injection site.
        single<OperationProgressInteractor> { OperationProgressInteractorImpl() }
        single<NotificationTaskInteractor> {
            NotificationTaskInteractorImpl(
                appsRepository = get()
            )
        }
        single<NotificationTaskProgressInteractor> { NotificationTaskProgressInteractorImpl() }
        single<ApplicationNotificationInteractor> {
            ApplicationNotificationInteractorImpl(
                appsNotificationRepository = get(),
                appsRepository = get()
            )
        }
        // Only TaskInteractor is registered. Asking for TaskInteractorImpl directly will not
        // resolve.
        single<TaskInteractor> {
            TaskInteractorImpl(
                useCases = get()
            )
        }
        single<PromptInteractor> {
            PromptInteractorImpl(
                useCases = get(),
                userRepository = get()
            )
        }
        single<MediationInteractor> {
            MediationInteractorImpl(
                mediationRepository = get(),
                userRepository = get(),
            )
        }
        single<AlertInteractor> {
            AlertInteractorImpl(
                alertRepository = get(),
                userRepository = get(),
                appsNotificationRepository = get()
            )
        }
    }
}

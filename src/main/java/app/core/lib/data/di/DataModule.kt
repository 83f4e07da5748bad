package app.core.lib.data.di

import app.booster.cleaner.AlertPolicy
import app.booster.cleaner.AppsByTask
import app.booster.cleaner.GameAppsLoader
import app.booster.cleaner.GarbageSelection
import app.booster.cleaner.NotificationAppStore
import app.booster.cleaner.NotificationStore
import app.booster.cleaner.TaskInfoStore
import app.booster.cleaner.ToolkitStore
import app.booster.cleaner.UserStore
import app.network.retrofit.RetrofitClient
import app.network.api.MediationApi
import app.data.prefs.AppsNotificationRepositoryImpl
import app.data.prefs.AppsRepositoryImpl
import app.data.prefs.ConsentSettingsStore
import app.data.prefs.GamesRepositoryImpl
import app.data.prefs.GarbageRepositoryImpl
import app.data.prefs.GreetingModeStore
import app.data.prefs.MediationRepositoryImpl
import app.data.prefs.AlertRepositoryImpl
import app.data.prefs.PreferenceStoreImpl
import app.data.prefs.SystemStatsRepositoryImpl
import app.data.prefs.ToolkitSettingsStore
import app.data.prefs.TaskInfoRepositoryImpl
import app.data.repository.AppsRepository
import app.data.repository.MediationRepository
import app.data.repository.ToolkitRepository
import app.data.repository.GamesRepository
import app.data.repository.GarbageRepository
import app.data.repository.GreetingSettings
import app.data.repository.NotificationRepository
import app.data.repository.PreferenceStore
import app.data.repository.ResultMarker
import app.data.repository.AlertRepository
import app.data.repository.StatsRepository
import app.data.repository.TaskInfoRepository
import com.melnovio.booster.data.db.ApplicationDatabase
import com.melnovio.booster.data.db.dao.NotificationDao
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

// Every binding below is registered as a single shared instance in the root scope.
object DataModule {
val module: Module = module(false, false) {
    single<StatsRepository> { SystemStatsRepositoryImpl(get()) }
    // AppsByTask is registered further down. The constructor call sits in a lambda, so nothing is
    // built while this block runs and the later registration is still reachable.
    single<AppsRepository> { AppsRepositoryImpl(get(), get()) }
    single<TaskInfoRepository> { TaskInfoRepositoryImpl(get()) }
    // GreetingModeStore takes no dependencies, so it can be built without any other binding being
    // resolvable.
    single<ResultMarker> { GreetingModeStore() }
    // GreetingSettings is served by ConsentSettingsStore. Changing this class changes every
    // consumer of GreetingSettings at once.
    single<GreetingSettings> { ConsentSettingsStore(get()) }
    single<PreferenceStore> { PreferenceStoreImpl(get()) }
    single<GamesRepository> { GamesRepositoryImpl(get(), get()) }
    // This needs three bindings from this module: Context, the NotificationDao (which in
    // turn needs the database), and NotificationAppStore. A failure building any of them
    // surfaces here.
    single<NotificationRepository> { AppsNotificationRepositoryImpl(get(), get(), get()) }
    single<GarbageRepository> { GarbageRepositoryImpl(get()) }
    // ToolkitRepository resolves to ToolkitSettingsStore, backed by the ToolkitStore registered
    // below.
    single<ToolkitRepository> { ToolkitSettingsStore(get()) }
    // MediationRepository is backed by MediationRepositoryImpl. It depends on the network chain
    // MediationApi and Retrofit, not on any local store.
    single<MediationRepository> { MediationRepositoryImpl(get()) }
    single<AlertRepository> { AlertRepositoryImpl(get()) }
    // Every consumer of Retrofit, including MediationApi, receives the one instance this builder
    // returns.
    single<Retrofit> { RetrofitClient().retrofitInstance() }
    // MediationApi is created from the Retrofit instance registered above.
    single<MediationApi> { MediationApi.create(get()) }
    single<ApplicationDatabase> { ApplicationDatabase.build(get()) }
    // The DAO is taken from the single ApplicationDatabase instance. Every holder of
    // NotificationDao therefore works against the same database object.
    single<NotificationDao> { get<ApplicationDatabase>().notificationDao() }
    // GarbageSelection has a no-arg constructor. The one instance here is shared by
    // GarbageRepositoryImpl and any direct consumer.
    single<GarbageSelection> { GarbageSelection() }
    // AppsRepository depends on this binding. Removing or renaming it breaks that resolution
    // only when AppsRepository is first requested.
    single<AppsByTask> { AppsByTask(get()) }
    // TaskInfoRepositoryImpl is built from this instance.
    single<TaskInfoStore> { TaskInfoStore(get()) }
    single<UserStore> { UserStore(get()) }
    // PreferenceStoreImpl is built from this instance.
    single<NotificationStore> { NotificationStore(get()) }
    single<GameAppsLoader> { GameAppsLoader(get()) }
    single<NotificationAppStore> { NotificationAppStore(get()) }
    single<ToolkitStore> { ToolkitStore(get()) }
    // AlertRepositoryImpl depends on this binding.
    single<AlertPolicy> { AlertPolicy(get()) }
}
}

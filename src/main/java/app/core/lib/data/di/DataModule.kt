package app.core.lib.data.di

import android.content.Context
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
import app.data.prefs.UsageScoreStore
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
    single<StatsRepository> { SystemStatsRepositoryImpl(get(Context::class, null, null) as Context) }
    // AppsByTask is registered further down. The constructor call sits in a lambda, so nothing is
    // built while this block runs and the later registration is still reachable.
    single<AppsRepository> { AppsRepositoryImpl(get(Context::class, null, null) as Context, get(AppsByTask::class, null, null) as AppsByTask) }
    // Callers asking for TaskInfoRepository get a UsageScoreStore. The interface and the
    // implementation names differ, so search by the requested type when tracing a caller.
    single<TaskInfoRepository> { UsageScoreStore(get(TaskInfoStore::class, null, null) as TaskInfoStore) }
    // GreetingModeStore takes no dependencies, so it can be built without any other binding being
    // resolvable.
    single<ResultMarker> { GreetingModeStore() }
    // GreetingSettings is served by ConsentSettingsStore. Changing this class changes every
    // consumer of GreetingSettings at once.
    single<GreetingSettings> { ConsentSettingsStore(get(UserStore::class, null, null) as UserStore) }
    single<PreferenceStore> { PreferenceStoreImpl(get(NotificationStore::class, null, null) as NotificationStore) }
    single<GamesRepository> { GamesRepositoryImpl(get(Context::class, null, null) as Context, get(GameAppsLoader::class, null, null) as GameAppsLoader) }
    // This needs three bindings from this module: Context, the NotificationDao at 154 (which in
    // turn needs the database at 147), and NotificationAppStore. A failure building any of them
    // surfaces here.
    single<NotificationRepository> { AppsNotificationRepositoryImpl(get(Context::class, null, null) as Context, get(NotificationDao::class, null, null) as NotificationDao, get(NotificationAppStore::class, null, null) as NotificationAppStore) }
    single<GarbageRepository> { GarbageRepositoryImpl(get(GarbageSelection::class, null, null) as GarbageSelection) }
    // ToolkitRepository resolves to ToolkitSettingsStore, backed by the ToolkitStore registered at
    // 210.
    single<ToolkitRepository> { ToolkitSettingsStore(get(ToolkitStore::class, null, null) as ToolkitStore) }
    // MediationRepository is backed by MediationRepositoryImpl. It depends on the network chain
    // MediationApi at 140 and Retrofit at 134, not on any local store.
    single<MediationRepository> { MediationRepositoryImpl(get(MediationApi::class, null, null) as MediationApi) }
    single<AlertRepository> { AlertRepositoryImpl(get(AlertPolicy::class, null, null) as AlertPolicy) }
    // Every consumer of Retrofit, including MediationApi at 140, receives the one instance this builder
    // returns.
    single<Retrofit> { RetrofitClient().retrofitInstance() }
    // The cast to Retrofit must match the type registered at 134. If that registration's type changes,
    // this cast throws ClassCastException at resolution time, not at compile time.
    single<MediationApi> { MediationApi.create(get(Retrofit::class, null, null) as Retrofit) }
    single<ApplicationDatabase> { ApplicationDatabase.build(get(Context::class, null, null) as Context) }
    // The DAO is taken from the single ApplicationDatabase instance at 147. Every holder of
    // NotificationDao therefore works against the same database object.
    single<NotificationDao> { (get(ApplicationDatabase::class, null, null) as ApplicationDatabase).notificationDao() }
    // GarbageSelection has a no-arg constructor. The one instance here is shared by
    // GarbageRepositoryImpl at 106 and any direct consumer.
    single<GarbageSelection> { GarbageSelection() }
    // AppsRepository at 57 depends on this binding. Removing or renaming it breaks that resolution
    // only when AppsRepository is first requested.
    single<AppsByTask> { AppsByTask(get(Context::class, null, null) as Context) }
    // UsageScoreStore at 64 is built from this instance.
    single<TaskInfoStore> { TaskInfoStore(get(Context::class, null, null) as Context) }
    single<UserStore> { UserStore(get(Context::class, null, null) as Context) }
    // PreferenceStoreImpl at 85 is built from this instance.
    single<NotificationStore> { NotificationStore(get(Context::class, null, null) as Context) }
    single<GameAppsLoader> { GameAppsLoader(get(Context::class, null, null) as Context) }
    single<NotificationAppStore> { NotificationAppStore(get(Context::class, null, null) as Context) }
    single<ToolkitStore> { ToolkitStore(get(Context::class, null, null) as Context) }
    // AlertRepositoryImpl depends on this binding.
    single<AlertPolicy> { AlertPolicy(get(Context::class, null, null) as Context) }
}
}

package app.di.modules

import android.content.Context
import app.booster.cleaner.AlertPolicy
import app.booster.cleaner.AppsByTask
import app.booster.cleaner.GameAppsLoader
import app.booster.cleaner.GarbageSelection
import app.booster.cleaner.NotificationAppStore
import app.booster.cleaner.NotificationStore
import app.booster.cleaner.data.local.TaskInfoStore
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
import app.data.prefs.PreferenceRepositoryImpl
import app.booster.cleaner.data.repository.PreferenceStoreImpl
import app.data.prefs.SystemStatsRepositoryImpl
import app.data.prefs.ToolkitSettingsStore
import app.data.prefs.UsageScoreStore
import app.data.repository.AppsRepository
import app.data.repository.BatteryRepository
import app.data.repository.BoostSettings
import app.data.repository.GamesRepository
import app.data.repository.GarbageRepository
import app.data.repository.GreetingSettings
import app.data.repository.NotificationRepository
import app.data.repository.PreferenceStore
import app.data.repository.ResultMarker
import app.data.repository.SettingsRepository
import app.data.repository.StatsRepository
import app.data.repository.TaskInfoRepository
import com.melnovio.booster.data.db.ApplicationDatabase
import com.melnovio.booster.data.db.dao.NotificationDao
import n.a.c.e.d
import n.a.d.b
import o.u

// Every binding below is registered as a single shared instance in the root scope.
private val module: n.a.c.i.a = b.b(false, false, { appModule: n.a.c.i.a ->
    val options = appModule.e(false, false)
    val scopeQualifier = appModule.b()
    val definition = n.a.c.e.a(scopeQualifier, StatsRepository::class, null, { SystemStatsRepositoryImpl(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options)
    n.a.c.i.b.a(appModule.a(), definition)
    val options1 = appModule.e(false, false)
    val scopeQualifier1 = appModule.b()
    // AppsByTask is registered further down. The constructor call sits in a lambda, so nothing is
    // built while this block runs and the later registration is still reachable.
    val definition1 = n.a.c.e.a(scopeQualifier1, AppsRepository::class, null, { AppsRepositoryImpl(g(Context::class, null, null) as Context, g(AppsByTask::class, null, null) as AppsByTask) },
        d.Single,
        emptyList(),
        options1)
    n.a.c.i.b.a(appModule.a(), definition1)
    val options2 = appModule.e(false, false)
    val scopeQualifier2 = appModule.b()
    // Callers asking for TaskInfoRepository get a UsageScoreStore. The interface and the
    // implementation names differ, so search by the requested type when tracing a caller.
    val definition2 = n.a.c.e.a(scopeQualifier2, TaskInfoRepository::class, null, { UsageScoreStore(g(TaskInfoStore::class, null, null) as TaskInfoStore) },
        d.Single,
        emptyList(),
        options2)
    n.a.c.i.b.a(appModule.a(), definition2)
    val options3 = appModule.e(false, false)
    val scopeQualifier3 = appModule.b()
    // GreetingModeStore takes no dependencies, so it can be built without any other binding being
    // resolvable.
    val definition3 = n.a.c.e.a(scopeQualifier3, ResultMarker::class, null, { GreetingModeStore() },
        d.Single,
        emptyList(),
        options3)
    n.a.c.i.b.a(appModule.a(), definition3)
    val options4 = appModule.e(false, false)
    val scopeQualifier4 = appModule.b()
    // GreetingSettings is served by ConsentSettingsStore. Changing this class changes every
    // consumer of GreetingSettings at once.
    val definition4 = n.a.c.e.a(scopeQualifier4, GreetingSettings::class, null, { ConsentSettingsStore(g(UserStore::class, null, null) as UserStore) },
        d.Single,
        emptyList(),
        options4)
    n.a.c.i.b.a(appModule.a(), definition4)
    val options5 = appModule.e(false, false)
    val scopeQualifier5 = appModule.b()
    val definition5 = n.a.c.e.a(scopeQualifier5, PreferenceStore::class, null, { PreferenceStoreImpl(g(NotificationStore::class, null, null) as NotificationStore) },
        d.Single,
        emptyList(),
        options5)
    n.a.c.i.b.a(appModule.a(), definition5)
    val options6 = appModule.e(false, false)
    val scopeQualifier6 = appModule.b()
    val definition6 = n.a.c.e.a(scopeQualifier6, GamesRepository::class, null, { GamesRepositoryImpl(g(Context::class, null, null) as Context, g(GameAppsLoader::class, null, null) as GameAppsLoader) },
        d.Single,
        emptyList(),
        options6)
    n.a.c.i.b.a(appModule.a(), definition6)
    val options7 = appModule.e(false, false)
    val scopeQualifier7 = appModule.b()
    // This needs three bindings from this module: Context, the NotificationDao at 154 (which in
    // turn needs the database at 147), and NotificationAppStore. A failure building any of them
    // surfaces here.
    val definition7 = n.a.c.e.a(scopeQualifier7, NotificationRepository::class, null, { AppsNotificationRepositoryImpl(g(Context::class, null, null) as Context, g(NotificationDao::class, null, null) as NotificationDao, g(NotificationAppStore::class, null, null) as NotificationAppStore) },
        d.Single,
        emptyList(),
        options7)
    n.a.c.i.b.a(appModule.a(), definition7)
    val options8 = appModule.e(false, false)
    val scopeQualifier8 = appModule.b()
    val definition8 = n.a.c.e.a(scopeQualifier8, GarbageRepository::class, null, { GarbageRepositoryImpl(g(GarbageSelection::class, null, null) as GarbageSelection) },
        d.Single,
        emptyList(),
        options8)
    n.a.c.i.b.a(appModule.a(), definition8)
    val options9 = appModule.e(false, false)
    val scopeQualifier9 = appModule.b()
    // BoostSettings resolves to ToolkitSettingsStore, backed by the ToolkitStore registered at
    // 210.
    val definition9 = n.a.c.e.a(scopeQualifier9, BoostSettings::class, null, { ToolkitSettingsStore(g(ToolkitStore::class, null, null) as ToolkitStore) },
        d.Single,
        emptyList(),
        options9)
    n.a.c.i.b.a(appModule.a(), definition9)
    val options10 = appModule.e(false, false)
    val scopeQualifier10 = appModule.b()
    // BatteryRepository is backed by MediationRepositoryImpl. It depends on the network chain
    // MediationApi at 140 and u at 134, not on any local store.
    val definition10 = n.a.c.e.a(scopeQualifier10, BatteryRepository::class, null, { MediationRepositoryImpl(g(MediationApi::class, null, null) as MediationApi) },
        d.Single,
        emptyList(),
        options10)
    n.a.c.i.b.a(appModule.a(), definition10)
    val options11 = appModule.e(false, false)
    val scopeQualifier11 = appModule.b()
    val definition11 = n.a.c.e.a(scopeQualifier11, SettingsRepository::class, null, { PreferenceRepositoryImpl(g(AlertPolicy::class, null, null) as AlertPolicy) },
        d.Single,
        emptyList(),
        options11)
    n.a.c.i.b.a(appModule.a(), definition11)
    val options12 = appModule.e(false, false)
    val scopeQualifier12 = appModule.b()
    // Every consumer of u, including MediationApi at 140, receives the one instance this builder
    // returns.
    val definition12 = n.a.c.e.a(scopeQualifier12, u::class, null, { RetrofitClient().build() }, d.Single,
        emptyList(),
        options12)
    n.a.c.i.b.a(appModule.a(), definition12)
    val options13 = appModule.e(false, false)
    val scopeQualifier13 = appModule.b()
    // The cast to u must match the type registered at 134. If that registration's type changes,
    // this cast throws ClassCastException at resolution time, not at compile time.
    val definition13 = n.a.c.e.a(scopeQualifier13, MediationApi::class, null, { MediationApi.create(g(u::class, null, null) as u) },
        d.Single,
        emptyList(),
        options13)
    n.a.c.i.b.a(appModule.a(), definition13)
    val options14 = appModule.e(false, false)
    val scopeQualifier14 = appModule.b()
    val definition14 = n.a.c.e.a(scopeQualifier14, ApplicationDatabase::class, null, { ApplicationDatabase.build(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options14)
    n.a.c.i.b.a(appModule.a(), definition14)
    val options15 = appModule.e(false, false)
    val scopeQualifier15 = appModule.b()
    // The DAO is taken from the single ApplicationDatabase instance at 147. Every holder of
    // NotificationDao therefore works against the same database object.
    val definition15 = n.a.c.e.a(scopeQualifier15, NotificationDao::class, null, { (g(ApplicationDatabase::class, null, null) as ApplicationDatabase).notificationDao() },
        d.Single,
        emptyList(),
        options15)
    n.a.c.i.b.a(appModule.a(), definition15)
    val options16 = appModule.e(false, false)
    val scopeQualifier16 = appModule.b()
    // GarbageSelection has a no-arg constructor. The one instance here is shared by
    // GarbageRepositoryImpl at 106 and any direct consumer.
    val definition16 = n.a.c.e.a(scopeQualifier16, GarbageSelection::class, null, { GarbageSelection() },
        d.Single,
        emptyList(),
        options16)
    n.a.c.i.b.a(appModule.a(), definition16)
    val options17 = appModule.e(false, false)
    val scopeQualifier17 = appModule.b()
    // AppsRepository at 57 depends on this binding. Removing or renaming it breaks that resolution
    // only when AppsRepository is first requested.
    val definition17 = n.a.c.e.a(scopeQualifier17, AppsByTask::class, null, { AppsByTask(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options17)
    n.a.c.i.b.a(appModule.a(), definition17)
    val options18 = appModule.e(false, false)
    val scopeQualifier18 = appModule.b()
    // UsageScoreStore at 64 is built from this instance.
    val definition18 = n.a.c.e.a(scopeQualifier18, TaskInfoStore::class, null, { TaskInfoStore(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options18)
    n.a.c.i.b.a(appModule.a(), definition18)
    val options19 = appModule.e(false, false)
    val scopeQualifier19 = appModule.b()
    val definition19 = n.a.c.e.a(scopeQualifier19, UserStore::class, null, { UserStore(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options19)
    n.a.c.i.b.a(appModule.a(), definition19)
    val options20 = appModule.e(false, false)
    val scopeQualifier20 = appModule.b()
    // PreferenceStoreImpl at 85 is built from this instance.
    val definition20 = n.a.c.e.a(scopeQualifier20, NotificationStore::class, null, { NotificationStore(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options20)
    n.a.c.i.b.a(appModule.a(), definition20)
    val options21 = appModule.e(false, false)
    val scopeQualifier21 = appModule.b()
    val definition21 = n.a.c.e.a(scopeQualifier21, GameAppsLoader::class, null, { GameAppsLoader(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options21)
    n.a.c.i.b.a(appModule.a(), definition21)
    val options22 = appModule.e(false, false)
    val scopeQualifier22 = appModule.b()
    val definition22 = n.a.c.e.a(scopeQualifier22, NotificationAppStore::class, null, { NotificationAppStore(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options22)
    n.a.c.i.b.a(appModule.a(), definition22)
    val options23 = appModule.e(false, false)
    val scopeQualifier23 = appModule.b()
    val definition23 = n.a.c.e.a(scopeQualifier23, ToolkitStore::class, null, { ToolkitStore(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options23)
    n.a.c.i.b.a(appModule.a(), definition23)
    val options24 = appModule.e(false, false)
    val scopeQualifier24 = appModule.b()
    // PreferenceRepositoryImpl at 127 depends on this binding.
    val definition24 = n.a.c.e.a(scopeQualifier24, AlertPolicy::class, null, { AlertPolicy(g(Context::class, null, null) as Context) },
        d.Single,
        emptyList(),
        options24)
    n.a.c.i.b.a(appModule.a(), definition24)
}, 3, null)

/**
 * Returns the same module object on every call, since it is held in a private top-level val.
 */
fun getModule(): n.a.c.i.a {
    return module
}

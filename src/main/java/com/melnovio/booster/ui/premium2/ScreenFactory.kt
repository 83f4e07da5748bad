package com.melnovio.booster.ui.premium2

import androidx.fragment.app.Fragment
import androidx.fragment.app.g_2
import com.melnovio.booster.ui.features.notification.manager.item.NotificationManagerSettingsFragment
import com.melnovio.booster.ui.features.notification.manager.list.NotificationListFragment
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.models.PrepareApplicationsInputData
import com.melnovio.booster.ui.features.tasks.gamebooster.prepare.models.PrepareGameInputData
import com.melnovio.booster.ui.navigation.holder.ui.NavigationHolderUi
import com.melnovio.booster.ui.taskholder.TaskHolderFragment
import com.melnovio.booster.ui.congratulation.CongratulationFragment
import com.melnovio.booster.ui.greeting.view.GreetingFragment
import com.melnovio.booster.ui.home.view.HomeMasterFragment
import com.melnovio.booster.ui.main.fragment.MainNavigationFragment
import com.melnovio.booster.ui.more.master.view.MoreMasterFragment
import com.melnovio.booster.ui.about.AboutFragment
import com.melnovio.booster.ui.settings_master.SettingsMasterFragment
import com.melnovio.booster.ui.settings.notification.view.SettingsNotificationFragment
import com.melnovio.booster.ui.notification.task.about.NotificationTaskAboutFragment
import com.melnovio.booster.ui.features.notification.task.done.view.NotificationTaskDoneFragment
import com.melnovio.booster.ui.notification.task.fix.view.NotificationFixFragment
import com.melnovio.booster.ui.notification.task.master.view.NotificationTaskMasterFragment
import com.melnovio.booster.ui.analyse.fragment.AnalyseFragment
import com.melnovio.booster.ui.operation.done.OperationDoneFragment
import com.melnovio.booster.ui.operation.fix.view.FixFragment
import com.melnovio.booster.ui.operation.master.fragment.OperationMasterFragment
import com.melnovio.booster.ui.operation.notneed.view.OperationNotNeedFragment
import com.melnovio.booster.ui.operation.prepare.view.PrepareOperationFragment
import com.melnovio.booster.ui.permission.request.PermissionFragment
import com.melnovio.booster.ui.tasks.applications.ApplicationsTaskFragment
import com.melnovio.booster.ui.tasks.applications.prepare.PrepareApplicationsFragment
import com.melnovio.booster.ui.tasks.base.analyse.ui.AnalyseScreen
import com.melnovio.booster.ui.tasks.gamebooster.analyse.ui.GameBoosterAnalyseFragment
import com.melnovio.booster.ui.tasks.gamebooster.prepare.view.PrepareGameFragment

import i.e.a.a.p.e_2
import i.e.a.a.p.f_2

/**
 * Each create function wraps a provider. Providers without arguments are singletons. Providers
 * with arguments keep the values passed here, so every fragment they build gets those values. No
 * provider reads its factory parameter, and nothing is cached: each call to a runs newInstance
 * again.
 */
object ScreenFactory {

    /**
     * The settings screen shows SettingsNotificationFragment. SettingsMasterFragment is reached
     * through createToolsScreen.
     */
    fun createSettingsScreen(): f_2 {
        return f_2(fragmentProvider = SettingsScreenProvider)
    }

    /**
     * The home screen is backed by AboutFragment. HomeMasterFragment is reached through
     * createBatteryScreen instead.
     */
    fun createHomeScreen(): f_2 {
        return f_2(fragmentProvider = HomeScreenProvider)
    }

    /**
     * This returns AnalyseScreen rather than f_2, as do createGameScreen, createPrepareAppsScreen
     * and createPrepareGameScreen. Callers that expect an f_2 cannot take these four.
     */
    fun createAppCleanScreen(): AnalyseScreen {
        return AnalyseScreen(fragmentProvider = AppCleanScreenProvider)
    }

    fun createGameScreen(): AnalyseScreen {
        return AnalyseScreen(fragmentProvider = GameScreenProvider)
    }

    fun createOperationScreen(ui: OperationUi): f_2 {
        return f_2(fragmentProvider = OperationScreenProvider(ui))
    }

    /**
     * Shows CongratulationFragment.
     */
    fun createCleanScreen(): f_2 {
        return f_2(fragmentProvider = CleanScreenProvider)
    }

    fun createOperationDetailScreen(ui: OperationUi): f_2 {
        return f_2(fragmentProvider = OperationDetailScreenProvider(ui))
    }

    /**
     * Shows FixFragment, created through its factory member rather than a direct newInstance call.
     */
    fun createOperationSummaryScreen(ui: OperationUi): f_2 {
        return f_2(fragmentProvider = OperationSummaryScreenProvider(ui))
    }

    /**
     * withoutAd goes to GreetingFragment unchanged.
     */
    fun createBoostScreen(withoutAd: Boolean): f_2 {
        return f_2(fragmentProvider = BoostScreenProvider(withoutAd))
    }

    /**
     * Shows HomeMasterFragment.
     */
    fun createBatteryScreen(): f_2 {
        return f_2(fragmentProvider = BatteryScreenProvider)
    }

    /**
     * Shows MainNavigationFragment.
     */
    fun createJunkScreen(): f_2 {
        return f_2(fragmentProvider = JunkScreenProvider)
    }

    /**
     * Shows MoreMasterFragment.
     */
    fun createMemoryScreen(): f_2 {
        return f_2(fragmentProvider = MemoryScreenProvider)
    }

    /**
     * startScreen is stored until the provider runs and is then handed to TaskHolderFragment. One
     * f_2 is therefore nested inside another, and the start screen must be built before the
     * holder.
     */
    fun createNavigationScreen(
        ui: NavigationHolderUi,
        startScreen: f_2,
    ): f_2 {
        return f_2(fragmentProvider = NavigationScreenProvider(ui, startScreen))
    }

    /**
     * Shows OperationNotNeedFragment for the given ui.
     */
    fun createOperationProgressScreen(ui: OperationUi): f_2 {
        return f_2(fragmentProvider = OperationProgressScreenProvider(ui))
    }

    fun createNotificationTaskScreen(ui: NotificationTaskUi): f_2 {
        return f_2(fragmentProvider = NotificationTaskScreenProvider(ui))
    }

    fun createNotificationTaskDetailScreen(ui: NotificationTaskUi): f_2 {
        return f_2(fragmentProvider = NotificationTaskDetailScreenProvider(ui))
    }

    /**
     * Shows NotificationFixFragment through its factory member.
     */
    fun createNotificationTaskResultScreen(ui: NotificationTaskUi): f_2 {
        return f_2(fragmentProvider = NotificationTaskResultScreenProvider(ui))
    }

    /**
     * Shows NotificationListFragment, while createNotificationSettingsScreen shows
     * NotificationManagerSettingsFragment.
     */
    fun createNotificationManagerScreen(): f_2 {
        return f_2(fragmentProvider = NotificationManagerScreenProvider)
    }

    fun createNotificationSettingsScreen(): f_2 {
        return f_2(fragmentProvider = NotificationSettingsScreenProvider)
    }

    /**
     * Shows NotificationTaskMasterFragment through its factory member.
     */
    fun createNotificationTaskListScreen(ui: NotificationTaskUi): f_2 {
        return f_2(fragmentProvider = NotificationTaskListScreenProvider(ui))
    }

    /**
     * Shows OperationMasterFragment.
     */
    fun createOperationListScreen(ui: OperationUi): f_2 {
        return f_2(fragmentProvider = OperationListScreenProvider(ui))
    }

    fun createPermissionScreen(ui: PermissionUi): f_2 {
        return f_2(fragmentProvider = PermissionScreenProvider(ui))
    }

    /**
     * backEnable goes to PremiumFragment unchanged.
     */
    fun createPremiumScreen(backEnable: Boolean): f_2 {
        return f_2(fragmentProvider = PremiumScreenProvider(backEnable))
    }

    fun createPrepareAppsScreen(
        input: PrepareApplicationsInputData,
    ): AnalyseScreen {
        return AnalyseScreen(fragmentProvider = PrepareAppsScreenProvider(input))
    }

    fun createPrepareGameScreen(
        input: PrepareGameInputData,
    ): AnalyseScreen {
        return AnalyseScreen(fragmentProvider = PrepareGameScreenProvider(input))
    }

    /**
     * Shows PrepareOperationFragment. createOperationScreen shows AnalyseFragment and
     * createOperationDetailScreen shows OperationDoneFragment, so pick the function by the
     * fragment needed.
     */
    fun createOperationResultScreen(
        ui: OperationUi
    ): f_2 {
        return f_2(fragmentProvider = OperationResultScreenProvider(ui))
    }

    fun createToolsScreen(): f_2 {
        return f_2(fragmentProvider = ToolsScreenProvider)
    }

    private object HomeScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return AboutFragment.newInstance()
        }
    }

    private object SettingsScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return SettingsNotificationFragment.newInstance()
        }
    }

    private object AppCleanScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return ApplicationsTaskFragment.newInstance()
        }
    }

    private object GameScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return GameBoosterAnalyseFragment.newInstance()
        }
    }

    /**
     * The same OperationUi object given at creation goes to every fragment this provider builds,
     * so later changes made to it are seen by those fragments.
     */
    private class OperationScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return AnalyseFragment.newInstance(ui)
        }
    }

    private object CleanScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return CongratulationFragment.newInstance()
        }
    }

    private class OperationDetailScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return OperationDoneFragment.newInstance(ui)
        }
    }

    private class OperationSummaryScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return FixFragment.factory.newInstance(ui)
        }
    }

    private class BoostScreenProvider(
        private val withoutAd: Boolean
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return GreetingFragment.newInstance(withoutAd)
        }
    }

    private object BatteryScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return HomeMasterFragment.newInstance()
        }
    }

    private object JunkScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return MainNavigationFragment.newInstance()
        }
    }

    private object MemoryScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return MoreMasterFragment.newInstance()
        }
    }

    private class NavigationScreenProvider(
        private val ui: NavigationHolderUi,
        private val startScreen: f_2,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return TaskHolderFragment.newInstance(ui, startScreen)
        }
    }

    private class OperationProgressScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return OperationNotNeedFragment.newInstance(ui)
        }
    }

    private class NotificationTaskScreenProvider(
        private val ui: NotificationTaskUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationTaskAboutFragment.newInstance(ui)
        }
    }

    private class NotificationTaskDetailScreenProvider(
        private val ui: NotificationTaskUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationTaskDoneFragment.newInstance(ui)
        }
    }

    private class NotificationTaskResultScreenProvider(
        private val ui: NotificationTaskUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationFixFragment.factory.newInstance(ui)
        }
    }

    private object NotificationManagerScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationListFragment.newInstance()
        }
    }

    private object NotificationSettingsScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationManagerSettingsFragment.newInstance()
        }
    }

    private class NotificationTaskListScreenProvider(
        private val ui: NotificationTaskUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return NotificationTaskMasterFragment.factory.newInstance(ui)
        }
    }

    private class OperationListScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return OperationMasterFragment.newInstance(ui)
        }
    }

    private class PermissionScreenProvider(
        private val ui: PermissionUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return PermissionFragment.newInstance(ui)
        }
    }

    private class PremiumScreenProvider(
        private val backEnable: Boolean,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return PremiumFragment.newInstance(backEnable)
        }
    }

    private class PrepareAppsScreenProvider(
        private val input: PrepareApplicationsInputData,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return PrepareApplicationsFragment.newInstance(input)
        }
    }

    private class PrepareGameScreenProvider(
        private val input: PrepareGameInputData,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return PrepareGameFragment.newInstance(input)
        }
    }

    private class OperationResultScreenProvider(
        private val ui: OperationUi,
    ) : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return PrepareOperationFragment.newInstance(ui)
        }
    }

    private object ToolsScreenProvider : e_2<g_2, Fragment> {
        override fun a(factory: g_2): Fragment {
            return SettingsMasterFragment.newInstance()
        }
    }
}

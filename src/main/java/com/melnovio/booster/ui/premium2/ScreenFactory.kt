package com.melnovio.booster.ui.premium2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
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

import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Each create function wraps a provider. Providers without arguments are singletons. Providers
 * with arguments keep the values passed here, so every fragment they build gets those values. No
 * provider reads its factory parameter, and nothing is cached: each call to create runs newInstance
 * again.
 */
object ScreenFactory {

    /**
     * The settings screen shows SettingsNotificationFragment. SettingsMasterFragment is reached
     * through createToolsScreen.
     */
    fun createSettingsScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = SettingsScreenProvider)
    }

    /**
     * The home screen is backed by AboutFragment. HomeMasterFragment is reached through
     * createBatteryScreen instead.
     */
    fun createHomeScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = HomeScreenProvider)
    }

    /**
     * This returns AnalyseScreen rather than FragmentScreen, as do createGameScreen, createPrepareAppsScreen
     * and createPrepareGameScreen. Callers that expect a FragmentScreen cannot take these four.
     */
    fun createAppCleanScreen(): AnalyseScreen {
        return AnalyseScreen(fragmentCreator = AppCleanScreenProvider)
    }

    fun createGameScreen(): AnalyseScreen {
        return AnalyseScreen(fragmentCreator = GameScreenProvider)
    }

    fun createOperationScreen(ui: OperationUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationScreenProvider(ui))
    }

    /**
     * Shows CongratulationFragment.
     */
    fun createCleanScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = CleanScreenProvider)
    }

    fun createOperationDetailScreen(ui: OperationUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationDetailScreenProvider(ui))
    }

    /**
     * Shows FixFragment.
     */
    fun createOperationSummaryScreen(ui: OperationUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationSummaryScreenProvider(ui))
    }

    /**
     * withoutAd goes to GreetingFragment unchanged.
     */
    fun createBoostScreen(withoutAd: Boolean): FragmentScreen {
        return FragmentScreen(fragmentCreator = BoostScreenProvider(withoutAd))
    }

    /**
     * Shows HomeMasterFragment.
     */
    fun createBatteryScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = BatteryScreenProvider)
    }

    /**
     * Shows MainNavigationFragment.
     */
    fun createJunkScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = JunkScreenProvider)
    }

    /**
     * Shows MoreMasterFragment.
     */
    fun createMemoryScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = MemoryScreenProvider)
    }

    /**
     * startScreen is stored until the provider runs and is then handed to TaskHolderFragment. One
     * FragmentScreen is therefore nested inside another, and the start screen must be built before the
     * holder.
     */
    fun createNavigationScreen(
        ui: NavigationHolderUi,
        startScreen: FragmentScreen,
    ): FragmentScreen {
        return FragmentScreen(fragmentCreator = NavigationScreenProvider(ui, startScreen))
    }

    /**
     * Shows OperationNotNeedFragment for the given ui.
     */
    fun createOperationProgressScreen(ui: OperationUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationProgressScreenProvider(ui))
    }

    fun createNotificationTaskScreen(ui: NotificationTaskUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationTaskScreenProvider(ui))
    }

    fun createNotificationTaskDetailScreen(ui: NotificationTaskUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationTaskDetailScreenProvider(ui))
    }

    /**
     * Shows NotificationFixFragment.
     */
    fun createNotificationTaskResultScreen(ui: NotificationTaskUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationTaskResultScreenProvider(ui))
    }

    /**
     * Shows NotificationListFragment, while createNotificationSettingsScreen shows
     * NotificationManagerSettingsFragment.
     */
    fun createNotificationManagerScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationManagerScreenProvider)
    }

    fun createNotificationSettingsScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationSettingsScreenProvider)
    }

    /**
     * Shows NotificationTaskMasterFragment.
     */
    fun createNotificationTaskListScreen(ui: NotificationTaskUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = NotificationTaskListScreenProvider(ui))
    }

    /**
     * Shows OperationMasterFragment.
     */
    fun createOperationListScreen(ui: OperationUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationListScreenProvider(ui))
    }

    fun createPermissionScreen(ui: PermissionUi): FragmentScreen {
        return FragmentScreen(fragmentCreator = PermissionScreenProvider(ui))
    }

    /**
     * backEnable goes to PremiumFragment unchanged.
     */
    fun createPremiumScreen(backEnable: Boolean): FragmentScreen {
        return FragmentScreen(fragmentCreator = PremiumScreenProvider(backEnable))
    }

    fun createPrepareAppsScreen(
        input: PrepareApplicationsInputData,
    ): AnalyseScreen {
        return AnalyseScreen(fragmentCreator = PrepareAppsScreenProvider(input))
    }

    fun createPrepareGameScreen(
        input: PrepareGameInputData,
    ): AnalyseScreen {
        return AnalyseScreen(fragmentCreator = PrepareGameScreenProvider(input))
    }

    /**
     * Shows PrepareOperationFragment. createOperationScreen shows AnalyseFragment and
     * createOperationDetailScreen shows OperationDoneFragment, so pick the function by the
     * fragment needed.
     */
    fun createOperationResultScreen(
        ui: OperationUi
    ): FragmentScreen {
        return FragmentScreen(fragmentCreator = OperationResultScreenProvider(ui))
    }

    fun createToolsScreen(): FragmentScreen {
        return FragmentScreen(fragmentCreator = ToolsScreenProvider)
    }

    private object HomeScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return AboutFragment.create()
        }
    }

    private object SettingsScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return SettingsNotificationFragment.newInstance()
        }
    }

    private object AppCleanScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return ApplicationsTaskFragment.create()
        }
    }

    private object GameScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return GameBoosterAnalyseFragment.createFragment()
        }
    }

    /**
     * The same OperationUi object given at creation goes to every fragment this provider builds,
     * so later changes made to it are seen by those fragments.
     */
    private class OperationScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return AnalyseFragment.newInstance(ui)
        }
    }

    private object CleanScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return CongratulationFragment.newInstance()
        }
    }

    private class OperationDetailScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return OperationDoneFragment.newInstance(ui)
        }
    }

    private class OperationSummaryScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return FixFragment.create(ui)
        }
    }

    private class BoostScreenProvider(
        private val withoutAd: Boolean
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return GreetingFragment.newInstance(withoutAd)
        }
    }

    private object BatteryScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return HomeMasterFragment.newInstance()
        }
    }

    private object JunkScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return MainNavigationFragment.newInstance()
        }
    }

    private object MemoryScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return MoreMasterFragment.newInstance()
        }
    }

    private class NavigationScreenProvider(
        private val ui: NavigationHolderUi,
        private val startScreen: FragmentScreen,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return TaskHolderFragment.newInstance(ui, startScreen)
        }
    }

    private class OperationProgressScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return OperationNotNeedFragment.newInstance(ui)
        }
    }

    private class NotificationTaskScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskAboutFragment.newInstance(ui)
        }
    }

    private class NotificationTaskDetailScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskDoneFragment.newInstance(ui)
        }
    }

    private class NotificationTaskResultScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationFixFragment.newInstance(ui)
        }
    }

    private object NotificationManagerScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationListFragment.createFragment()
        }
    }

    private object NotificationSettingsScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationManagerSettingsFragment.create()
        }
    }

    private class NotificationTaskListScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskMasterFragment.newInstance(ui)
        }
    }

    private class OperationListScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return OperationMasterFragment.newInstance(ui)
        }
    }

    private class PermissionScreenProvider(
        private val ui: PermissionUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PermissionFragment.newInstance(ui)
        }
    }

    private class PremiumScreenProvider(
        private val backEnable: Boolean,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PremiumFragment.newInstance(backEnable)
        }
    }

    private class PrepareAppsScreenProvider(
        private val input: PrepareApplicationsInputData,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareApplicationsFragment.newInstance(input)
        }
    }

    private class PrepareGameScreenProvider(
        private val input: PrepareGameInputData,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareGameFragment.newInstance(input)
        }
    }

    private class OperationResultScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareOperationFragment.newInstance(ui)
        }
    }

    private object ToolsScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return SettingsMasterFragment.create()
        }
    }
}

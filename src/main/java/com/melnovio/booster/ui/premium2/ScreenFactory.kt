/*
 * Builds the Cicerone screens the app navigates between. Each public function pairs one fragment
 * type with a Creator and returns a screen that wraps that creator, not a fragment. The fragment
 * is made only when the navigator calls the creator's create, so any argument given to a function
 * is held by the creator until then. Creators that need no input are shared objects; creators that
 * take a model or flag are new instances per call. Four functions return AnalyseScreen instead of
 * FragmentScreen, and the task holder screen carries a second, already built screen inside its
 * creator.
 */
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
     * through createSettingsMasterScreen.
     */
    fun createSettingsNotificationScreen(): FragmentScreen {
        // No key is passed, so the screen uses the library's default key, and every call returns a
        // new wrapper around the same SettingsNotificationScreenProvider object.
        return FragmentScreen(fragmentCreator = SettingsNotificationScreenProvider)
    }

    /**
     * Shows AboutFragment. HomeMasterFragment is reached through createHomeMasterScreen
     * instead.
     */
    fun createAboutScreen(): FragmentScreen {
        // AboutFragment is built through its create function rather than newInstance, so a change
        // to that fragment's construction belongs in AboutScreenProvider below.
        return FragmentScreen(fragmentCreator = AboutScreenProvider)
    }

    /**
     * This returns AnalyseScreen rather than FragmentScreen, as do createGameBoosterAnalyseScreen, createPrepareAppsScreen
     * and createPrepareGameScreen. Callers that expect a FragmentScreen cannot take these four.
     */
    fun createApplicationsTaskScreen(): AnalyseScreen {
        // ApplicationsTaskFragment needs no input, so the same stateless provider object backs
        // every AnalyseScreen returned here.
        return AnalyseScreen(fragmentCreator = ApplicationsTaskScreenProvider)
    }

    fun createGameBoosterAnalyseScreen(): AnalyseScreen {
        // The fragment comes from GameBoosterAnalyseFragment.createFragment each time the
        // navigator runs this screen's creator, with nothing passed in.
        return AnalyseScreen(fragmentCreator = GameBoosterAnalyseScreenProvider)
    }

    fun createAnalyseOperationScreen(ui: OperationUi): FragmentScreen {
        // Each call makes a new provider that holds ui until the navigator asks for the fragment,
        // and AnalyseFragment.newInstance then receives that same ui.
        return FragmentScreen(fragmentCreator = AnalyseOperationScreenProvider(ui))
    }

    fun createCongratulationScreen(): FragmentScreen {
        // Takes no input; each time the creator runs, CongratulationFragment.newInstance is called
        // again.
        return FragmentScreen(fragmentCreator = CongratulationScreenProvider)
    }

    fun createOperationDoneScreen(ui: OperationUi): FragmentScreen {
        // Follows the same OperationUi path as the analyse screen, ending in
        // OperationDoneFragment.newInstance(ui).
        return FragmentScreen(fragmentCreator = OperationDoneScreenProvider(ui))
    }

    /**
     * Shows FixFragment.
     */
    fun createOperationFixScreen(ui: OperationUi): FragmentScreen {
        // This is the only OperationUi screen here whose fragment is made through create(ui)
        // instead of newInstance(ui).
        return FragmentScreen(fragmentCreator = OperationFixScreenProvider(ui))
    }

    fun createGreetingScreen(withoutAd: Boolean): FragmentScreen {
        // withoutAd is fixed when the screen is built. A screen made with true always yields
        // GreetingFragment.newInstance(true), even if the caller's own flag changes afterward.
        return FragmentScreen(fragmentCreator = GreetingScreenProvider(withoutAd))
    }

    fun createHomeMasterScreen(): FragmentScreen {
        // Backed by a shared provider object, since the home fragment takes no arguments.
        return FragmentScreen(fragmentCreator = HomeMasterScreenProvider)
    }

    fun createMainNavigationScreen(): FragmentScreen {
        // MainNavigationFragment takes no arguments, so the provider is a single shared object.
        return FragmentScreen(fragmentCreator = MainNavigationScreenProvider)
    }

    fun createMoreMasterScreen(): FragmentScreen {
        // Same pattern as the other argument-free screens: a new FragmentScreen around the shared
        // MoreMasterScreenProvider.
        return FragmentScreen(fragmentCreator = MoreMasterScreenProvider)
    }

    /**
     * startScreen is stored until the provider runs and is then handed to TaskHolderFragment. One
     * FragmentScreen is therefore nested inside another, and the start screen must be built before the
     * holder.
     */
    fun createTaskHolderScreen(
        ui: NavigationHolderUi,
        startScreen: FragmentScreen,
    ): FragmentScreen {
        // One provider instance holds both ui and startScreen. That same startScreen object is
        // handed to TaskHolderFragment.newInstance each time this screen's creator runs. For
        // example, the result of createOperationMasterScreen(op) can be passed as startScreen
        // here.
        return FragmentScreen(fragmentCreator = TaskHolderScreenProvider(ui, startScreen))
    }

    fun createOperationNotNeedScreen(ui: OperationUi): FragmentScreen {
        // ui reaches OperationNotNeedFragment.newInstance only when the screen is opened, through
        // a provider made for this call.
        return FragmentScreen(fragmentCreator = OperationNotNeedScreenProvider(ui))
    }

    fun createNotificationTaskAboutScreen(ui: NotificationTaskUi): FragmentScreen {
        // A new provider keeps the NotificationTaskUi for
        // NotificationTaskAboutFragment.newInstance.
        return FragmentScreen(fragmentCreator = NotificationTaskAboutScreenProvider(ui))
    }

    fun createNotificationTaskDoneScreen(ui: NotificationTaskUi): FragmentScreen {
        // Like the about screen, but the stored ui goes to
        // NotificationTaskDoneFragment.newInstance.
        return FragmentScreen(fragmentCreator = NotificationTaskDoneScreenProvider(ui))
    }

    /**
     * Shows NotificationFixFragment.
     */
    fun createNotificationTaskFixScreen(ui: NotificationTaskUi): FragmentScreen {
        // The provider keeps ui, and the fragment gets it through newInstance(ui) when the
        // navigator builds it.
        return FragmentScreen(fragmentCreator = NotificationTaskFixScreenProvider(ui))
    }

    /**
     * Shows NotificationListFragment, while createNotificationManagerSettingsScreen shows
     * NotificationManagerSettingsFragment.
     */
    fun createNotificationListScreen(): FragmentScreen {
        // NotificationListFragment is built through createFragment, the same factory call the game
        // booster analyse screen uses.
        return FragmentScreen(fragmentCreator = NotificationListScreenProvider)
    }

    fun createNotificationManagerSettingsScreen(): FragmentScreen {
        // No input is taken; the fragment comes from NotificationManagerSettingsFragment.create().
        return FragmentScreen(fragmentCreator = NotificationManagerSettingsScreenProvider)
    }

    /**
     * Shows NotificationTaskMasterFragment.
     */
    fun createNotificationTaskMasterScreen(ui: NotificationTaskUi): FragmentScreen {
        // A new NotificationTaskMasterScreenProvider is made per call and passes ui to
        // newInstance.
        return FragmentScreen(fragmentCreator = NotificationTaskMasterScreenProvider(ui))
    }

    fun createOperationMasterScreen(ui: OperationUi): FragmentScreen {
        // OperationMasterFragment receives the OperationUi held by the provider made here.
        return FragmentScreen(fragmentCreator = OperationMasterScreenProvider(ui))
    }

    fun createPermissionScreen(ui: PermissionUi): FragmentScreen {
        // PermissionUi is held until the navigator runs the creator, then passed to
        // PermissionFragment.newInstance.
        return FragmentScreen(fragmentCreator = PermissionScreenProvider(ui))
    }

    fun createPremiumScreen(backEnable: Boolean): FragmentScreen {
        // backEnable is captured per screen. Two premium screens built with different flags give
        // fragments from newInstance(true) and newInstance(false).
        return FragmentScreen(fragmentCreator = PremiumScreenProvider(backEnable))
    }

    fun createPrepareAppsScreen(
        input: PrepareApplicationsInputData,
    ): AnalyseScreen {
        // Returns AnalyseScreen. The input object is held by the provider and handed to
        // PrepareApplicationsFragment.newInstance.
        return AnalyseScreen(fragmentCreator = PrepareAppsScreenProvider(input))
    }

    fun createPrepareGameScreen(
        input: PrepareGameInputData,
    ): AnalyseScreen {
        // Same shape as the apps screen, but with PrepareGameInputData and PrepareGameFragment.
        return AnalyseScreen(fragmentCreator = PrepareGameScreenProvider(input))
    }

    /**
     * Shows PrepareOperationFragment. createAnalyseOperationScreen shows AnalyseFragment and
     * createOperationDoneScreen shows OperationDoneFragment, so pick the function by the
     * fragment needed.
     */
    fun createPrepareOperationScreen(
        ui: OperationUi
    ): FragmentScreen {
        // A provider made per call keeps ui for PrepareOperationFragment.newInstance.
        return FragmentScreen(fragmentCreator = PrepareOperationScreenProvider(ui))
    }

    fun createSettingsMasterScreen(): FragmentScreen {
        // SettingsMasterFragment is made through create(), with no input.
        return FragmentScreen(fragmentCreator = SettingsMasterScreenProvider)
    }

    /**
     * Being an object, one instance serves every screen from createAboutScreen. It holds no
     * fields, so sharing it carries no state between screens.
     */
    private object AboutScreenProvider : Creator<FragmentFactory, Fragment> {
        /**
         * factory is accepted to satisfy Creator but goes unused; the fragment comes from
         * AboutFragment's own create call.
         */
        override fun create(factory: FragmentFactory): Fragment {
            return AboutFragment.create()
        }
    }

    private object SettingsNotificationScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return SettingsNotificationFragment.newInstance()
        }
    }

    private object ApplicationsTaskScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return ApplicationsTaskFragment.create()
        }
    }

    private object GameBoosterAnalyseScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return GameBoosterAnalyseFragment.createFragment()
        }
    }

    /**
     * Private to ScreenFactory, so only createAnalyseOperationScreen builds it, and each instance
     * carries exactly one OperationUi.
     */
    private class AnalyseOperationScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        /**
         * Runs when the navigator needs the fragment, possibly long after the screen was built. By
         * then ui is the value stored at construction.
         */
        override fun create(factory: FragmentFactory): Fragment {
            return AnalyseFragment.newInstance(ui)
        }
    }

    private object CongratulationScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return CongratulationFragment.newInstance()
        }
    }

    private class OperationDoneScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return OperationDoneFragment.newInstance(ui)
        }
    }

    private class OperationFixScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return FixFragment.create(ui)
        }
    }

    /**
     * The single Boolean is the only state. It is set once in the constructor and read on every
     * create.
     */
    private class GreetingScreenProvider(
        private val withoutAd: Boolean
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return GreetingFragment.newInstance(withoutAd)
        }
    }

    private object HomeMasterScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return HomeMasterFragment.newInstance()
        }
    }

    private object MainNavigationScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return MainNavigationFragment.newInstance()
        }
    }

    private object MoreMasterScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return MoreMasterFragment.newInstance()
        }
    }

    /**
     * Holds a whole screen as well as a model. startScreen must already exist when
     * createTaskHolderScreen is called, because this constructor needs it.
     */
    private class TaskHolderScreenProvider(
        private val ui: NavigationHolderUi,
        private val startScreen: FragmentScreen,
    ) : Creator<FragmentFactory, Fragment> {
        /**
         * Every run passes the stored startScreen instance, not a newly built one, to
         * TaskHolderFragment.newInstance.
         */
        override fun create(factory: FragmentFactory): Fragment {
            return TaskHolderFragment.newInstance(ui, startScreen)
        }
    }

    private class OperationNotNeedScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return OperationNotNeedFragment.newInstance(ui)
        }
    }

    private class NotificationTaskAboutScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskAboutFragment.newInstance(ui)
        }
    }

    private class NotificationTaskDoneScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskDoneFragment.newInstance(ui)
        }
    }

    private class NotificationTaskFixScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationFixFragment.newInstance(ui)
        }
    }

    private object NotificationListScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationListFragment.createFragment()
        }
    }

    private object NotificationManagerSettingsScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationManagerSettingsFragment.create()
        }
    }

    private class NotificationTaskMasterScreenProvider(
        private val ui: NotificationTaskUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return NotificationTaskMasterFragment.newInstance(ui)
        }
    }

    private class OperationMasterScreenProvider(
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

    /**
     * backEnable goes unchanged to PremiumFragment.newInstance on each create.
     */
    private class PremiumScreenProvider(
        private val backEnable: Boolean,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PremiumFragment.newInstance(backEnable)
        }
    }

    /**
     * Its only caller is createPrepareAppsScreen, whose AnalyseScreen wraps it.
     */
    private class PrepareAppsScreenProvider(
        private val input: PrepareApplicationsInputData,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareApplicationsFragment.newInstance(input)
        }
    }

    /**
     * Its only caller is createPrepareGameScreen. It stores the PrepareGameInputData for later use
     * in create.
     */
    private class PrepareGameScreenProvider(
        private val input: PrepareGameInputData,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareGameFragment.newInstance(input)
        }
    }

    /**
     * Private holder for the OperationUi used by createPrepareOperationScreen.
     */
    private class PrepareOperationScreenProvider(
        private val ui: OperationUi,
    ) : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return PrepareOperationFragment.newInstance(ui)
        }
    }

    /**
     * A shared object like the other argument-free providers. It builds SettingsMasterFragment
     * through create().
     */
    private object SettingsMasterScreenProvider : Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return SettingsMasterFragment.create()
        }
    }
}

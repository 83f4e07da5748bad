/*
 * Hosts the app's single-activity navigation. On a fresh start it picks the root screen from the
 * launching intent's extras and the greeting settings, then may push one fast-launch screen on top
 * through the Cicerone router. The router and navigator holder come from one Cicerone instance
 * resolved by the Primary qualifier. The navigator is set in onResume and removed in onPause, so
 * navigation reaches the fragment container only while the activity is resumed. A banner ad
 * follows the same resume and pause cycle, and actions from ActionBus open or uninstall packages.
 */
package com.melnovio.booster.ui.features.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.repository.GreetingSettings
import app.usecase.action.ActionBus
import app.usecase.action.AppAction
import com.applovin.mediation.ads.MaxAdView
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.melnovio.booster.domain.models.GreetingMode
import com.melnovio.booster.domain.models.NativeInfo
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.SdkInitializer
import com.melnovio.booster.ui.ViewIds
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.binding.MainBinding
import com.melnovio.booster.ui.contract.DeleteAppContract
import com.melnovio.booster.ui.features.main.controllers.StatusBarController
import com.melnovio.booster.ui.features.main.controllers.StatusBarStyle
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.features.splash.view.SplashActivity
import com.melnovio.booster.ui.features.toolkit.ToolkitService
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.main.viewmodel.MainViewModel
import com.melnovio.booster.ui.notification.task.notifier.NotificationTaskManager
import com.melnovio.booster.ui.router.RouterProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class MainActivity : AppCompatActivity(), StatusBarController, RouterProvider {

    /**
     * Shared by the lifecycle callbacks and the banner close listener. It stays null until
     * setUpBanner runs, or if loadBanner gives back null, so every use is null-safe.
     */
    private var adView: MaxAdView? = null

    /**
     * Built lazily on first use in onResume, when the activity is fully created; screens are
     * placed into the fragment container view.
     */
    private val navigator by lazy {
        AppNavigator(this, ViewIds.fragmentContainerView)
    }

    private val viewModel by viewModel<MainViewModel>()

    /**
     * Resolved by qualifier so that the router below and the navigator holder used in onPause and
     * onResume belong to the same instance.
     */
    private val cicerone: Cicerone<Router> = get(named(Labeled.Primary.name))

    override val router: Router = cicerone.router

    private val viewBinding by lazy {
        MainBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The callback is empty, so the result of an uninstall request is ignored. Registration
     * happens as a field initializer, before the activity starts, as the result API requires.
     */
    private val deleteAppLauncher = registerForActivityResult(DeleteAppContract()) {}

    /**
     * Read once from the launching intent; it is null when the extra is missing or was put as
     * null.
     */
    private val fastOperation by lazy {
        intent.getParcelableExtra<OperationUi>(ARG_FAST_OPERATION)
    }

    private val notificationTask by lazy {
        intent.getParcelableExtra<NotificationTaskUi>(ARG_NOTIFICATION)
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private val fastNotificationList: Boolean by lazy {
        intent.getBooleanExtra(ARG_FAST_NOTIFICATION_LIST, false)
    }

    private val preferences by inject<GreetingSettings>()

    /**
     * Starts at DEFAULT; onCreate assigns the property to itself so the setter applies the default
     * colors to the window.
     */
    private var statusBarType = StatusBarStyle.DEFAULT

    override var statusBarStyle: StatusBarStyle
        get() = statusBarType
        set(type) {
        window.run {
            when (type) {
                StatusBarStyle.DEFAULT -> {
                    statusBarColor = Color.WHITE
                    decorView.systemUiVisibility = DECOR_VIEW_VISIBILITY_MODE_DEFAULT
                }
                StatusBarStyle.TRANSPARENT -> {
                    statusBarColor = Color.TRANSPARENT
                    decorView.systemUiVisibility = DECOR_VIEW_VISIBILITY_MODE_TRANSPARENT
                }
            }
        }

        // Stored only after the window is updated, so statusBarStyle reports the applied style.
        statusBarType = type
    }

    /**
     * A null info does nothing. Each non-null emission from the view model runs initNative again
     * and attaches to lifecycleScope again.
     */
    private fun initNativeAds(nativeInfo: NativeInfo?) {
        nativeInfo?.let {
            NativeAds.initNative(
                applicationContext,
                it,
            )
            NativeAds.attachLifecycle(lifecycleScope)
        }
    }

    /**
     * The body runs on the banner container, so removeAllViews, visibility and the second
     * loadBanner argument all refer to the container, not the activity.
     */
    private fun setUpBanner() = viewBinding.bannerContainer.run {
        AdManager.setCloseListener(
            object : AdManager.CloseListener {
                override fun onClosed() {
                    adView?.run {
                        stopAutoRefresh()
                        destroy()
                    }
                    // After the ad is torn down, the whole banner area is collapsed so it takes no
                    // layout space.
                    removeAllViews()
                    visibility = View.GONE
                }
            }
        )

        adView = AdManager.loadBanner(this@MainActivity, this)
    }

    private fun observeAppActions() {
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed and starts
        // again in a recreated instance.
        ActionBus.actionFlow
            .onEach {
                when (it) {
                    // A package without a launcher entry, or one already removed, opens nothing.
                    is AppAction.OpenApp -> packageManager.getLaunchIntentForPackage(
                        it.packageName
                    )?.let(::startActivity)
                    is AppAction.DeleteApp -> deleteAppLauncher.launch(it.packageName)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun navigateToStart() {
        val task = notificationTask
        when {
            task != null -> {
                // A notification task launch first cancels the shown notification, then logs the
                // click with the task's category name.
                NotificationTaskManager.cancel(applicationContext)
                Analytics.logEvent(CLICK_PUSH_EVENT, "type" to task.category.name)
                // The task screen replaces the whole stack as root, so no main navigation screen
                // lies beneath it.
                router.newRootScreen(ScreenFactory.createNotificationTaskMasterScreen(task))
            }

            else -> {
                // The main navigation screen always becomes the root, so back from any fast-launch screen
                // pushed below lands on it.
                router.newRootScreen(ScreenFactory.createMainNavigationScreen())

                // Precedence is the list flag, then an operation, then the greeting. For example,
                // with the flag true and an operation also present, only the notification list is
                // pushed.
                when {
                    fastNotificationList -> router.navigateTo(ScreenFactory.createNotificationListScreen())
                    else -> {
                        val operation = fastOperation
                        if (operation != null) {
                            router.navigateTo(ScreenFactory.createOperationMasterScreen(operation))
                        } else if (preferences.isGreetingNotified() && GreetingMode.defaultModes.contains(preferences.getGreetingMode())) {
                            router.navigateTo(
                                ScreenFactory.createGreetingScreen(
                                    preferences.getGreetingMode() == GreetingMode.OLD_NO_ADS
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Counts every fragment the support manager holds. With more than one, the router goes
        // back one screen. Otherwise the system default runs, which finishes the activity.
        if (supportFragmentManager.fragments.size > 1) {
            router.exit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstances: Bundle?) {
        super.onCreate(savedInstances)

        ToolkitService.startIfEnabled(applicationContext)
        SdkInitializer.initialize(this)
        // The self-assignment runs the setter, which writes the stored style's colors and flags to
        // the window.
        statusBarStyle = statusBarStyle
        setContentView(viewBinding.root)
        // The banner is set up before navigation, so adView is ready when onResume starts
        // auto-refresh.
        setUpBanner()
        // A recreated activity keeps the screens that the fragment manager restores.
        if (savedInstances == null) navigateToStart()
        observeAppActions()
        viewModel.info.observe(this) {
            initNativeAds(it)
        }
    }

    /**
     * Releases the banner before the activity is torn down. If the close listener has already
     * destroyed it, the field still holds that view.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.stopAutoRefresh()
        // Detached before super.onPause, so no router command touches fragments while the activity
        // is not resumed.
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        // Without a notification task, the notification-list flag or an operation among the
        // extras, the splash screen runs again once the last one is an hour old.
        if (notificationTask == null && !fastNotificationList && fastOperation == null) {
            SplashActivity.restartIfStale(this)
        }

        adView?.startAutoRefresh()
        // Attached after the splash check, so a restarted splash does not stop the navigator from
        // being set for this activity.
        cicerone.getNavigatorHolder().setNavigator(navigator)
        super.onResume()
    }

    companion object {
        private const val ARG_FAST_OPERATION = "ARG_FAST_OPERATION"
        private const val ARG_NOTIFICATION = "ARG_NOTIFICATION"
        private const val ARG_FAST_NOTIFICATION_LIST = "ARG_FAST_NOTIFICATION_LIST"

        private const val CLICK_PUSH_EVENT = "CLICK_PUSH"

        // Dark status bar icons over a white status bar
        private const val DECOR_VIEW_VISIBILITY_MODE_DEFAULT =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Content drawn behind a transparent status bar
        private const val DECOR_VIEW_VISIBILITY_MODE_TRANSPARENT =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        /**
         * Builds the launch intent. Each argument maps to one extra that the lazy fields read
         * back. All defaults produce a plain start with the staleness check in onResume.
         */
        fun newIntent(
            context: Context,
            fastOperation: OperationUi? = null,
            notificationTask: NotificationTaskUi? = null,
            fastNotificationList: Boolean = false,
        ): Intent = Intent(context, MainActivity::class.java).apply {
            // The casts select the Parcelable overload of putExtra. A null argument still puts the
            // key with a null value, which the lazy fields read back as null.
            putExtra(ARG_FAST_OPERATION, fastOperation as Parcelable?)
            putExtra(ARG_NOTIFICATION, notificationTask as Parcelable?)
            putExtra(ARG_FAST_NOTIFICATION_LIST, fastNotificationList)
        }
    }
}

/*
 * Builds the "more" menu screen, whose rows open other screens, send a support email, or open the
 * premium screen, and shows the premium row only while the view model's premium flag is true.
 * onViewCreated wires the click listeners and observes premium. onResume loads a native ad into
 * containerNative and keeps its CloseListener, which onDestroyView closes. Almost every row
 * navigates through mainRouter, which comes from Koin under the Labeled.Primary qualifier. The
 * Tools row uses the fragment's own lazily resolved router instead.
 */
package com.melnovio.booster.ui.more.master.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.CloseListener
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.binding.SettingsBinding
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.more.master.viewmodel.MoreMasterViewModel
import com.melnovio.booster.ui.features.permission.flow.openAfterPermission
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.navigation.holder.ui.NavigationHolderUi
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class MoreMasterFragment : BaseFragment<MoreMasterViewModel>(
    R.layout.fragment_more_master
) {

    /**
     * Lazy, so RouterResolver.getSelfRouter(this) runs only on the first Tools click.
     */
    private val router: Router by lazy { RouterResolver.getSelfRouter(this) }

    /**
     * Resolved from Koin when the fragment is constructed, unlike router, so the Labeled.Primary
     * binding must already exist at that point.
     */
    private val mainRouter: Router = get(named(Labeled.Primary.name))

    private val viewBinding by viewBinding(SettingsBinding::bind)
    /**
     * Handle from the last loadNativeAd call. It stays null until the first onResume and is
     * replaced on every resume.
     */
    private var nativeAdHolder: CloseListener? = null

    override val viewModel: MoreMasterViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Observing with viewLifecycleOwner stops the callback when the view is destroyed, so it
        // never touches a binding whose view is gone.
        viewModel.premium.observe(viewLifecycleOwner) { state ->
            val container = viewBinding.containerPremium

            // GONE rather than INVISIBLE, so a hidden premium row takes no space in the layout.
            container.visibility = if (state) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onResume() {
        val container = viewBinding.containerNative
        // Runs on every resume, so coming back from any screen opened here requests a new ad for
        // the "MORE_MASTER" placement.
        nativeAdHolder = NativeAds.loadNativeAd(
            "MORE_MASTER",
            container
        )
        super.onResume()
    }

    override fun onDestroyView() {
        // The ?. skips this when onResume never ran. The call sits before super, while the
        // binding's views still exist.
        nativeAdHolder?.onClosed()
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            containerClearNotifications.setOnClickListener {
                // Logged before the permission flow starts, so the click is counted whether or not
                // the screen finally opens.
                Analytics.logEvent(
                    "CLICK_NOTIF_LIST"
                )
                mainRouter.openAfterPermission(
                    activity = requireActivity(),
                    permissionUi = PermissionUi.NOTIF,
                    appScreen = ScreenFactory.createNotificationListScreen(),
                    checkRationale = false
                )
            }

            containerSettings.setOnClickListener {
                // Tools goes through the local router. Every other entry uses the global
                // mainRouter.
                router.navigateTo(
                    ScreenFactory.createSettingsMasterScreen()
                )
            }

            // The game booster and application manager rows wrap their first screen in a task
            // holder tagged with a NavigationHolderUi value, instead of opening it directly.
            containerGameBooster.setOnClickListener {
                mainRouter.navigateTo(
                    ScreenFactory.createTaskHolderScreen(
                        NavigationHolderUi.GAME_BOOSTER,
                        ScreenFactory.createGameBoosterAnalyseScreen()
                    ),
                )
            }

            containerApplicationManager.setOnClickListener {
                mainRouter.navigateTo(
                    ScreenFactory.createTaskHolderScreen(
                        NavigationHolderUi.APPLICATIONS,
                        ScreenFactory.createApplicationsTaskScreen()
                    ),
                )
            }

            containerAbout.setOnClickListener {
                mainRouter.navigateTo(
                    ScreenFactory.createAboutScreen(),
                )
            }

            containerMessage.setOnClickListener {
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mailto.
                // The address comes from R.string.email.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + getString(R.string.email))
                startActivity(Intent.createChooser(intent, "To Support"))
            }

            containerPremium.setOnClickListener {
                mainRouter.navigateTo(
                    ScreenFactory.createPremiumScreen(true),
                )
            }
        }
    }

    companion object {
        /**
         * Takes no parameters and sets no arguments bundle, so all state comes from Koin and the
         * view model.
         */
        fun newInstance(): MoreMasterFragment {
            return MoreMasterFragment()
        }
    }
}

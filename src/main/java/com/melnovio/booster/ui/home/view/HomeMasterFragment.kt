/*
 * Home screen that shows storage and RAM usage and turns five operation buttons into navigation. A
 * button tap calls the view model, which emits the chosen OperationUi through operationData.
 * onOperationSelected logs that choice, tags it as started from HOME and navigates only inside the
 * ad manager's callback. Memory data from the view model fills two progress bars and used/free
 * labels. Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.melnovio.booster.ui.home.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.flow.setOnThrottleClickListener
import com.melnovio.booster.domain.models.device.DeviceInformationModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.ad.AdManager.Callback
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.BoostPanelBinding
import com.melnovio.booster.ui.home.viewmodel.HomeMasterViewModel
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.features.permission.flow.openAfterPermission
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.prompt.PromptTracking
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class HomeMasterFragment : BaseFragment<HomeMasterViewModel>(LayoutIds.fragment_home_master) {

    /**
     * Binds lazily to requireView(), so it may only be touched between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewBinding { BoostPanelBinding.bind(requireView()) }

    override val viewModel by viewModel<HomeMasterViewModel>()

    /**
     * Koin resolves this router under the Labeled.Primary qualifier, and it is the one used for
     * every navigation from this screen.
     */
    private val mainRouter: Router = get(named(Labeled.Primary.name))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        viewModel.memoryData.observe(viewLifecycleOwner, ::updateMemoryViews)
        // Each value emitted by a button handler in the view model arrives here and starts one
        // navigation.
        viewModel.operationData.observe(viewLifecycleOwner, ::onOperationSelected)
    }

    private fun onOperationSelected(operation: OperationUi) {
        Analytics.logEvent(PromptTracking.homeClickKey(operation.category))
        // Assigned before ScreenFactory builds the screen, so the created screen receives an
        // operation already tagged HOME.
        operation.screen = OperationScreen.HOME
        // Navigation runs only inside run(), so the target opens only when AdManager invokes this
        // callback for the "home" placement.
        AdManager.showWithCooldown("home", object :Callback{
            override fun run() {
                val screen = ScreenFactory.createOperationMasterScreen(operation)

                when (operation) {
                    // Cleaning goes through the permission flow first
                    OperationUi.CLEAN -> mainRouter.openAfterPermission(requireActivity(), PermissionUi.CLEAN, screen, true)
                    else -> mainRouter.navigateTo(screen)
                }
            }
        })
    }

    /**
     * Throttled listeners tied to the view's lifecycleScope damp rapid repeat taps, and each
     * button maps to exactly one view model click method.
     */
    private fun setupButtons() = with(binding) {
        btnClean.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { viewModel.onCleanClicked() }
        btnCool.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { viewModel.onCoolClicked() }
        btnBoost.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { viewModel.onBoostClicked() }
        btnOptimize.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { viewModel.onOptimizeClicked() }
        btnBattery.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { viewModel.onBatteryClicked() }
    }
    private fun updateMemoryViews(info: DeviceInformationModel) {
        // Setting max to 100 lets usedPercent go in as is, so usedPercent 40 fills 40 of 100
        // steps.
        binding.progressMemory.max = 100
        binding.progressMemory.progress = info.memory.usedPercent
        // Raw used and free byte counts become readable size text through ByteSizeFormatter.
        binding.tvUsedMemory.text = ByteSizeFormatter.formatSize(info.memory.used)
        binding.tvFreeMemory.text = ByteSizeFormatter.formatSize(info.memory.free)

        binding.progressRam.max = 100
        binding.progressRam.progress = info.ram.usedPercent
        binding.tvUsedRam.text = ByteSizeFormatter.formatSize(info.ram.used)
        binding.tvFreeRam.text = ByteSizeFormatter.formatSize(info.ram.free)
    }


    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = HomeMasterFragment()
    }
}

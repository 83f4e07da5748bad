/*
 * Shows the notification settings screen, where checkboxes turn the toolkit and each notification
 * trigger on or off. Once the view exists, each checkbox change is forwarded to
 * NotificationToolkitViewModel, either through setToolkitEnabled or through setTaskEnabled with a
 * Trigger. The view model's notifications stream then sends back a NotificationStatusUi snapshot,
 * which render copies into the same checkboxes. The toolbar's back button exits through the
 * Cicerone router.
 */
package com.melnovio.booster.ui.settings.notification.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.domain.models.notification.Trigger
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.BatterySettingsBinding
import com.melnovio.booster.ui.features.toolkit.ToolkitService
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.settings.notification.model.NotificationStatusUi
import com.melnovio.booster.ui.notification.toolkit.NotificationToolkitViewModel
import com.github.terrakok.cicerone.Router
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsNotificationFragment :
    BaseFragment<NotificationToolkitViewModel>(LayoutIds.fragment_settings_notification) {

    override val viewModel: NotificationToolkitViewModel by viewModel()

    /**
     * The binding is built from requireView(), so it can only be used between view creation and
     * view destruction.
     */
    private val viewBinding by viewBinding { fragment: Fragment ->
        BatterySettingsBinding.bind(fragment.requireView())
    }

    /**
     * Resolved lazily, on the first back press, rather than when the fragment is constructed.
     */
    private val router: Router by lazy { RouterResolver.getSelfRouter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindToggles()
        bindNavigation()

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, and render never
        // runs against a view that is gone.
        viewModel.notifications.observe(viewLifecycleOwner) { notificationStatus ->
            notificationStatus.render()
        }
    }

    private fun bindToggles() = with(viewBinding) {
        // The service is started on every change, whether the box was turned on or off.
        toolkitCheckBox.setOnCheckedChangeListener { viewModel.setToolkitEnabled(it); ToolkitService.start(requireContext().applicationContext) }
        cleanCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.TRASH, it) }
        boostCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.BOOST, it) }
        cpuCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.OVERHEATED, it) }
        // Here the delete-app box maps to Trigger.JUNK. In render, the same box reads
        // isNotificationInstalledAppActive, so both mappings must change together.
        deleteAppCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.JUNK, it) }
        batteryCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.BATTERY_LOW, it) }
        boostChargeCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.BOOST_CHARGE, it) }
        reductionEnergyCheckBox.setOnCheckedChangeListener { viewModel.setTaskEnabled(Trigger.REDUCTION_ENERGY, it)
        }
    }



    /**
     * Each checkbox here must read the status field that matches the Trigger it writes in
     * bindToggles, otherwise a toggle would show another trigger's state.
     */
    private fun NotificationStatusUi.render() {
        viewBinding.apply {
            toolkitCheckBox.setChecked(isToolkitEnabled)
            cleanCheckBox.setChecked(isNotificationCleanActive)
            boostCheckBox.setChecked(isNotificationBoostActive)
            cpuCheckBox.setChecked(isNotificationCpuActive)
            deleteAppCheckBox.setChecked(isNotificationInstalledAppActive)
            batteryCheckBox.setChecked(isNotificationLowBatteryActive)
            boostChargeCheckBox.setChecked(isNotificationBoostChargeActive)
            reductionEnergyCheckBox.setChecked(isNotificationReductionEnergyActive)
        }
    }

    private fun bindNavigation() {
        // Cicerone's exit closes this screen and returns to the previous one.
        viewBinding.toolbar.setNavigationOnClickListener { router.exit() }
    }

    companion object {
        fun newInstance() = SettingsNotificationFragment()
    }
}

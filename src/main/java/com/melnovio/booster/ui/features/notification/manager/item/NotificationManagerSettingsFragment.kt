/*
 * Shows two lists of apps, one allowed and one blocked, together with a master checkbox on the
 * notification-manager settings screen. LiveData from the view model feeds each list through a
 * diff. A tap on a row's checkbox writes the new state into the item and reports it with
 * toggleExclusion. The master checkbox forwards its state to setNotificationsEnabled. Emissions of
 * masterSwitch set that checkbox and call ToolkitService.setRunning. Both adapters are attached
 * before any observer runs, so the first emission already has a list to land in.
 */
package com.melnovio.booster.ui.features.notification.manager.item

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.google.android.material.checkbox.MaterialCheckBox
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.SpamBlockerBinding
import com.melnovio.booster.ui.binding.NotificationManagerItemBinding
import com.melnovio.booster.ui.features.notification.manager.settings.NotificationManagerSettingsViewModel
import com.melnovio.booster.ui.features.toolkit.ToolkitService
import com.melnovio.booster.ui.router.getSelfRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationManagerSettingsFragment :
    BaseFragment<NotificationManagerSettingsViewModel>(LayoutIds.fragment_notification_manager_settings) {
    companion object {
        fun create() = NotificationManagerSettingsFragment()
    }

    override val viewModel by viewModel<NotificationManagerSettingsViewModel>()
    private val activatedAdapter = ItemAdapter<AppNotificationItem>()
    private val deactivatedAdapter = ItemAdapter<AppNotificationItem>()

    /**
     * Bound from the fragment's root view, so it can only be used between onViewCreated and view
     * destruction.
     */
    private val viewBinding by viewBinding { SpamBlockerBinding.bind(it.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("SHOW_NOTIF_SETTINGS")
        setupList(viewBinding.rvActivated, activatedAdapter)
        setupList(viewBinding.rvDeactivated, deactivatedAdapter)
        setupToolbar()
        setupSpamBlockerListener()
        viewModel.allowedApps.observe(viewLifecycleOwner) {
            // Diffing relies on the package-based identifiers, so an app that moves between the
            // allowed and blocked lists is removed from one adapter and inserted into the other.
            FastAdapterDiffUtil.set(activatedAdapter, it)
        }
        viewModel.blockedApps.observe(viewLifecycleOwner) {
            FastAdapterDiffUtil.set(deactivatedAdapter, it)
        }
        viewModel.masterSwitch.observe(viewLifecycleOwner) {
            // The checked-change listener is already registered at this point. If the value
            // differs from the checkbox's current state, it fires and calls
            // setNotificationsEnabled with the same value.
            viewBinding.checkBox.isChecked = it
            ToolkitService.setRunning(requireContext(), it)
        }
    }

    private fun setupList(
        rv: RecyclerView,
        adapter: ItemAdapter<AppNotificationItem>
    ) {
        // Each RecyclerView gets its own FastAdapter wrapping one ItemAdapter. The click hook is
        // added before the adapter is set on the list.
        val fa = FastAdapter.with(adapter); fa.addEventHook(
            object : ClickEventHook<AppNotificationItem>() {
                // A checkbox has already flipped its own state when onClick runs, so isChecked is
                // the new value. It is stored in item.isSelected so a rebind keeps it, and then
                // passed to toggleExclusion.
                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AppNotificationItem>,
                    item: AppNotificationItem
                ) {
                    (v as MaterialCheckBox).isChecked.apply { item.isSelected = this }
                        .also { viewModel.toggleExclusion(item, it) }
                }

                // Attaches the click hook only to the row's checkbox, so taps elsewhere in the row
                // do nothing. Holders of other kinds fall back to the default behaviour.
                override fun onBind(viewHolder: RecyclerView.ViewHolder) = when {
                    viewHolder is BindingViewHolder<*> && viewHolder.binding is NotificationManagerItemBinding ->
                        (viewHolder.binding as NotificationManagerItemBinding).checkbox
                    else -> super.onBind(viewHolder)
                }

                override fun onBindMany(viewHolder: RecyclerView.ViewHolder) = when {
                    // Null means binding rows register no extra views beyond the checkbox returned
                    // by onBind.
                    viewHolder is BindingViewHolder<*> && viewHolder.binding is NotificationManagerItemBinding -> null
                    else -> super.onBindMany(viewHolder)
                }
            }
        ); rv.adapter = fa
    }

    private fun setupToolbar() = viewBinding.toolbar.run {
        tintNavigationIcon(Color.WHITE)
        // The navigation icon leaves the screen through this fragment's router.
        setNavigationOnClickListener { getSelfRouter().exit() }
    }

    private fun setupSpamBlockerListener() {
        // Fires on user taps and also on programmatic changes that alter the state, such as the
        // masterSwitch observer setting the checkbox.
        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setNotificationsEnabled(isChecked)
        }
    }


}

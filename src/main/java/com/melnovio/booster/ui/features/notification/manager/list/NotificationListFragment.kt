/*
 * Shows stored notifications in a multi-select list and lets the user clear the selected ones. The
 * view model drives state through LiveData: the item list, select-all and deselect-all events,
 * whether all or any items are selected, and the count for the header. The fragment reacts by
 * updating the adapter, the select-all checkbox, the clear button and the header. Selection itself
 * lives in FastAdapter's SelectExtension, and after every change the fragment calls
 * calculateSelectedItems on the view model. The select-all checkbox does not touch the adapter
 * directly; it raises a view model event, which comes back through an observer and then changes
 * the adapter.
 */
package com.melnovio.booster.ui.features.notification.manager.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.flow.setOnThrottleClickListener
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.AppNotificationItemBinding
import com.melnovio.booster.ui.binding.NotificationsFragmentBinding
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.features.main.controllers.startTransparentSession
import com.melnovio.booster.ui.features.notification.manager.list.view.items.ApplicationNotificationItem
import com.melnovio.booster.ui.features.notification.manager.list.viewmodel.NotificationListViewModel
import com.melnovio.booster.ui.features.toolkit.ToolkitService
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import com.melnovio.booster.ui.router.selfRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationListFragment :
    BaseFragment<NotificationListViewModel>(R.layout.fragment_application_notification_list) {
    companion object {
        fun createFragment(): NotificationListFragment {
            return NotificationListFragment()
        }
    }

    private val binding by viewBinding { fragment: Fragment ->
        NotificationsFragmentBinding.bind(fragment.requireView())
    }
    override val viewModel by viewModel<NotificationListViewModel>()
    private val adapter = ItemAdapter<ApplicationNotificationItem>()
    private val statusBarController by lazyStatusBarController()
    /**
     * Nullable. selectedItems, deselectAll and selectAll return null or do nothing while it is
     * unset.
     */
    private val fastAdapter get() = adapter.fastAdapter
    /**
     * The !! assumes the select extension exists, and setupList creates it with
     * getSelectExtension. The result is null only when fastAdapter is null.
     */
    private val selectedItems
        get() = fastAdapter?.let {
            it.getExtension<SelectExtension<ApplicationNotificationItem>>(SelectExtension::class.java)!!.selectedItems
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts in onAttach with the fragment lifecycle, so the transparent status bar session is
        // tied to this fragment's lifetime.
        statusBarController.startTransparentSession(lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("SHOW_NOTIF_LIST")
        ToolkitService.sendUpdate(requireContext())
        setupClearButton()
        setupList()
        setupToolbar()
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed. binding
        // is only touched from these callbacks and from listeners set on the view.
        viewModel.notificationItems.observe(viewLifecycleOwner, this::showItems)
        viewModel.deselectAllEvent.observe(viewLifecycleOwner, { deselectAll() })
        viewModel.selectAllEvent.observe(viewLifecycleOwner, { selectAll() })
        viewModel.allSelectedLive.observe(viewLifecycleOwner, this::setSelectAll)
        viewModel.itemCountLive.observe(viewLifecycleOwner, this::setHeaderCount)
        // The clear button is shown only while at least one item is selected.
        viewModel.anySelectedLive.observe(
            viewLifecycleOwner,
            { binding.btnClear.isVisible = it })
    }

    private fun showItems(items: List<ApplicationNotificationItem>) {
        val empty = items.isEmpty()
        binding.tvEmpty.isVisible = empty
        binding.imgEmpty.isVisible = empty
        binding.containerHeader.isVisible = !empty
        // Diffs the new list against the current one and dispatches only the changed rows, rather
        // than rebinding the whole list.
        FastAdapterDiffUtil.set(adapter, items)
    }

    private fun deselectAll() {
        fastAdapter?.let {
            it.getExtension<SelectExtension<ApplicationNotificationItem>>(SelectExtension::class.java)!!.deselect()
            // Selection changed outside the view model, so it is asked to recompute its selected
            // state, which feeds allSelectedLive and anySelectedLive.
            viewModel.calculateSelectedItems()
        }
    }

    private fun selectAll() {
        fastAdapter?.let {
            it.getExtension<SelectExtension<ApplicationNotificationItem>>(SelectExtension::class.java)!!.select()
            viewModel.calculateSelectedItems()
        }
    }

    private fun setSelectAll(isChecked: Boolean) {
        binding.checkboxAll.isChecked = isChecked
    }

    private fun setupClearButton() {
        val checkboxAll = binding.checkboxAll
        // isChecked already holds the new state when the click arrives. A tick leads to
        // selectAllEvent and then selectAll(); untick leads to deselectAllEvent and then
        // deselectAll().
        checkboxAll.setOnClickListener {
            if (checkboxAll.isChecked) {
                viewModel.triggerSelectAll()
            } else {
                viewModel.triggerDeselectAll()
            }
        }
        // Throttled against repeated taps. When fastAdapter is unset, an empty list is passed to
        // clearItems.
        binding.btnClear.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
            Analytics.logEvent(PromptTracking.notifListClickKey(PromptAction.CLEAR))
            viewModel.clearItems(selectedItems?.toList() ?: listOf())
        }

    }

    private fun setupList() {
        val recyclerView = binding.rvNotifications
        val notificationsAdapter: FastAdapter<ApplicationNotificationItem> = FastAdapter.with(adapter)

        // Creates the select extension. The !! lookups in this file depend on this step.
        val selectExtension = notificationsAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        notificationsAdapter.addEventHook(object : ClickEventHook<ApplicationNotificationItem>() {
            // Binds the click hook to the row's checkbox only, so tapping the checkbox toggles
            // selection; other view holder types use the default.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is AppNotificationItemBinding) {
                        return (viewHolder.binding as AppNotificationItemBinding).checkbox
                    }
                }
                return super.onBind(viewHolder)
            }

            // Returning null for these rows means no extra views are hooked, so the checkbox from
            // onBind is the only click target.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is AppNotificationItemBinding) {
                        return null
                    }
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ApplicationNotificationItem>,
                item: ApplicationNotificationItem
            ) {
                val selectExtension =
                    notificationsAdapter.getExtension<SelectExtension<ApplicationNotificationItem>>(SelectExtension::class.java)!!
                // Toggles by adapter position. With multiSelect on, other selected rows stay
                // selected.
                selectExtension.toggleSelection(position)
                viewModel.calculateSelectedItems()
            }
        })
        recyclerView.adapter = notificationsAdapter
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.tintNavigationIcon(Color.WHITE)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.btnSettings) {
                selfRouter.navigateTo(
                    ScreenFactory.createNotificationManagerSettingsScreen()
                )
            }
            // Any menu click is reported as consumed, including items other than btnSettings.
            true
        }
        toolbar.setNavigationOnClickListener { selfRouter.exit() }
    }

    private fun setHeaderCount(count: Int) {
        // The count is formatted into the header string, e.g. 3 gives the title resource with 3
        // inserted.
        binding.tvHeaderTitle.text = getString(R.string.notification_manager_title_header, count)
    }
}

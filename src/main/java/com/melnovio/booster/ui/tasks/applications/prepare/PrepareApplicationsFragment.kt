/*
 * Shows the applications found by the analysis so the user can act on each one, reading its input
 * from the fragment arguments. On view creation it sets up the list and hands the input to the
 * view model. It then renders the view model's app list and total size whenever they change. Taps
 * on an item's delete button are logged and forwarded to the view model.
 */
package com.melnovio.booster.ui.tasks.applications.prepare

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AppDeleteItemBinding
import com.melnovio.booster.ui.binding.AppInfoBinding
import com.melnovio.booster.ui.appitems.ApplicationDeleteItem
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.PrepareApplicationsViewModel
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.models.PrepareApplicationsInputData
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.melnovio.booster.ui.prompt.AppsAction
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrepareApplicationsFragment : BaseFragment<PrepareApplicationsViewModel>(R.layout.fragment_prepare_applications) {

    companion object {
        private const val ARG_INPUT = "ARG_INPUT"
        /**
         * The input data is stored as a Parcelable argument, so it survives fragment recreation.
         */
        fun newInstance(inputData: PrepareApplicationsInputData): PrepareApplicationsFragment {
            val fragment = PrepareApplicationsFragment()
            fragment.arguments = bundleOf(
                ARG_INPUT to inputData
            )
            return fragment
        }
    }

    /**
     * Read on first use. A missing or wrongly typed argument fails with IllegalStateException
     * instead of yielding null.
     */
    private val inputData by lazy {
        requireArguments().getParcelable<Parcelable>(ARG_INPUT) as? PrepareApplicationsInputData ?: throw IllegalStateException("can't get $ARG_INPUT from arguments")
    }
    private val viewBinding by viewBinding { AppInfoBinding.bind(it.requireView()) }
    override val viewModel: PrepareApplicationsViewModel by viewModel()

    /**
     * Holds the list items, and is refilled by diffing against each new app list from the view
     * model.
     */
    private val itemAdapter = ItemAdapter<ApplicationDeleteItem>()

    private fun setupRecycler() = with(viewBinding) {
        rvApps.adapter = FastAdapter.with<GenericItem>(listOf(itemAdapter)).apply {
            addEventHook(object : ClickEventHook<GenericItem>() {
                // For delete-item rows, only the delete button receives clicks. Other rows fall
                // back to the default binding.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = when(viewHolder) {
                    is BindingViewHolder<*> -> {
                        val binding = viewHolder.binding
                        when(binding) {
                            is AppDeleteItemBinding -> binding.deleteButton
                            else -> super.onBind(viewHolder)
                        }
                    }
                    else -> super.onBind(viewHolder)
                }
                // Returning null for delete-item rows stops the hook from binding extra views
                // there. This leaves the button from onBind as the only click target.
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? = when(viewHolder) {
                    is BindingViewHolder<*> -> {
                        when(viewHolder.binding) {
                            is AppDeleteItemBinding -> null
                            else -> super.onBindMany(viewHolder)
                        }
                    }
                    else -> super.onBindMany(viewHolder)
                }
                override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
                    // The adapter only holds ApplicationDeleteItem, so this cast holds for every
                    // click.
                    val appItem = item as ApplicationDeleteItem
                    Analytics.logEvent(PromptTracking.appsClickKey(AppsAction.PREPARE, PromptAction.FIX))
                    viewModel.onAppClicked(appItem.model)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(PromptTracking.appsShowKey(AppsAction.PREPARE))
        setupRecycler()
        // Runs each time the view is created, passing the same argument data again.
        viewModel.applyInputData(inputData)
        viewModel.apps.observe(
            viewLifecycleOwner,
            Observer {
                // The diff-based update changes only the rows that differ instead of replacing the
                // whole list.
                FastAdapterDiffUtil.set(itemAdapter, it)
            }
        )
        viewModel.totalSize.observe(
            viewLifecycleOwner,
            Observer {
                // The total size is shown in the sum label as a formatted byte size.
                viewBinding.tvSum.text = ByteSizeFormatter.formatSize(it)
            }
        )
    }
}

/*
 * Shows the prepare step of an operation described by an OperationUi passed in the fragment
 * arguments. newInstance stores that value under argumentKey, and the operationUi delegate reads
 * it back. Its prepare part is handed to the Koin view model and sets the static background and
 * button text. After a show event is logged, the fragment renders the view model's progress total
 * and item list, and the fix button forwards clicks to the view model.
 */
package com.melnovio.booster.ui.operation.prepare.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.flow.setOnThrottleClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AppInfoActionBinding
import com.melnovio.booster.ui.appitems.SelectableHeaderItem
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.features.operation.prepare.viewmodel.PrepareOperationViewModel
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import com.melnovio.booster.ui.format.ByteSizeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PrepareOperationFragment : BaseFragment<PrepareOperationViewModel>(
    R.layout.fragment_prepare
) {

    /**
     * This is filled from the bundle that newInstance sets under argumentKey.
     */
    private val operationUi by operationUi()
    private val viewBinding by viewBinding(AppInfoActionBinding::bind)
    /**
     * The view model receives operationUi.prepare as its Koin parameter, so the arguments must be
     * set before viewModel is first accessed.
     */
    override val viewModel: PrepareOperationViewModel by viewModel {
        parametersOf(operationUi.prepare)
    }

    companion object {
        fun newInstance(ui: OperationUi): PrepareOperationFragment {
            val fragment = PrepareOperationFragment()
            fragment.arguments = bundleOf(argumentKey to ui)
            return fragment
        }
    }

    /**
     * One ItemAdapter lasts for the fragment's lifetime. setupAdapter wraps it in a new
     * FastAdapter on each view creation, and submitItems replaces its contents.
     */
    private val adapter = ItemAdapter<SelectableHeaderItem<*>>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The event key combines the PREPARE stage with the operation's category, and the screen
        // name is sent as the "from" parameter.
        Analytics.logEvent(
            PromptTracking.showOperationKey(CleanupStage.PREPARE, operationUi.category),
            "from" to operationUi.screen.name
        )

        bindInfo()
        setupAdapter()
        setupFixButton()

        // The observers are registered after setupAdapter, so submitted items land in an adapter
        // already attached to rvApps.
        viewModel.progress.observe(viewLifecycleOwner) {
            bindSummary(it)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            submitItems(it)
        }
    }

    private fun setupFixButton() = with(viewBinding) {
        // Click handling is tied to the view's lifecycle scope. Each handled click logs the FIX
        // action before calling onFixClicked.
        btnFix.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
            Analytics.logEvent(PromptTracking.clickKey(CleanupStage.PREPARE, operationUi.category, PromptAction.FIX))
            viewModel.onFixClicked()
        }
    }

    private fun bindInfo() = with(viewBinding) {
        // prepare is asserted non-null, so an OperationUi without a prepare section throws here.
        val prepare = operationUi.prepare!!
        containerInfo.background = ContextCompat.getDrawable(requireContext(), prepare.background)
        btnFix.text = getString(prepare.buttonText)
    }

    private fun setupAdapter() {
        viewBinding.rvApps.adapter = FastAdapter.with(adapter)
    }

    private fun bindSummary(sum: Long) = with(viewBinding) {
        // Cooling shows a plain count, the other operations a formatted size
        tvSum.text = when (operationUi) {
            OperationUi.COOL -> sum.toString()
            else -> ByteSizeFormatter.formatSize(sum)
        }
        tvHelp.text = when (operationUi) {
            // For COOL the help string takes no argument. For the other operations, the formatted
            // size fills its placeholder.
            OperationUi.COOL -> getString(operationUi.prepare!!.helpText)
            else -> getString(operationUi.prepare!!.helpText, ByteSizeFormatter.formatSize(sum))
        }
        // The fix button appears only when there is something to act on: a sum of 0 hides it,
        // while 1024 shows it.
        btnFix.isVisible = sum != 0L
    }

    private fun submitItems(items: List<SelectableHeaderItem<*>>) {
        adapter.set(items)
    }
}

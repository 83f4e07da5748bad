/*
 * Shows the fix animation for one operation, which is read lazily from the fragment arguments and
 * handed to FixOperationViewModel through Koin parameters. When the view is created it logs a show
 * event, preloads an interstitial and paints the static visuals from operation.fix. It then
 * observes two view model streams: result updates the label for the item being processed, and
 * complete shows an ad before finishing the step. The fragment must be built through create,
 * because reading operation without the argument throws.
 */
package com.melnovio.booster.ui.operation.fix.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StringResourceIds
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AnimationFixBinding
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.operation.fix.viewmodel.FixOperationViewModel
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import app.usecase.action.ProgressNotification
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FixFragment : BaseFragment<FixOperationViewModel>(LayoutIds.fragment_fix) {

    /**
     * Resolving the view model reads operation, so the arguments must already hold it when
     * viewModel is first accessed.
     */
    override val viewModel: FixOperationViewModel by viewModel { parametersOf(operation) }

    private val operation by operationUi()

    private val viewBinding by viewBinding(AnimationFixBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent(PromptTracking.showOperationKey(CleanupStage.FIX, operation.category),
            "from" to operation.screen.name
        )

        AdManager.requestInterstitial()

        bindOperation()

        viewModel.result.observe(viewLifecycleOwner) { updateState(it) }

        viewModel.complete.observe(viewLifecycleOwner) {
            // A category named X gives greeting_X on the GREETING screen and plain X on any other
            // screen.
            val target =
                if (operation.screen == OperationScreen.GREETING) "greeting_${operation.category.name}"
                else operation.category.name
            // Completion is deferred to the callback handed to showWithTimeout rather than being
            // called directly.
            AdManager.showWithTimeout(target, 10L) { viewModel.onCompleteStep() }
        }
    }

    private fun bindOperation() {
        with(operation.fix) {
            viewBinding.layout.background =
                ContextCompat.getDrawable(requireContext(), background)
            viewBinding.titleAnimation.text = getString(title)
            viewBinding.animationFix.setAnimation(icon)
        }
    }

    private fun updateState(notification: ProgressNotification) {
        val item = notification.element
        // ApplicationInfoModel is checked first, then the ads junk item, which gets a fixed
        // string; any other element falls back to the notification's displayName.
        viewBinding.titleApplication.text = when {
            item is ApplicationInfoModel -> item.name
            item is JunkItem.AdsItem -> getString(StringResourceIds.operation_fix_desc_task_progress_ads)
            else -> notification.displayName
        }
    }

    companion object Factory {
        fun create(ui: OperationUi) = FixFragment().apply {
            arguments = bundleOf(
                argumentKey to ui
            )
        }
    }
}

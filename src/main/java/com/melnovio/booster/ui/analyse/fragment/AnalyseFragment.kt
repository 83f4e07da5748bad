/*
 * Shows the analyse stage of a cleanup operation for the OperationUi held in its arguments. The
 * fragment passes that OperationUi to its view model through Koin parameters. When the view is
 * created, it logs a show event, sets the animation and card background from the operation's
 * analyse settings, and then observes the view model's result. Each progress notification that
 * arrives rewrites the two title fields. newInstance stores the OperationUi under argumentKey,
 * which is where the fragment's operationUi delegate is meant to find it.
 */
package com.melnovio.booster.ui.analyse.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.usecase.action.ProgressNotification
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.AnimationCardBinding
import com.melnovio.booster.ui.operation.analyse.viewmodel.AnalyseOperationViewModel
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AnalyseFragment :
    BaseFragment<AnalyseOperationViewModel>(R.layout.fragment_analyse) {
    private val operationUi by operationUi()

    /**
     * The operation is the view model's only construction parameter, so the view model works on
     * the same operation this fragment shows.
     */
    override val viewModel: AnalyseOperationViewModel by viewModel {
        parametersOf(operationUi)
    }

    private val viewBinding: AnimationCardBinding by viewBinding(ViewBindingFactory())

    private fun bindTitles(
        progressNotification: ProgressNotification,
    ) {
        // Applications and ads show their name as the title, everything else as the path
        val (applicationTitle, pathTitle) = when (progressNotification.element) {
            is ApplicationInfoModel, is JunkItem.AdsItem -> progressNotification.displayName to ""

            else -> "" to progressNotification.displayName
        }

        // Both fields are written every time, so the unused one is cleared rather than keeping
        // text from an earlier notification; for example, after a path item, an application item
        // empties the path field.
        viewBinding.titleApplication.text = applicationTitle
        viewBinding.titlePath.text = pathTitle
    }

    private fun bindOperationUi() {
        with(operationUi.analyse) {
            viewBinding.animation.setAnimation(icon)
            // requireContext throws if the fragment is detached, so this must only run while the
            // view exists, as it does from onViewCreated.
            viewBinding.cardLayout.background = ContextCompat.getDrawable(requireContext(), background)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including recreation, and always tags the event with
        // the ANALYSE stage and the source screen's name.
        Analytics.logEvent(
            PromptTracking.showOperationKey(CleanupStage.ANALYSE, operationUi.category),
            "from" to operationUi.screen.name,
        )

        bindOperationUi()

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // bindTitles never touches a binding whose view is gone.
        viewModel.result.observe(viewLifecycleOwner, ::bindTitles)
    }

    internal class ViewBindingFactory : Function1<Fragment, AnimationCardBinding> {
        /**
         * requireView throws before onCreateView has produced a view, so the binding is valid only
         * from onViewCreated onward.
         */
        override fun invoke(fragment: Fragment) = AnimationCardBinding.bind(fragment.requireView())
    }

    companion object AnalyseFragmentFactory {
        fun newInstance(operationUi: OperationUi) = AnalyseFragment().apply {
            arguments = bundleOf(argumentKey to operationUi)
        }
    }
}

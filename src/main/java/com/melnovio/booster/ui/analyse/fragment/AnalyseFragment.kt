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
import com.melnovio.booster.ui.databinding.FragmentAnalyseBinding
import com.melnovio.booster.ui.operation.analyse.viewmodel.AnalyseOperationViewModel
import com.melnovio.booster.ui.features.operation.args.getArgumentKey
import com.melnovio.booster.ui.features.operation.args.operationUiDelegate
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AnalyseFragment :
    BaseFragment<AnalyseOperationViewModel>(R.layout.fragment_analyse) {
    private val operationUi by operationUiDelegate()

    /**
     * The view model takes operationUi as its parameter, so the argument is read when the view
     * model is first created.
     */
    override val viewModel: AnalyseOperationViewModel by viewModel {
        parametersOf(operationUi)
    }

    private val viewBinding: FragmentAnalyseBinding by viewBinding(ViewBindingFactory())

    private fun bindTitles(
        progressNotification: ProgressNotification,
    ) {
        // Applications and ads show their name as the title, everything else as the path
        val (applicationTitle, pathTitle) = when (progressNotification.element) {
            is ApplicationInfoModel, is JunkItem.AdsItem -> progressNotification.displayName to ""

            else -> "" to progressNotification.displayName
        }

        // Both fields are set every time, one of them to an empty string, so a title left from an
        // earlier notification is cleared.
        viewBinding.tvTitleApplication.text = applicationTitle
        viewBinding.tvTitlePath.text = pathTitle
    }

    private fun bindOperationUi() {
        with(operationUi.analyse) {
            viewBinding.animation.setAnimation(icon)
            viewBinding.container.background = ContextCompat.getDrawable(requireContext(), background)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The as String cast throws if the lookup for this stage and type gives null or a
        // non-String value.
        Analytics.logEvent(
            PromptTracking.eventNames.get(CleanupStage.ANALYSE, operationUi.type) as String,
            "from" to operationUi.source.name,
        )

        bindOperationUi()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // bindTitles never touches a stale binding.
        viewModel.result.observe(viewLifecycleOwner, ::bindTitles)
    }

    internal class ViewBindingFactory : Function1<Fragment, FragmentAnalyseBinding> {
        /**
         * requireView throws when no view exists, so the binding may only be read between
         * onViewCreated and view destruction.
         */
        override fun invoke(fragment: Fragment) = FragmentAnalyseBinding.bind(fragment.requireView())
    }

    companion object AnalyseFragmentFactory {
        fun newInstance(operationUi: OperationUi) = AnalyseFragment().apply {
            // bundleOf throws for value types a Bundle cannot hold, so OperationUi has to be one
            // of them.
            arguments = bundleOf(getArgumentKey() to operationUi)
        }
    }
}

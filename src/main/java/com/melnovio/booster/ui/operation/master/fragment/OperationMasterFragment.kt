/*
 * Hosts an operation screen made of a toolbar and a status-bar strip, both styled from the
 * OperationUi in its arguments, plus a child container where further screens appear. The same
 * OperationUi is passed to the Koin-created view model, and the toolbar's navigation button calls
 * its onCancel. The view model holds a navigator bound to this fragment's child fragment manager
 * only while the fragment is resumed. A transparent status-bar session is started once the
 * fragment attaches.
 */
package com.melnovio.booster.ui.operation.master.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.FragmentHostBinding
import com.melnovio.booster.ui.features.main.controllers.StatusBarController
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.features.main.controllers.startTransparentSession
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.operation.master.viewmodel.OperationMasterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment держает ui и навигацию
 */
class OperationMasterFragment : BaseFragment<OperationMasterViewModel>(
    R.layout.fragment_operation_master
) {

    /**
     * This is read from the arguments under the key that newInstance writes, so the fragment must
     * be created through newInstance.
     */
    private val ui: OperationUi by operationUi()

    /**
     * Koin resolves the view model lazily, so ui is read from the arguments on first access rather
     * than at construction.
     */
    override val viewModel: OperationMasterViewModel by viewModel {
        parametersOf(ui)
    }

    /**
     * This binds to the already inflated view, so it can only be used from onViewCreated on.
     */
    private val viewBinding: FragmentHostBinding by viewBinding(FragmentHostBinding::bind)

    private val statusBarController: StatusBarController by lazyStatusBarController()

    private fun applyUiToToolbar() {
        viewBinding.toolbar.setTitle(ui.titleRes)
        viewBinding.toolbar.background = ContextCompat.getDrawable(
            requireContext(),
            ui.backgroundRes
        )
        viewBinding.statusBar.background = ContextCompat.getDrawable(
            requireContext(),
            ui.backgroundRes
        )
    }

    private fun setupNavigation() = with(viewBinding.toolbar) {
        setNavigationOnClickListener {
            viewModel.onCancel()
        }
        tintNavigationIcon(Color.WHITE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        statusBarController.startTransparentSession(lifecycle)
    }

    /**
     * This is paired with attachNavigator in onResume, so the view model holds a navigator only
     * while this fragment is resumed.
     */
    override fun onPause() {
        viewModel.detachNavigator()
        super.onPause()
    }

    override fun onResume() {
        // Using childFragmentManager and this fragment's own container means screens are swapped
        // inside this fragment rather than in the activity.
        viewModel.attachNavigator(
            AppNavigator(
                activity = requireActivity(),
                containerId = R.id.fragmentContainerView,
                fragmentManager = childFragmentManager
            )
        )
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyUiToToolbar()
        setupNavigation()
    }

    companion object Factory {
        fun newInstance(ui: OperationUi) = OperationMasterFragment().apply {
            // Same key that operationUi() reads; bundleOf throws IllegalArgumentException
            // for a ui type it cannot store.
            arguments = bundleOf(argumentKey to ui)
        }
    }
}

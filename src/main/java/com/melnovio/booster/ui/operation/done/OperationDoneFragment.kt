/*
 * Shows the screen at the end of an operation, built from the `OperationUi` passed in the
 * arguments. On view creation it logs an analytics event, loads a native ad into `containerAd`,
 * binds the done animation and title, and fills a prompt list from `viewModel.prompts`. Taps on a
 * prompt and on the home button go to the view model. The fragment answers its navigation event by
 * replacing this screen with the operation master screen at `OperationScreen.PROMPT`, and its
 * close event by exiting the router. The ad controller is told about closing when the view is
 * destroyed.
 */
package com.melnovio.booster.ui.operation.done

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.github.terrakok.cicerone.Router
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.CloseListener
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AnimationPromptBinding
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.operation.done.viewmodel.DoneOperationViewModel
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class OperationDoneFragment : BaseFragment<DoneOperationViewModel>(R.layout.fragment_operation_done) {

    companion object {
        /**
         * The OperationUi is stored under argumentKey, so it is restored with the fragment's
         * arguments.
         */
        fun newInstance(ui: OperationUi) = OperationDoneFragment().apply {
            arguments = bundleOf(argumentKey to ui)
        }
    }

    private val viewBinding: AnimationPromptBinding by viewBinding(AnimationPromptBinding::bind)
    private val operationUi by operationUi()
    override val viewModel: DoneOperationViewModel by viewModel()
    /**
     * Holds the `PromptItem`s. The `FastAdapter` wraps it and forwards each tapped item's `prompt`
     * to the view model; returning `true` marks the click as handled.
     */
    private val itemAdapter = ItemAdapter<PromptItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter).apply {
        onClickListener = { _, _, item, _ ->
            viewModel.onPromptSelected(item.prompt)
            true
        }
    }
    /**
     * Null until `onViewCreated` loads the ad. The safe call in `onDestroyView` covers a view
     * destroyed before that.
     */
    private var adController: CloseListener? = null

    override fun onDestroyView() {
        // Notifies the ad controller before `super.onDestroyView()`, while the view is still in
        // place.
        adController?.onClosed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event key is built from the DONE stage and the operation's category, with the screen
        // that opened this flow sent under "from".
        Analytics.logEvent(PromptTracking.showOperationKey(CleanupStage.DONE, operationUi.category), "from" to operationUi.screen.name)
        adController = NativeAds.loadNativeAd("DONE_OPERATION", viewBinding.containerAd)
        setupCloseButton()
        setupPrompts()
        bindOperationUi()
        // `FastAdapterDiffUtil.set` diffs the new list against the current items and applies only
        // the changes.
        viewModel.prompts.observe(viewLifecycleOwner) { FastAdapterDiffUtil.set(itemAdapter, it) }
        viewModel.navigation.observe(viewLifecycleOwner) {
            // `replaceScreen` swaps out this done screen instead of stacking on top of it, so
            // going back does not return here. The emitted value is a category turned into a fresh
            // `OperationUi`.
            router.replaceScreen(ScreenFactory.createOperationMasterScreen(OperationUi.fromCategory(it).apply {
                screen = OperationScreen.PROMPT
            }))
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { router.exit() }
    }

    /**
     * Resolved from Koin by the `Labeled.Primary` name when the fragment is constructed, before
     * any observer runs.
     */
    private val router: Router = get(named(Labeled.Primary.name))

    private fun setupCloseButton() {
        // The home button does not exit by itself; the view model decides, and its `closeEvent`
        // triggers `router.exit()`.
        viewBinding.btnHome.setOnClickListener { viewModel.onBackPressed() }
    }

    private fun setupPrompts() = viewBinding.run {
        rvPrompts.adapter = fastAdapter

        // Keep the last prompt visible above the home button.
        btnHome.post { rvPrompts?.updatePadding(bottom = btnHome.height) }

    }

    private fun bindOperationUi() = viewBinding.run {
        // `done` supplies resource ids for the background drawable, the animation and the title
        // string.
        val done = operationUi.done
        containerAnimation.background = ContextCompat.getDrawable(requireContext(), done.background)
        animationView.run {
            setAnimation(done.icon)
            playAnimation()
        }
        tvTitle.text = getString(done.title)
    }

}

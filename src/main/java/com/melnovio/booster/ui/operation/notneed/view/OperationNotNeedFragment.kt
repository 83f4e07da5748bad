/*
 * Shows the "not needed" stage of an operation: a header from the operation's subtitle, a native
 * ad and a list of prompts. On view creation it logs a show event, loads the ad, binds the views
 * and observes three view-model streams. prompts refills the list by diffing, navigation replaces
 * this screen on the main router with a master flow for the chosen category, and close exits that
 * router. Tapping a prompt logs analytics for operation prompts and passes the prompt to the view
 * model. The home button goes to onBackPressed.
 */
package com.melnovio.booster.ui.operation.notneed.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.github.terrakok.cicerone.Router
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.CloseListener
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AnimationPromptBinding
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.operation.args.argumentKey
import com.melnovio.booster.ui.operation.args.operationUi
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.operation.notneed.viewmodel.NotNeedOperationViewModel
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named

class OperationNotNeedFragment : BaseFragment<NotNeedOperationViewModel>(R.layout.fragment_not_need) {

    /**
     * This is null until onViewCreated loads the ad, and onDestroyView tells it the view is
     * closing.
     */
    private var adContainer: CloseListener? = null

    /**
     * The view model is resolved once, on first access, with no locking.
     */
    override val viewModel: NotNeedOperationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NotNeedOperationViewModel>()
    }
    private val operationUi by operationUi()
    /**
     * The binding is built from requireView, so it only works between onViewCreated and
     * onDestroyView.
     */
    private val viewBinding by viewBinding { fragment: Fragment ->
        AnimationPromptBinding.bind(fragment.requireView())
    }

    private val itemAdapter = ItemAdapter<PromptItem>()
    /**
     * The adapter is built when the fragment is constructed. viewModel and operationUi are only
     * read when a click happens, so they are never touched at construction. Returning true marks
     * the click as handled.
     */
    private val adapter = FastAdapter.with(itemAdapter).apply {
        onClickListener = { _, _, item, _ ->
            item.prompt.let { prompt ->
                if (prompt is OperationState.Operation) {
                    // Only OperationState.Operation prompts are logged, tagged with the screen
                    // name, but every prompt is still passed to onPromptSelected.
                    Analytics.logEvent(PromptTracking.promptClickKey(prompt), "from" to operationUi.screen.name)
                }
            }
            viewModel.onPromptSelected(item.prompt)
            true
        }
    }

    // Main router looked up from the DI container by its qualifier
    private val router: Router = get(named(Labeled.Primary.name))

    companion object {
        fun newInstance(operationUi: OperationUi): OperationNotNeedFragment = OperationNotNeedFragment().apply {
            // The operationUi is stored under argumentKey in the fragment arguments, which
            // survive fragment recreation.
            arguments = bundleOf(
                argumentKey to operationUi,
            )
        }
    }

    /**
     * The ad is told it is closed before super tears the view down.
     */
    override fun onDestroyView() {
        adContainer?.onClosed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(PromptTracking.showOperationKey(CleanupStage.NOT_NEED, operationUi.category))
        // The returned listener is kept so onDestroyView can release the ad bound to containerAd.
        adContainer = NativeAds.loadNativeAd("NOT_NEED_OPERATION", viewBinding.containerAd)
        bindCloseButton()
        bindHeader()
        bindPrompts()
        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they are removed with the view and are
            // not added twice when the view is created again.
            prompts.observe(viewLifecycleOwner) { prompts ->
                FastAdapterDiffUtil.set(itemAdapter, prompts)
            }

            // For a given category, this builds an OperationUi whose screen is PROMPT and wraps it
            // in a master screen. That screen replaces this fragment, so going back does not
            // return here.
            navigation.observe(viewLifecycleOwner) { operationType ->
                OperationUi
                    .fromCategory(operationType)
                    .apply { screen = OperationScreen.PROMPT }
                    .let { ScreenFactory.createOperationMasterScreen(it) }
                    .let { router.replaceScreen(it) }
            }

            // Closing exits the main router, not just this list.
            close.observe(viewLifecycleOwner) { router.exit() }
        }
    }

    private fun bindCloseButton() {
        viewBinding.btnHome.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    /**
     * The subtitle supplies both the drawable resource for the header background and the title
     * text resource.
     */
    private fun bindHeader() {
        val subtitle = operationUi.subtitle
        viewBinding.apply {
            containerAnimation.background = ContextCompat.getDrawable(requireContext(), subtitle.background)
            tvTitle.setText(subtitle.title)
        }
    }

    private fun bindPrompts() {
        viewBinding.rvPrompts.adapter = adapter
        // This is posted to btnHome so it runs after layout, when the height has been measured.
        // Read earlier, the height would be 0. For example, a button 56px tall gives the list 56px
        // of bottom padding.
        viewBinding.btnHome.post(AdjustPadding(viewBinding))
    }

    // Pads the list bottom by the home button's height so the last prompt stays visible
    private class AdjustPadding(private val binding: AnimationPromptBinding) : Runnable {
        override fun run() {
            binding.rvPrompts?.let { recycler ->
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.paddingTop,
                    recycler.paddingRight,
                    binding.btnHome.height,
                )
            }
        }
    }
}

package com.melnovio.booster.ui.operation.notneed.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.CloseListener
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.analytics.log
import com.melnovio.booster.ui.databinding.FragmentNotNeedBinding
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.features.operation.args.getArgumentKey
import com.melnovio.booster.ui.features.operation.args.operationUiDelegate
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.operation.notneed.viewmodel.NotNeedOperationViewModel
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.prompt.CleanupStage
import com.melnovio.booster.ui.prompt.PromptTracking
import n.a.a.a.a.a
import n.a.b.a.e.a.a
import n.a.c.k.b

class OperationNotNeedFragment : BaseFragment<NotNeedOperationViewModel>(R.layout.fragment_not_need) {

    private var adContainer: CloseListener? = null

    /**
     * With no synchronization, the first access must not race across threads.
     */
    override val viewModel: NotNeedOperationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        a(null, null, { n.a.b.a.a.a(this, this) }, NotNeedOperationViewModel::class, null)
    }
    private val operationUi by operationUiDelegate()
    /**
     * This relies on requireView(), so it is usable only while the fragment has a view.
     */
    private val viewBinding by viewBinding { fragment: Fragment ->
        FragmentNotNeedBinding.bind(fragment.requireView())
    }

    private val itemAdapter = i.l.a.v.a<PromptItem>()
    private val adapter = i.l.a.b.g<PromptItem, i.l.a.v.a<PromptItem>>(itemAdapter).apply {
        // Only Running prompts are tracked, tagged with the source screen. Every selected prompt
        // is still forwarded to the view model.
        L { _, _, item, _ ->
            item.prompt.let { prompt ->
                if (prompt is OperationState.Running) {
                    PromptTracking.instance.promptClickKey(prompt).log("from" to operationUi.screen.name)
                }
            }
            viewModel.onPromptSelected(item.prompt)
            true
        }
    }

    // Main router looked up from the DI container by its qualifier
    private val router: i.e.a.a.n = a().c().i().g(i.e.a.a.n::class, b(Labeled.Primary.name), null)

    companion object {
        fun newInstance(operationUi: OperationUi): OperationNotNeedFragment = OperationNotNeedFragment().apply {
            // The operationUi is stored under getArgumentKey() in the fragment arguments, which
            // survive fragment recreation.
            arguments = g.i.i.a.a(
                getArgumentKey() to operationUi,
            )
        }
    }

    override fun onDestroyView() {
        // This closes the ad before the base class tears down the view.
        adContainer?.onClosed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fires once per view creation, so it repeats when the view is rebuilt.
        PromptTracking.instance.showOperationKey(CleanupStage.NOT_NEED, operationUi.category)
        // The returned listener is kept so onDestroyView can close the ad before the view goes
        // away.
        adContainer = NativeAds.loadNativeAd("NOT_NEED_OPERATION", viewBinding.containerAd)
        bindCloseButton()
        bindHeader()
        bindPrompts()
        viewModel.apply {
            prompts.observe(viewLifecycleOwner) { prompts ->
                i.l.a.x.c.f(itemAdapter, prompts)
            }

            message.observe(viewLifecycleOwner) { message ->
                OperationUi
                    .fromCategory(message)
                    .apply { screen = OperationScreen.PROMPT }
                    .let { ScreenFactory.createOperationListScreen(it) }
                    .let { router.i(it) }
            }

            backPressed.observe(viewLifecycleOwner) { router.e() }
        }
    }

    private fun bindCloseButton() {
        viewBinding.btnHome.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun bindHeader() {
        val subtitle = operationUi.subtitle
        viewBinding.apply {
            containerAnimation.background = g.i.d.a.e(requireContext(), subtitle.background)
            tvTitle.setText(subtitle.title)
        }
    }

    private fun bindPrompts() {
        viewBinding.rvPrompts.adapter = adapter
        // This is posted so it runs after layout, when btnHome has a measured height. Read
        // immediately, the height could still be 0.
        viewBinding.btnHome.post(AdjustPadding(viewBinding))
    }

    // Pads the list bottom by the home button's height so the last prompt stays visible
    private class AdjustPadding(private val binding: FragmentNotNeedBinding) : Runnable {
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

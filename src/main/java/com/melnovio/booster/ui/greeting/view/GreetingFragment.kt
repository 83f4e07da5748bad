/*
 * Shows a staged progress screen whose rows finish one by one as GreetingViewModel emits
 * SplashStatus values, then offers run and skip buttons. onViewCreated starts the view model and
 * observes three streams: status drives applyStatus, navigate replaces this screen with the
 * operation screen, and interstitial exits the router. Unless the withoutAd argument is set, both
 * exits go through AdManager.showWithCooldown and the routing runs inside its callback.
 */
package com.melnovio.booster.ui.greeting.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.ad.AdManager.Callback as AdCallback
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.ScanProgressBinding
import com.melnovio.booster.ui.greeting.viewmodel.GreetingViewModel
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.features.main.controllers.startTransparentSession
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.router.selfRouter
import com.melnovio.booster.ui.splash.viewmodel.SplashStatus
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel

class GreetingFragment :
    BaseFragment<GreetingViewModel>(LayoutIds.fragment_greeting) {

    companion object Factory {
        /**
         * The flag is stored in the fragment arguments, so it can still be read after the fragment
         * is recreated.
         */
        fun newInstance(withoutAd: Boolean) = GreetingFragment().apply {
            arguments = bundleOf(
                "ARG_WITHOUT_AD" to withoutAd
            )
        }
    }

    override val viewModel: GreetingViewModel by viewModel()

    private val statusBarController by lazyStatusBarController()

    private val viewBinding by viewBinding(ScanProgressBinding::bind)

    private val withoutAd by lazy {
        // A missing key falls back to false, which selects the ad path in start and in both
        // observers.
        requireArguments().getBoolean("ARG_WITHOUT_AD", false)
    }

    /**
     * Each status stops the spinner of its own row; STATUS_5 also reveals the completion text and
     * both buttons, so the actions appear with the last stage. Any other status value changes
     * nothing.
     */
    private fun applyStatus(status: SplashStatus) = with(viewBinding) {
        when (status) {
            SplashStatus.STATUS_1 -> loadingStatus1.setLoading(false)
            SplashStatus.STATUS_2 -> loadingStatus2.setLoading(false)
            SplashStatus.STATUS_3 -> loadingStatus3.setLoading(false)
            SplashStatus.STATUS_4 -> loadingStatus4.setLoading(false)
            SplashStatus.STATUS_5 -> {
                loadingStatus5.setLoading(false)
                tvComplete.isVisible = true
                btnSkip.isVisible = true
                btnRun.isVisible = true
            }
            else -> {
                /* no op */
            }
        }
    }

    /**
     * Clicks only log analytics and notify the view model; routing itself is done only in the
     * observers set up in onViewCreated.
     */
    private fun bindClickListeners() {
        viewBinding.apply {
            btnRun.setOnClickListener {
                Analytics.logEvent(PromptTracking.greetingClickKey(PromptAction.NEXT))
                viewModel.onRunClicked()
            }
            btnSkip.setOnClickListener {
                Analytics.logEvent(PromptTracking.greetingClickKey(PromptAction.SKIP))
                viewModel.showInterstitial()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        statusBarController.startTransparentSession(lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent("SHOW_GREETING")

        bindClickListeners()

        viewModel.apply {
            // Runs on every view creation; because the view model outlives the view, a repeat call
            // cancels the earlier loading job and continues after the status already reached
            // instead of starting over.
            start(withoutAd)
            status.observe(viewLifecycleOwner) {
                applyStatus(it)
            }
            navigate.observe(viewLifecycleOwner) {
                // Without an ad the screen is replaced at once; otherwise the same replacement is
                // deferred to the callback's run, so it happens only when AdManager invokes it.
                if (withoutAd) {
                    selfRouter.replaceScreen(
                        ScreenFactory.createOperationMasterScreen(
                            OperationUi.OPTIMIZE.apply {
                                // apply writes screen on OPTIMIZE itself and returns that same
                                // instance, which is then passed to the factory.
                                screen = OperationScreen.GREETING
                            }
                        )
                    )
                } else {
                    AdManager.showWithCooldown("greeting", object : AdCallback {
                        override fun run() {
                            selfRouter.replaceScreen(
                                ScreenFactory.createOperationMasterScreen(
                                    OperationUi.OPTIMIZE.apply {
                                        screen = OperationScreen.GREETING
                                    }
                                )
                            )
                        }
                    })
                }
            }
            interstitial.observe(viewLifecycleOwner) {
                if (withoutAd) {
                    // Skip leaves by exiting the router rather than replacing the screen, again
                    // behind an ad unless withoutAd is set.
                    selfRouter.exit()
                } else {
                    AdManager.showWithCooldown("greeting", object : AdCallback {
                        override fun run() {
                            selfRouter.exit()
                        }
                    })
                }
            }
        }
    }
}

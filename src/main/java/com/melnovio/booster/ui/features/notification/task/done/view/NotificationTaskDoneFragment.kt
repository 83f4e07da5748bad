/*
 * Shows the finished screen of a notification task, with a header drawn from the task's done
 * resources, a native ad and a list of follow-up prompts. The task model comes from the fragment
 * arguments, and clicks on prompts are passed to the view model. The view model answers through
 * three observed sources: a new prompt list is diffed into the adapter, a close event exits the
 * router, and a navigation event resets the back stack to the main screen plus an operation
 * screen. The ad is loaded when the view is created and closed in onDestroyView.
 */
package com.melnovio.booster.ui.features.notification.task.done.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.observe
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.github.terrakok.cicerone.Router
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.melnovio.booster.domain.models.optimization.OptimizationType
import com.melnovio.booster.domain.models.operation.OperationState
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.CloseListener
import com.melnovio.booster.ui.ad.NativeAds
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.binding.AnimationDoneBinding
import com.melnovio.booster.ui.notification.task.arguments.argumentKey
import com.melnovio.booster.ui.notification.task.arguments.notificationTaskUiLazy
import com.melnovio.booster.ui.notification.task.done.viewmodel.DoneNotificationTaskViewModel
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.operation.model.OperationScreen
import com.melnovio.booster.ui.features.operation.model.OperationUi
import com.melnovio.booster.ui.appitems.PromptItem
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.premium2.Labeled
import com.melnovio.booster.ui.prompt.NotifAction
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class NotificationTaskDoneFragment : BaseFragment<DoneNotificationTaskViewModel>(R.layout.fragment_notification_task_done) {

    companion object {
        /**
         * The task model is stored in the arguments bundle under argumentKey, so it survives
         * fragment recreation.
         */
        fun newInstance(notificationTaskUi: NotificationTaskUi): NotificationTaskDoneFragment {
            return NotificationTaskDoneFragment().apply {
                arguments = bundleOf(argumentKey to notificationTaskUi)
            }
        }
    }

    override val viewModel: DoneNotificationTaskViewModel by viewModel()
    private val viewBinding: AnimationDoneBinding by viewBinding(AnimationDoneBinding::bind)

    private val taskUi: NotificationTaskUi by notificationTaskUiLazy()

    private val itemAdapter = ItemAdapter<PromptItem>()
    private val fastAdapter: FastAdapter<PromptItem> = FastAdapter.with(itemAdapter).apply {
        // Only OperationState.Operation prompts are logged, tagged with the task category, but
        // every prompt goes to the view model; returning true marks the click as handled.
        onClickListener = { _: View?, _: IAdapter<PromptItem>, item: PromptItem, _: Int ->
            val prompt = item.prompt
            if (prompt is OperationState.Operation) {
                Analytics.logEvent(
                    PromptTracking.promptClickKey(prompt),
                    "from" to taskUi.category.name,
                )
            }
            viewModel.onPromptSelected(item.prompt)
            true
        }
    }

    /**
     * Null until onViewCreated loads the ad.
     */
    private var adHolder: CloseListener? = null
    /**
     * Resolved by name, so a router must be registered under Labeled.Primary.name.
     */
    private val router: Router = get(named(Labeled.Primary.name))

    override fun onDestroyView() {
        // Runs before super so the ad is closed while its container view still exists.
        adHolder?.onClosed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Analytics.logEvent(
            PromptTracking.notifShowKey(NotifAction.DONE),
            "type" to taskUi.category.name,
        )
        // The ad is shown inside containerAd from the current binding.
        adHolder = NativeAds.loadNativeAd("DONE_NOTIF_TASK", viewBinding.containerAd)
        setupClickListeners()
        bindHeader()
        setupRecyclerView()

        // FastAdapterDiffUtil.set compares the new list with the current items and dispatches only
        // the changes.
        viewModel.prompts.observe(viewLifecycleOwner) { items: List<PromptItem> ->
            FastAdapterDiffUtil.set(itemAdapter, items)
        }
        viewModel.closeEventSource.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so events arriving after the view is destroyed are
            // not delivered here.
            router.exit()
        }
        viewModel.navigationSource.observe(viewLifecycleOwner) { operationType: OptimizationType ->
            val operationArgs = OperationUi.fromCategory(operationType)
            // Tags the operation arguments with OperationScreen.PROMPT before they are passed to
            // the operation screen.
            operationArgs.screen = OperationScreen.PROMPT
            // newRootChain clears the whole back stack, so Back from the operation screen leads to
            // the main screen and not to this done screen.
            router.newRootChain(
                ScreenFactory.createMainNavigationScreen(),
                ScreenFactory.createOperationMasterScreen(operationArgs),
            )
        }
    }

    private fun setupClickListeners() {
        viewBinding.btnHome.setOnClickListener {
            // The button does not navigate by itself; the view model decides what happens next.
            viewModel.onBackPressed()
        }
    }

    private fun bindHeader() {
        val ui = taskUi.doneUi

        // The background comes from a drawable resource and the title from a string resource, both
        // taken from the task's doneUi.
        viewBinding.containerAnimation.background = ContextCompat.getDrawable(requireContext(), ui.backgroundRes)
        viewBinding.tvTitle.setText(ui.titleRes)
    }

    private fun setupRecyclerView() {
        val binding = viewBinding
        binding.rvPrompts.adapter = fastAdapter
        // Keeps the last prompt above the home button
        binding.btnHome.post {
            binding.rvPrompts?.apply {
                // Runs in post so btnHome has been laid out and its height is known; before layout
                // the height would be 0. With a 56px button, the bottom padding becomes 56px, and
                // the other three sides keep their current padding.
                setPadding(paddingLeft, paddingTop, paddingRight, binding.btnHome.height)
            }
        }
    }
}

/*
 * Shows the fix-in-progress screen for one notification task. newInstance puts the task into the
 * fragment arguments, its category selects the view model through Koin, and its resources style
 * the layout. On view creation the fragment requests an interstitial, logs a show event, binds the
 * static UI and then observes the view model. Each progress update sets the app title, and
 * completion shows an ad with a timeout and calls onComplete only from the ad callback.
 */
package com.melnovio.booster.ui.notification.task.fix.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.usecase.action.ProgressNotification
import com.daltato.core_ui.base.BaseFragment
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.ad.AdManager
import com.melnovio.booster.ui.binding.FixBinding
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.notification.task.arguments.argumentKey
import com.melnovio.booster.ui.notification.task.arguments.notificationTaskUiLazy
import com.melnovio.booster.ui.notification.task.fix.viewmodel.FixNotificationTaskViewModel
import com.melnovio.booster.ui.prompt.NotifAction
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationFixFragment : BaseFragment<FixNotificationTaskViewModel>(R.layout.fragment_notification_fix) {

    /**
     * taskUi is read lazily from the arguments, so the view model can only be created after
     * newInstance's bundle is attached.
     */
    override val viewModel by viewModel<FixNotificationTaskViewModel> { parametersOf(taskUi.category) }

    private val viewBinding by viewBinding(FixBinding::bind)


    private val taskUi by notificationTaskUiLazy()

    private fun bindFixUi() {

        viewBinding.container.background = ContextCompat.getDrawable(requireContext(), taskUi.backgroundRes)

        with(taskUi.fixUi) {
            viewBinding.tvTitleFix.text = getString(titleRes)
            viewBinding.animationFix.setAnimation(iconRes)
        }
    }

    private fun showProgressTitle(notification: ProgressNotification) {
        viewBinding.tvTitleApplication.text = notification.displayName
    }

    companion object {

        fun newInstance(notificationTaskUi: NotificationTaskUi): NotificationFixFragment {
            return NotificationFixFragment().apply {
                // Stores the task under argumentKey so that notificationTaskUiLazy can read it
                // back later.
                arguments = bundleOf(argumentKey to notificationTaskUi)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManager.requestInterstitial()

        Analytics.logEvent(PromptTracking.notifShowKey(NotifAction.FIX), "type" to taskUi.category.name)


        bindFixUi()

        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.progress.observe(viewLifecycleOwner) { notification ->
            showProgressTitle(notification)
        }
        viewModel.completion.observe(viewLifecycleOwner) {
            // The placement key is "push_" plus the category name, so a category named CACHE gives
            // "push_CACHE".
            AdManager.showWithTimeout("push_"+taskUi.category.name,15) {
                viewModel.onComplete()
            }
        }
    }
}

/*
 * Shows the about screen for one notification task. When the view is created it logs a show event
 * tagged with the task's category. It then fills the background, description, image and button
 * text from the task's resources. The fix button logs a click event and hands off to the view
 * model. newInstance places the task in the arguments bundle under argumentKey.
 */
package com.melnovio.booster.ui.notification.task.about

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.flow.setOnThrottleClickListener
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.FixItemBinding
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.melnovio.booster.ui.features.notification.task.about.viewmodel.AboutNotificationTaskViewModel
import com.melnovio.booster.ui.notification.task.arguments.argumentKey
import com.melnovio.booster.ui.notification.task.arguments.notificationTaskUiLazy
import com.melnovio.booster.ui.prompt.NotifAction
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NotificationTaskAboutFragment : BaseFragment<AboutNotificationTaskViewModel>(R.layout.fragment_notification_task_about) {
    override val viewModel: AboutNotificationTaskViewModel by viewModel()
    private val viewBinding by viewBinding(FixItemBinding::bind)
    private val notificationTaskUi by notificationTaskUiLazy()

    /**
     * The show event is logged on every view creation, so a recreated view logs it again before
     * the content is rebound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(PromptTracking.notifShowKey(NotifAction.ABOUT), "type" to notificationTaskUi.category.name)
        bindContent()
        setupFixButton()
    }

    private fun bindContent() {
        // All drawable and string ids come from the task model, so an id that does not resolve
        // makes getDrawable or getString throw here.
        viewBinding.container.background = ContextCompat.getDrawable(requireContext(), notificationTaskUi.backgroundRes)
        val aboutUi = notificationTaskUi.aboutUi
        viewBinding.tvDesc.text = getString(aboutUi.descriptionRes)
        viewBinding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), aboutUi.iconRes))
        viewBinding.btnFix.text = getString(aboutUi.buttonTextRes)
    }

    private fun setupFixButton() {
        // The listener gets the view lifecycle scope rather than the fragment's, so it is bound to
        // the current view and not to one already destroyed.
        viewBinding.btnFix.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
            Analytics.logEvent(PromptTracking.notifClickKey(NotifAction.ABOUT, PromptAction.FIX), "type" to notificationTaskUi.category.name)
            viewModel.onFixClicked()
        }
    }

    companion object Factory {
        /**
         * bundleOf throws for value types a Bundle cannot hold, so the task model must be a
         * Bundle-storable type for this to succeed.
         */
        fun newInstance(notificationTaskUi: NotificationTaskUi): NotificationTaskAboutFragment {
            return NotificationTaskAboutFragment().apply {
                arguments = bundleOf(argumentKey to notificationTaskUi)
            }
        }
    }
}

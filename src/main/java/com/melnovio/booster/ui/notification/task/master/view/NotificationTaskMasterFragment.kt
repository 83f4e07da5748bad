/*
 * Hosts the screens of one notification task inside its own container and styles the frame around
 * them. The NotificationTaskUi given to newInstance feeds the view model through Koin parameters
 * and sets the toolbar title and background. While the fragment is resumed, the view model's
 * router drives an AppNavigator bound to this fragment's child fragment manager. For the
 * fragment's whole life the status bar stays transparent.
 */
package com.melnovio.booster.ui.notification.task.master.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.base.BaseFragment
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.FragmentHostBinding
import com.melnovio.booster.ui.features.main.controllers.StatusBarController
import com.melnovio.booster.ui.features.main.controllers.StatusBarStyle
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.notification.task.arguments.argumentKey
import com.melnovio.booster.ui.notification.task.arguments.notificationTaskUiLazy
import com.melnovio.booster.ui.notification.task.master.viewmodel.NotificationTaskMasterViewModel
import com.melnovio.booster.ui.features.notification.task.models.NotificationTaskUi
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationTaskMasterFragment :
    BaseFragment<NotificationTaskMasterViewModel>(R.layout.fragment_notification_task_master) {

    /**
     * The parameters lambda runs only when Koin builds the view model, so notificationTaskUi is
     * first needed then, after newInstance has set the arguments, not while the fragment is being
     * constructed.
     */
    override val viewModel: NotificationTaskMasterViewModel by viewModel {
        parametersOf(notificationTaskUi)
    }

    private val notificationTaskUi by notificationTaskUiLazy()

    private val binding by viewBinding(FragmentHostBinding::bind)

    private val statusBarController: StatusBarController by lazyStatusBarController()

    /**
     * The toolbar and the status bar strip get the same drawable so they form one band beneath the
     * transparent status bar set in onCreate.
     */
    private fun applyUi() = with(binding) {
        toolbar.setTitle(notificationTaskUi.titleRes)
        toolbar.background = ContextCompat.getDrawable(requireContext(), notificationTaskUi.backgroundRes)
        statusBar.background = ContextCompat.getDrawable(requireContext(), notificationTaskUi.backgroundRes)
    }

    private fun setupNavigation() = with(binding.toolbar) {
        setNavigationOnClickListener { viewModel.onBackPressed() }
        tintNavigationIcon(Color.WHITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarController.statusBarStyle = StatusBarStyle.TRANSPARENT
    }

    /**
     * This pairs with onCreate. It resets the style before super so that later screens get the
     * default status bar again.
     */
    override fun onDestroy() {
        statusBarController.statusBarStyle = StatusBarStyle.DEFAULT
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyUi()
        setupNavigation()
    }

    /**
     * Detaching before super means no router command reaches this navigator once the fragment is
     * no longer resumed. onResume builds a fresh AppNavigator each time, because it holds this
     * instance's activity and childFragmentManager.
     */
    override fun onPause() {
        viewModel.detachRouter()
        super.onPause()
    }

    override fun onResume() {
        viewModel
            .attachRouter(
                navigator = AppNavigator(
                    requireActivity(),
                    R.id.fragmentContainerView,
                    childFragmentManager
                )
            )
        super.onResume()
    }

    companion object {
        fun newInstance(ui: NotificationTaskUi) = NotificationTaskMasterFragment().apply {
            arguments = bundleOf(
                argumentKey to ui
            )
        }
    }
}

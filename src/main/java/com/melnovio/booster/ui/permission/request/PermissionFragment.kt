/*
 * Shows a full-screen prompt for the permissions in a PermissionUi argument and reports the
 * outcome through the router under one result key. A host calls register to listen for OK or
 * CANCEL and opens the screen with newInstance. Ordinary permissions go through the system request
 * dialog, while notification listener access goes through the system settings screen. When either
 * returns, and on every resume, OK is sent if any listed permission is granted; Skip, or a pending
 * rationale on Apply, sends CANCEL.
 */
package com.melnovio.booster.ui.permission.request

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.daltato.core_ui.toolbar.tintNavigationIcon
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.ApplyPromptBinding
import com.melnovio.booster.ui.features.main.controllers.lazyStatusBarController
import com.melnovio.booster.ui.features.main.controllers.startTransparentSession
import com.melnovio.booster.ui.router.RouterResolver
import com.melnovio.booster.ui.features.permission.check.PermissionChecker
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.prompt.PromptAction
import com.melnovio.booster.ui.prompt.PromptTracking
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router

class PermissionFragment : Fragment(R.layout.fragment_permission) {
    companion object {
        private const val ARG_UI = "ARG_UI"
        private const val KEY_PERMISSION = "KEY_PERMISSION"
        private const val RESULT_OK = "OK"
        private const val RESULT_CANCEL = "CANCEL"

        fun newInstance(ui: PermissionUi): PermissionFragment {
            return PermissionFragment().apply { arguments = bundleOf(ARG_UI to ui) }
        }

        /**
         * Any result other than OK or CANCEL is ignored. The returned Cicerone handler can be
         * disposed to remove the listener.
         */
        fun register(
            router: Router,
            okCallback: () -> Unit,
            cancelCallback: () -> Unit
        ): ResultListenerHandler {
            return router.setResultListener(KEY_PERMISSION) { result ->
                if (result == RESULT_OK) okCallback()
                else if (result == RESULT_CANCEL) cancelCallback()
            }
        }
    }

    private val viewBinding by viewBinding(ApplyPromptBinding::bind)
    /**
     * This is resolved on first use. It throws if the argument is missing or is not a
     * PermissionUi.
     */
    private val ui by lazy { requireArguments().getParcelable<Parcelable>(ARG_UI) as? PermissionUi
        ?: throw IllegalStateException("can't get ARG_UI from arguments") }
    /**
     * Both launchers are registered as field initializers because AndroidX requires registration
     * before the fragment is created. One granted permission out of several is enough for OK.
     */
    private val permissionsLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        if (ui.permissions.any { PermissionChecker.isGranted(requireContext(), it) }) {
            RouterResolver.getSelfRouter(this).sendResult(KEY_PERMISSION, RESULT_OK)
        }
    }
    private val settingsLauncher = registerForActivityResult(StartActivityForResult()) {
        if (ui.permissions.any { PermissionChecker.isGranted(requireContext(), it) }) {
            RouterResolver.getSelfRouter(this).sendResult(KEY_PERMISSION, RESULT_OK)
        }
    }
    private val statusBarController by lazyStatusBarController()
    /**
     * The transparent status bar session is bound to the fragment lifecycle, so it follows attach
     * and destroy.
     */
    override fun onAttach(context: Context) { super.onAttach(context); statusBarController.startTransparentSession(lifecycle) }


    /**
     * Re-checking here means a permission granted while the screen was hidden, such as in
     * settings, yields OK once the screen is visible again.
     */
    override fun onResume() {
        if (ui.permissions.any { PermissionChecker.isGranted(requireContext(), it) }) {
            RouterResolver.getSelfRouter(this).sendResult(KEY_PERMISSION, RESULT_OK)
        }
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.logEvent(PromptTracking.permissionShowKey(ui))
        bindUi()
        setupButtons()
        setupToolbar()
    }

    private fun setupToolbar() = viewBinding.toolbar.apply {
        setNavigationOnClickListener { RouterResolver.getSelfRouter(this@PermissionFragment).exit() }
        tintNavigationIcon(Color.WHITE)
    }

    private fun bindUi() = with(viewBinding) {
        tvTitle.text = getString(ui.title)
        ui.description?.let {
            tvDesc.text = getString(it)
        } ?: with (tvDesc) { visibility = View.GONE }
        imgIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), ui.icon))
        container.background = ContextCompat.getDrawable(requireContext(), ui.background)
        btnApply.text = getString(ui.applyText)
        // Required prompts have no Skip, so the only exits are Apply or the toolbar back arrow.
        btnSkip.visibility = if (ui.required) View.GONE else View.VISIBLE
    }

    private fun requestMissingPermissions() {
        // The notification listener permission is removed because the runtime request dialog
        // cannot grant it. For example, [CAMERA, BIND_NOTIFICATION_LISTENER_SERVICE] launches the
        // dialog for CAMERA only. The settings screen opens only when the listener is the sole
        // kind of permission listed.
        val filtered = ui.permissions.filter { it != Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE }
            .toTypedArray()
        if (filtered.isNotEmpty()) {
            permissionsLauncher.launch(filtered)
        } else {
            // Notification listener access is granted from the system settings screen
            val listenerPermissions = ui.permissions.filter { it == Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE }.toTypedArray()
            if (listenerPermissions.isNotEmpty()) {
                // single() throws if the listener permission appears more than once in the list.
                when (listenerPermissions.single()) {
                    Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                        settingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    }

                    else -> throw IllegalStateException("undefined permission")
                }
            }
        }
    }

    private fun setupButtons() = with(viewBinding) {
        btnApply.setOnClickListener {
            Analytics.logEvent(PromptTracking.permissionClickKey(ui, PromptAction.OK))
            // If the system advises a rationale for any permission, the screen returns CANCEL
            // instead of requesting permissions.
            if (ui.permissions.map { shouldShowRequestPermissionRationale(it) }.any { it }) {
                RouterResolver.getSelfRouter(this@PermissionFragment).sendResult(KEY_PERMISSION, RESULT_CANCEL)
            } else {
                requestMissingPermissions()
            }
        }
        // Skip logs its own event and reports CANCEL without checking any permission state.
        btnSkip.setOnClickListener {
            Analytics.logEvent(PromptTracking.permissionClickKey(ui, PromptAction.SKIP))
            RouterResolver.getSelfRouter(this@PermissionFragment).sendResult(KEY_PERMISSION, RESULT_CANCEL)
        }
    }
}

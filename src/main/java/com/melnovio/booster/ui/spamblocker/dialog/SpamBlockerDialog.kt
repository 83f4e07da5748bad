/*
 * Shows a full-screen, non-cancelable offer to turn on the spam blocker, which needs notification
 * listener access. Tapping apply goes on at once when access is already granted, or otherwise
 * opens the system listener settings, and the same check runs again on return. Once access is
 * granted the dialog logs acceptance, navigates to the notification list screen through the router
 * and closes itself; the other button logs and closes.
 */
package com.melnovio.booster.ui.spamblocker.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.domain.models.feature.Feature
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StyleIds
import com.melnovio.booster.ui.binding.ApplyDialogBinding
import com.melnovio.booster.ui.features.permission.check.PermissionChecker
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.melnovio.booster.ui.router.RouterResolver

class SpamBlockerDialog : DialogFragment(LayoutIds.dialog_spam_blocker) {

    private val viewBinding by viewBinding(ApplyDialogBinding::bind)

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result code is ignored and permission is checked again
     * directly, since the user may grant it in settings however that screen is closed.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.logEvent("SHOW_ALERT", "type" to Feature.SPAM_BLOCKER.name)

        updateDialogWindow()
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleIds.FullScreenDialog)
    }

    // Opens the notification manager screen once the listener permission is granted
    private fun checkPermission(): Boolean {
        // The returned flag tells the apply button whether it still has to open the settings
        // screen.
        val granted = PermissionChecker.isGranted(requireContext(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")

        if (granted) {
            Analytics.logEvent("ALERT_ACCEPT", "type" to Feature.SPAM_BLOCKER.name)
            RouterResolver.getSelfRouter(this)
                .navigateTo(ScreenFactory.createNotificationListScreen())
            dismiss()
        }
        return granted
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            applyButton.setOnClickListener {
                if (!checkPermission()) {
                    val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    permissionLauncher.launch(intent)
                }
            }

            noInterestingButton.setOnClickListener {
                Analytics.logEvent("ALERT_DISMISS", "type" to Feature.SPAM_BLOCKER.name)
                this@SpamBlockerDialog.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        Analytics.logEvent("ALERT_DISMISS", "type" to Feature.SPAM_BLOCKER.name)
        super.onDismiss(dialog)
    }

    private fun updateDialogWindow() {
        val dialog = this.dialog
        if (dialog != null) {
            // Back presses and outside taps cannot close it, so it leaves only through the two
            // buttons or a granted permission.
            isCancelable = false

            val window = dialog.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // MATCH_PARENT for both width and height, so the window fills the screen.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {

        fun newInstance(): SpamBlockerDialog {
            return SpamBlockerDialog()
        }

    }

}

/*
 * Shows a rating prompt with a bundled image and a rating bar, logs analytics events, and hands
 * the chosen rating to RatingViewModel. The view model answers through two observed events: one
 * opens this app's store listing and the other closes the dialog. Since closing after a send also
 * goes through dismiss(), onDismiss logs ALERT_DISMISS on every close path, including right after
 * ALERT_ACCEPT.
 */
package com.melnovio.booster.ui.rating.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.daltato.core_ui.base.BaseDialogFragment
import com.melnovio.booster.domain.models.feature.Feature
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.RawResources
import com.melnovio.booster.ui.binding.RatingDialogBinding
import com.melnovio.booster.ui.rating.viewmodel.RatingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingDialog : BaseDialogFragment<RatingViewModel>(LayoutIds.dialog_rating) {

    override val viewModel: RatingViewModel by viewModel()

    private val viewBinding by viewBinding(RatingDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("SHOW_ALERT", "type" to Feature.RATING)

        loadCatImage()
        bindClickListeners()

        // Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed and are not added twice if the view is recreated.
        viewModel.sentEventLiveData.observe(viewLifecycleOwner) {
            openStoreListing()
        }

        viewModel.dismissEventLiveData.observe(viewLifecycleOwner) {
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        Analytics.logEvent("ALERT_DISMISS", "type" to Feature.RATING.name)
        super.onDismiss(dialog)
    }

    private fun openStoreListing() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireContext().packageName}")
                ).apply {
                    // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it in its own task rather than on top of this app.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            sendButton.setOnClickListener {
                Analytics.logEvent("ALERT_ACCEPT", "type" to Feature.RATING.name)
                Analytics.logEvent("ALERT_RATING_SELECTED_RATE", "rate" to ratingBar.rating)
                // The dialog stays open here and waits for the view model's dismiss event.
                viewModel.onSendClicked(ratingBar.rating)
            }

            closeButton.setOnClickListener { this@RatingDialog.dismiss() }
        }
    }

    private fun loadCatImage() {
        viewBinding.apply {
            // Builds an android.resource URI from the package name and a raw resource id so that
            // Coil can load the bundled image.
            val uri = "android.resource://${requireContext().packageName}/${RawResources.cat}"

            image.load(uri)
        }
    }

    companion object {
        fun newInstance(): RatingDialog {
            return RatingDialog()
        }
    }
}

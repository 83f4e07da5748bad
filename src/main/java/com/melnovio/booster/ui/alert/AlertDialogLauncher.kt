/*
 * Opens the dialog that matches a feature. Each of the three Feature cases maps to one
 * DialogFragment, which is shown without a tag; a null feature returns early and shows nothing.
 */
package com.melnovio.booster.ui.alert

import androidx.fragment.app.FragmentManager
import com.melnovio.booster.domain.models.feature.Feature
import com.melnovio.booster.ui.alert.premium.PremiumDialog
import com.melnovio.booster.ui.rating.dialog.RatingDialog
import com.melnovio.booster.ui.spamblocker.dialog.SpamBlockerDialog

object AlertDialogLauncher {
  fun show(fragmentManager: FragmentManager, feature: Feature?) {
    when (feature ?: return) {
      Feature.SPAM_BLOCKER -> SpamBlockerDialog.newInstance().show(fragmentManager, null)
      Feature.RATING -> RatingDialog.newInstance().show(fragmentManager, null)
      Feature.PREMIUM -> PremiumDialog.newInstance().show(fragmentManager, null)
    }
  }
}

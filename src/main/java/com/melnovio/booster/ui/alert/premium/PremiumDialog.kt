/*
 * Shows a full-screen, non-cancelable premium offer with a swipeable pager of advantages and a
 * dots indicator. onCreate sets the frameless style. onViewCreated logs the show event, then sets
 * up the try button, the window and the pager. Tapping the try button logs an accept event, opens
 * the premium screen tagged as called from the alert, and dismisses the dialog. Every dismissal,
 * including that one, logs a dismiss event.
 */
package com.melnovio.booster.ui.alert.premium

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melnovio.booster.domain.models.feature.Feature
import com.melnovio.booster.ui.Analytics
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.OnboardingBinding
import com.melnovio.booster.ui.features.premium.view.PremiumFragment
import com.melnovio.booster.ui.premium2.ScreenNavigator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.launch

class PremiumDialog : DialogFragment(R.layout.dialog_premium) {
  /**
   * Binds to the fragment's root view, so it can be used only once the view exists, as in
   * onViewCreated.
   */
  private val viewBinding: OnboardingBinding by viewBinding { fragment: Fragment -> OnboardingBinding.bind(fragment.requireView()) }
  private val advantageItems = ItemAdapter<AdvantageItem>()
  private val adapter = FastAdapter.with(advantageItems)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style has to be set here, before the dialog is created, so that the full-screen style
    // takes effect.
    setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
  }

  override fun onDismiss(dialog: DialogInterface) {
    Analytics.logEvent("ALERT_DISMISS", "type" to Feature.PREMIUM.name)
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Analytics.logEvent("SHOW_ALERT", "type" to Feature.PREMIUM.name)

    setUpClicks()
    setUpWindow()
    setUpPager()
  }

  private fun setUpClicks() {
    viewBinding.tryButton.setOnClickListener {
      // The coroutine is tied to the fragment's lifecycle. dismiss runs only after showPremium
      // returns, so the dialog stays open while the premium screen is being opened.
      lifecycleScope.launch {
        Analytics.logEvent("ALERT_ACCEPT", "type" to Feature.PREMIUM.name)

        ScreenNavigator.showPremium(PremiumFragment.CallFrom.ALERT)
        dismiss()
      }
    }
  }

  private fun setUpWindow() {
    dialog?.apply {
      // Because cancel is disabled, back presses and taps outside the dialog do not close it,
      // which leaves the try button as the only exit the user can see.
      this@PremiumDialog.isCancelable = false
      window?.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }

  private fun setUpPager() {
    val binding = viewBinding

    binding.viewPager.adapter = adapter

    advantageItems.set(AdvantageItem.getAdvantages())

    binding.dotsIndicator.setViewPager2(binding.viewPager)
  }

  companion object {
    fun newInstance(): PremiumDialog = PremiumDialog()
  }
}

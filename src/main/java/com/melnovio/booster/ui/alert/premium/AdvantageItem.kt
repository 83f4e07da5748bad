/*
 * Describes one slide of the premium advantages pager as a FastAdapter binding item that holds a
 * drawable resource and a string resource. FastAdapter calls createBinding to inflate the row
 * layout, then calls bindView, which passes each resource to its own binder. The companion object
 * supplies the fixed list of slides that PremiumDialog loads.
 */
package com.melnovio.booster.ui.alert.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.AdvantageItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class AdvantageItem private constructor(private val iconRes: Int, private val titleRes: Int) :
  AbstractBindingItem<AdvantageItemBinding>() {
  /**
   * The layout id also serves as the view type, so every advantage item shares one type.
   */
  override val type: Int = R.layout.item_advantage

  private fun bindIcon(binding: AdvantageItemBinding, @DrawableRes resId: Int) {
    binding.icon.apply {
      setImageDrawable(ContextCompat.getDrawable(context, resId))
    }
  }

  private fun bindTitle(binding: AdvantageItemBinding, @StringRes resId: Int) {
    binding.title.apply {
      setText(resId)
    }
  }

  override fun bindView(binding: AdvantageItemBinding, payloads: List<Any>) {
    bindIcon(binding, iconRes)
    bindTitle(binding, titleRes)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
  ): AdvantageItemBinding = AdvantageItemBinding.inflate(inflater, parent, false)

  companion object {
    // The three slides appear in this order in the pager and in its dots.
    fun getAdvantages(): List<AdvantageItem> = listOf(
      AdvantageItem(R.drawable.ic_advantage_ad, R.string.advantage_title_ad),
      AdvantageItem(R.drawable.ic_advantage_notifications, R.string.advantage_title_notifications),
      AdvantageItem(R.drawable.ic_advantage_work_background, R.string.advantage_title_work_background),
    )
  }
}

/*
 * Binds one junk entry (an APK, log or ads entry) into a checkable row with an icon, a name, an
 * optional location line and a formatted size. The when expressions on the model pick values for
 * each subtype. bindView applies all of them, plus the checkbox state taken from isSelected.
 */
package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.ui.DrawableResources
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StringResourceIds
import com.melnovio.booster.ui.binding.GarbageItemBinding as ItemGarbageBinding
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class GarbageItem(model: JunkItem) : ModelAbstractBindingItem<JunkItem, ItemGarbageBinding>(model) {
    override val type = LayoutIds.item_garbage
    /**
     * The id comes from the model's hashCode, so equal models share an id; identifier may be reset.
     */
    override var identifier = model.hashCode().toLong()
    /**
     * Rows start selected, so a fresh list shows every entry checked until the user unticks some.
     */
    override var isSelected = true

    private fun bindChecked(binding: ItemGarbageBinding, savedSelectedState: Boolean) {
        binding.checkbox.isChecked = savedSelectedState
    }

    private fun bindIcon(binding: ItemGarbageBinding) {
        binding.img.run {
            // This when is an expression and must be exhaustive, so a new JunkItem subtype needs
            // its own icon here before the code compiles.
            val icon = when (model) {
                is JunkItem.ApkItem -> DrawableResources.ic_apk
                is JunkItem.LogItem -> DrawableResources.ic_logs
                is JunkItem.AdsItem -> DrawableResources.ic_advertisement
            }

            setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }

    private fun bindTitle(binding: ItemGarbageBinding) {
        // Ads entries have no path, so the location line is hidden for them instead of being
        // filled.
        when (val item = model) {
            is JunkItem.ApkItem -> binding.tvLocation.text = item.path
            is JunkItem.LogItem -> binding.tvLocation.text = item.path
            is JunkItem.AdsItem -> binding.tvLocation.visibility = View.GONE
        }
    }

    private fun bindDescription(binding: ItemGarbageBinding) {
        // APK rows show the file name and log rows the name. Ads rows show a fixed string
        // resource, read through the view's context.
        binding.tvName.text = when (val item = model) {
            is JunkItem.ApkItem -> item.fileName
            is JunkItem.LogItem -> item.name
            is JunkItem.AdsItem -> binding.tvName.context.getString(StringResourceIds.operation_fix_desc_task_progress_ads)
        }
    }

    private fun bindSize(binding: ItemGarbageBinding) {
        binding.tvSize.text = ByteSizeFormatter.formatSize(model.size)
    }

    override fun bindView(binding: ItemGarbageBinding, payloads: List<Any>) {
        bindIcon(binding)
        bindDescription(binding)
        bindTitle(binding)
        bindSize(binding)
        // The checkbox mirrors isSelected on every bind, so a recycled row shows the state of the
        // item now bound to it.
        bindChecked(binding, isSelected)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemGarbageBinding {
        return ItemGarbageBinding.inflate(inflater, parent, false)
    }
}

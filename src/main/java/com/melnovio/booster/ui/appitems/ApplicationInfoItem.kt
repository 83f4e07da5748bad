/*
 * Binds one ApplicationInfoModel to an app-operation row showing name, package, formatted cache
 * size, icon and a checkbox. bindView sets the text fields at once and launches the icon and size
 * jobs on a main-thread scope, so the row appears before those loads finish. unbindView cancels
 * those jobs, letting the same item be bound again later. The selection flag lives in the item and
 * reaches the view only through bindView.
 */
package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.AppOperationItemBinding as ItemAppOperationBinding
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.melnovio.booster.ui.image.loadAppIcon
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplicationInfoItem(model: ApplicationInfoModel) :
    ModelAbstractBindingItem<ApplicationInfoModel, ItemAppOperationBinding>(model) {

    /**
     * Returned as type, so the adapter groups this item with others reporting the same layout id.
     */
    private val itemType: Int = LayoutIds.item_app_operation

    // Failures of the icon and size loaders are ignored.
    private val coroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    /**
     * Unbinding cancels the SupervisorJob's children, ending pending icon and size jobs while the
     * scope stays usable for the next bind; one failing job does not cancel the others.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)
    private var selected: Boolean = true

    private fun setAppName(binding: ItemAppOperationBinding, appName: String) {
        binding.tvName.text = appName
    }

    private fun updateCheckbox(binding: ItemAppOperationBinding, checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    private fun bindImage(binding: ItemAppOperationBinding, packageName: String) {
        coroutineScope.launch {
            binding.img.loadAppIcon(packageName)
        }
    }

    private fun bindPackage(binding: ItemAppOperationBinding, packageName: String) {
        binding.tvPackage.text = packageName
    }

    /**
     * ByteSizeFormatter runs on Dispatchers.IO and withContext resumes on Main, so tvSize is
     * written on the main thread; if unbindView cancels the job first, the text is not set.
     */
    private fun bindSize(binding: ItemAppOperationBinding, size: Long) {
        coroutineScope.launch {
            binding.tvSize.text = withContext(Dispatchers.IO) {
                ByteSizeFormatter.formatSize(size)
            }
        }
    }

    override fun bindView(binding: ItemAppOperationBinding, payloads: List<Any>) {
        bindImage(binding, model.packageApp)
        bindPackage(binding, model.packageApp)
        setAppName(binding, model.name)
        bindSize(binding, model.cacheSize)
        // The checkbox mirrors the stored flag, which is true until isSelected is set.
        updateCheckbox(binding, isSelected)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemAppOperationBinding {
        return ItemAppOperationBinding.inflate(inflater, group, false)
    }

    /**
     * Only the jobs stop here; the bound views keep their current values.
     */
    override fun unbindView(binding: ItemAppOperationBinding) {
        coroutineContext.cancelChildren()
    }

    override val type: Int get() = itemType

    /**
     * Setting this does not update a bound checkbox; the new value appears on the next bindView.
     */
    override var isSelected: Boolean get() = selected; set(value) { selected = value }
}

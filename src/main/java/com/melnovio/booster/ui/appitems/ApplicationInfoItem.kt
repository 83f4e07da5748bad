package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.ItemAppOperationBinding
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.melnovio.booster.ui.image.loadAppIcon
import i.l.a.w.c
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplicationInfoItem(model: ApplicationInfoModel) :
    c<ApplicationInfoModel, ItemAppOperationBinding>(model) {

    private val itemType: Int = LayoutIds.item_app_operation

    // Failures of the icon and size loaders are ignored.
    private val scope = Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    /**
     * Cancelling scope in z cancels the SupervisorJob, ending pending icon and size jobs; one
     * failing job does not cancel the others.
     */
    private val scope2 = CoroutineScope(scope)
    private var selected: Boolean = true

    private fun setAppName(binding: ItemAppOperationBinding, appName: String) {
        binding.tvName.text = appName
    }

    private fun updateCheckbox(binding: ItemAppOperationBinding, checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    private fun bindImage(binding: ItemAppOperationBinding, appName: String) {
        scope2.launch {
            loadAppIcon(binding.img, appName)
        }
    }

    private fun bindPackage(binding: ItemAppOperationBinding, appName: String) {
        binding.tvPackage.text = appName
    }

    private fun bindSize(binding: ItemAppOperationBinding, size: Long) {
        scope2.launch {
            // Formatting runs on the IO dispatcher, and the result is assigned back on Main, where
            // the view is touched.
            binding.tvSize.text = withContext(Dispatchers.IO) {
                ByteSizeFormatter.formatSize(size)
            }
        }
    }

    override fun r(binding: ItemAppOperationBinding, payloads: List<Any>) {
        // The package name feeds both the icon lookup and the package label, while the model name
        // fills the title.
        bindImage(binding, l().packageName)
        bindPackage(binding, l().packageName)
        setAppName(binding, l().name)
        bindSize(binding, l().cacheSize)
        // The checkbox mirrors the stored flag, which is true until f changes it.
        updateCheckbox(binding, j())
    }

    override fun u(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemAppOperationBinding {
        return ItemAppOperationBinding.inflate(inflater, group, false)
    }

    override fun z(binding: ItemAppOperationBinding) {
        scope.cancel()
    }

    override fun f(selected: Boolean) {
        this.selected = selected
    }

    override fun getType(): Int = itemType

    override fun j(): Boolean = selected
}

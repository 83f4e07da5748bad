package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.AppDeleteItemBinding as ItemAppDeleteBinding
import com.melnovio.booster.ui.image.loadAppIcon
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ApplicationDeleteItem(model: ApplicationInfoModel) :
    ModelAbstractBindingItem<ApplicationInfoModel, ItemAppDeleteBinding>(model) {

    /**
     * Items start selected; the isSelected setter writes this flag and the getter reads it.
     */
    private var selected = true
    private val itemType: Int = LayoutIds.item_app_delete

    // Stable id derived from the package name.
    private var itemId: Long = model.packageApp.hashCode().toLong()

    /**
     * Cancelling this context's children in unbindView stops every icon load started through
     * coroutineScope; one failed load does not cancel the others.
     */
    private val coroutineContext = Dispatchers.Main + SupervisorJob()
    private val coroutineScope = CoroutineScope(coroutineContext)

    private fun setAppName(binding: ItemAppDeleteBinding, appName: String) {
        binding.nameText.text = appName
    }

    private fun bindImage(binding: ItemAppDeleteBinding, packageName: String) {
        coroutineScope.launch {
            binding.icon.loadAppIcon(packageName)
        }
    }

    private fun bindPackage(binding: ItemAppDeleteBinding, packageName: String) {
        binding.packageText.text = packageName
    }

    override fun bindView(binding: ItemAppDeleteBinding, payloads: List<Any>) {
        bindImage(binding, model.packageApp)
        bindPackage(binding, model.packageApp)
        setAppName(binding, model.name)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemAppDeleteBinding {
        return ItemAppDeleteBinding.inflate(inflater, group, false)
    }

    override fun unbindView(binding: ItemAppDeleteBinding) {
        coroutineContext.cancelChildren()
    }

    /**
     * A negative hashCode stays negative when widened, so -5 becomes -5L; identifier may be reset.
     */
    override var identifier: Long get() = itemId; set(value) { itemId = value }

    override val type: Int get() = itemType

    override var isSelected: Boolean get() = selected; set(value) { selected = value }
}

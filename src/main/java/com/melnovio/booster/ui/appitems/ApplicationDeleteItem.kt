package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.ItemAppDeleteBinding
import com.melnovio.booster.ui.image.loadAppIcon
import i.l.a.w.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ApplicationDeleteItem(model: ApplicationInfoModel) :
    c<ApplicationInfoModel, ItemAppDeleteBinding>(model) {

    /**
     * Items start selected; f writes this flag and j reads it.
     */
    private var selected = true
    private val itemType: Int = LayoutIds.item_app_delete

    // Stable id derived from the package name.
    private var itemId: Long = model.packageName.hashCode().toLong()

    /**
     * Cancelling this context in z cancels its SupervisorJob, which stops every icon load started
     * through scope2; one failed load does not cancel the others.
     */
    private val scope = Dispatchers.Main + SupervisorJob()
    private val scope2 = CoroutineScope(scope)

    private fun setAppName(binding: ItemAppDeleteBinding, appName: String) {
        binding.tvName.text = appName
    }

    private fun bindImage(binding: ItemAppDeleteBinding, appName: String) {
        scope2.launch {
            loadAppIcon(binding.img, appName)
        }
    }

    private fun bindPackage(binding: ItemAppDeleteBinding, appName: String) {
        binding.tvPackage.text = appName
    }

    override fun r(binding: ItemAppDeleteBinding, payloads: List<Any>) {
        bindImage(binding, l().packageName)
        bindPackage(binding, l().packageName)
        setAppName(binding, l().name)
    }

    override fun u(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemAppDeleteBinding {
        return ItemAppDeleteBinding.inflate(inflater, group, false)
    }

    override fun z(binding: ItemAppDeleteBinding) {
        scope.cancel()
    }

    /**
     * A negative hashCode stays negative when widened, so -5 becomes -5L; k can replace this id.
     */
    override fun e(): Long = itemId

    override fun f(selected: Boolean) {
        this.selected = selected
    }

    override fun getType(): Int = itemType

    override fun j(): Boolean = selected

    override fun k(itemId: Long) {
        this.itemId = itemId
    }
}

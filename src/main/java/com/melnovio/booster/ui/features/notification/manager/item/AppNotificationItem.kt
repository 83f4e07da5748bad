/*
 * Binds one installed app into a notification-manager list row for FastAdapter, showing the app's
 * icon, its name and a checkbox that mirrors the item's isSelected flag. Icon loads run as
 * coroutines in a scope the item owns, on the main thread. Binding starts a load, and unbinding
 * cancels any load still running, so a recycled row does not receive a stale icon.
 */
package com.melnovio.booster.ui.features.notification.manager.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.NotificationManagerItemBinding
import com.melnovio.booster.ui.image.loadAppIcon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AppNotificationItem(model: ApplicationInfoModel) :
    ModelAbstractBindingItem<ApplicationInfoModel, NotificationManagerItemBinding>(model), CoroutineScope {
    override val type = LayoutIds.item_app_notification_manager
    /**
     * Derived from the package name, so FastAdapterDiffUtil treats two items built for the same
     * package as the same row across list updates.
     */
    override var identifier = model.packageApp.hashCode().toLong()
    /**
     * SupervisorJob stops one failed icon load from cancelling the whole scope. The empty handler
     * swallows the exception, so a failed load just leaves the row without a new icon.
     */
    private val coroutineScope = Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    override val coroutineContext: CoroutineContext get() = coroutineScope
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NotificationManagerItemBinding  = NotificationManagerItemBinding.inflate(inflater, parent,false)

    override fun bindView(binding: NotificationManagerItemBinding, payloads: List<Any>) {
        bindImage(binding, model.packageApp)
        bindTitle(binding, model.name)
        // isSelected is item state that the fragment's click hook writes, so a rebind (scrolling,
        // diff update) restores the checkbox to the last tapped value.
        bindChecked(binding, isSelected)
    }

    override fun unbindView(binding: NotificationManagerItemBinding) {
        // stop pending icon loads; the scope stays usable for the next bind
        coroutineContext.cancelChildren()
    }

    private fun bindImage(binding: NotificationManagerItemBinding, packageName : String) {
        // The load is a child of this item's job, which lets unbindView cancel it through
        // cancelChildren.
        launch {
            binding.img.loadAppIcon(packageName)
        }
    }
    private fun bindChecked(binding: NotificationManagerItemBinding, isChecked:Boolean){
        binding.checkbox.isChecked = isChecked
    }
    private fun bindTitle(binding: NotificationManagerItemBinding, title : String){
        binding.tvTitle.text = title
    }
}

/*
 * Turns an ApplicationNotificationModel into a FastAdapter list row built with view binding,
 * showing the app icon, title, body and a checkbox that reflects the item's selection. The item is
 * also its own coroutine scope on the main dispatcher. Icon loading runs as a child coroutine
 * launched when the row is bound, and unbinding cancels those children so a recycled view stops
 * receiving a stale load.
 */
package com.melnovio.booster.ui.features.notification.manager.list.view.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.binding.AppNotificationItemBinding
import com.melnovio.booster.ui.image.loadAppIcon
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ApplicationNotificationItem(
    model: ApplicationNotificationModel,
) : ModelAbstractBindingItem<ApplicationNotificationModel, AppNotificationItemBinding>(model),
    CoroutineScope {

    private val layoutId: Int = LayoutIds.item_app_notification

    /**
     * The id comes from the model's hashCode, so models with equal hash codes produce items
     * FastAdapter treats as the same entry.
     */
    override var identifier: Long = model.hashCode().toLong()

    /**
     * SupervisorJob keeps one failed child from cancelling the job, which would make every later
     * launch from this item a no-op; the handler then swallows that child's exception.
     */
    private val coroutineScope = Dispatchers.Main + SupervisorJob() + ItemExceptionHandler()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope

    /**
     * FastAdapter picks view holders by type, so every row of this kind shares the one layout id.
     */
    override val type: Int
        get() = layoutId


    override fun bindView(binding: AppNotificationItemBinding, payloads: List<Any>) {
        binding.bindImage()
        binding.bindTitle()
        binding.bindBody()
        // The checkbox copies isSelected only at bind time; a later selection change shows only
        // after the row is bound again.
        binding.bindCheckBox()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AppNotificationItemBinding {
        return AppNotificationItemBinding.inflate(inflater, parent, false)
    }

    override fun unbindView(binding: AppNotificationItemBinding) {
        // cancelChildren leaves the job itself active, so the same item can launch a new icon load
        // when it is bound again.
        coroutineContext.cancelChildren()
    }

    private fun AppNotificationItemBinding.bindBody() {
        tvBody.text = model.body
    }

    private fun AppNotificationItemBinding.bindCheckBox() {
        checkbox.isChecked = isSelected
    }

    private fun AppNotificationItemBinding.bindImage() {
        // Launched in the item's scope so unbindView can cancel it when the view is recycled.
        launch {
            img.loadAppIcon(model.packageApp)
        }
    }

    private fun AppNotificationItemBinding.bindTitle() {
        tvTitle.text = model.title
    }



    private class ItemExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the item's coroutines are ignored.
        }
    }
}

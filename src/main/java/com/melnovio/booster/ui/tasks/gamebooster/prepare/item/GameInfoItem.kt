/*
 * Binds one ApplicationInfoModel to a game row in a FastAdapter list: the name is set directly and
 * the app icon is loaded in a coroutine. Each item owns a main-thread scope with a SupervisorJob,
 * so icon loads launched by bindView are children of that job and unbindView cancels any still
 * running.
 */
package com.melnovio.booster.ui.tasks.gamebooster.prepare.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.ui.R
import com.melnovio.booster.ui.binding.GameItemBinding as ItemAppGameBinding
import com.melnovio.booster.ui.image.loadAppIcon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class GameInfoItem(
    model: ApplicationInfoModel
) : ModelAbstractBindingItem<ApplicationInfoModel, ItemAppGameBinding>(model) {

    /**
     * The layout id doubles as the adapter view type, so rows of this item share recycled views.
     */
    override val type: Int = R.layout.item_app_game

    // Failures while loading the icon are ignored
    private val coroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }

    private val coroutineScope = CoroutineScope(coroutineContext)

    private fun bindImage(binding:ItemAppGameBinding, packageName: String) {
        coroutineScope.launch {
            binding.icon.loadAppIcon(packageName)
        }
    }

    private fun bindName(binding:ItemAppGameBinding, name: String) {
        binding.nameText.text = name
    }

    override fun bindView(binding: ItemAppGameBinding, payloads: List<Any>) {
        bindImage(binding,model.packageApp)
        bindName(binding,model.name)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAppGameBinding {
        return ItemAppGameBinding.inflate(inflater,parent,false)
    }

    override fun unbindView(binding: ItemAppGameBinding) {
        // Cancels only the launched children and leaves the SupervisorJob active, so a later
        // bindView can launch again while a recycled binding stops receiving this item's pending
        // icon load.
        coroutineContext.cancelChildren()
    }
}

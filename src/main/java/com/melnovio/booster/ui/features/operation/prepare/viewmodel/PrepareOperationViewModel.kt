/*
 * Loads the items found in the prepare phase, groups them into selectable header groups and
 * publishes both the groups and a running progress total for the screen. The total is a byte sum
 * when the screen measures memory and an item count otherwise, and the same choice is made again
 * whenever a selection changes. Loading starts once, from the initializer, in a coroutine. When
 * the user confirms, the items still selected in every group are handed back to the progress
 * interactor to complete the step.
 */
package com.melnovio.booster.ui.features.operation.prepare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.livedata.requireValue
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.optimization.Phase
import com.melnovio.booster.domain.models.optimization.ProgressState
import com.melnovio.booster.domain.models.optimization.Stage
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.domain.models.allSize
import com.melnovio.booster.ui.appitems.SelectableHeaderItem
import com.melnovio.booster.ui.features.operation.model.OperationUi.OperationPrepare
import com.melnovio.booster.ui.features.operation.model.OperationUi.OperationPrepare.Measure
import app.operation.progress.contract.OperationProgressInteractor
import kotlinx.coroutines.launch

/**
 * Keeps the grouped items in LiveData so that both the change callback and onFixClicked read one
 * shared list.
 */
class PrepareOperationViewModel(
    private val ui: OperationPrepare,
    private val progressInteractor: OperationProgressInteractor
) : BaseViewModel() {

    private val progressMutable = MutableLiveData<Long>()
    val progress: LiveData<Long> = progressMutable.asLiveData()

    private val itemsMutable = MutableLiveData<List<SelectableHeaderItem<*>>>()
    val items: LiveData<List<SelectableHeaderItem<*>>> = itemsMutable.asLiveData()

    init {
        resolveInData()
    }

    private fun resolveInData() {
        launch {
            val outData = progressInteractor.getOutData<ProgressState.Prepare>(Phase.PREPARE)
            // The first total covers every element the prepare phase returned, before any
            // selection change is made.
            progressMutable.setValue(
                if (ui.measure == Measure.MEMORY) outData.totalSize
                else outData.elements.size.toLong()
            )
            val groupItems = groupItems(outData.elements)
            // Recalculates the progress whenever the selection inside the groups changes
            SelectableHeaderItem.applyChangeCallback(groupItems) {
                // Reads the groups back from the published items, so the recount sees them only
                // after they are stored below.
                progressMutable.setValue(
                    items.requireValue(emptyList()).sumOf {
                        // With memory as the measure, each group adds the total size of its
                        // selected items, otherwise it adds how many are selected.
                        if (ui.measure == Measure.MEMORY)
                            it.getSelectedItems().allSize() else it.getSelectedItems().size.toLong()
                    }
                )
            }
            itemsMutable.setValue(groupItems)
        }
    }

    private fun groupItems(list: List<FileSystemItem>): List<SelectableHeaderItem<*>> {
        // Groups appear in a fixed order: APK junk, then apps, then log junk, then ads junk; junk
        // types other than these three are left out.
        return arrayListOf<SelectableHeaderItem<*>>().also { res ->
            val apps = list.filterIsInstance<ApplicationInfoModel>()
            val junks = list.filterIsInstance<JunkItem>()
            // A junk group whose factory returns null is skipped, while the apps group is always
            // added.
            junks.filterIsInstance<JunkItem.ApkItem>().let(SelectableHeaderItem.Factory::createForGarbages)?.let(res::add)
            res.add(SelectableHeaderItem.createForApps(apps, ui.headerTitle))
            junks.filterIsInstance<JunkItem.LogItem>().let(SelectableHeaderItem.Factory::createForGarbages)?.let(res::add)
            junks.filterIsInstance<JunkItem.AdsItem>().let(SelectableHeaderItem.Factory::createForGarbages)?.let(res::add)
        }
    }

    fun onFixClicked() {
        launch {
            // Flattens the selections of all groups into one list for the stage.
            val itemsValue = items.requireValue(emptyList()).flatMap(SelectableHeaderItem<*>::getSelectedItems)
            progressInteractor.completeStep(Stage.Prepare(itemsValue))
        }
    }

}

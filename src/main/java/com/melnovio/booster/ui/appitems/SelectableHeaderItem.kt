/*
 * Shows a collapsible header with a title, a total size and a check-all box above a nested list of
 * app or junk rows. bindView fills the title and sum, then builds a multi-select FastAdapter over
 * the private ItemAdapter with checkbox click hooks and loads the rows. A row checkbox click goes
 * through a hook to onItemSelected, and the check-all click goes through CheckAllClickListener to
 * onCheckedChanged. Both change the rows' isSelected flags and then call changeSelectedItems.
 * getSelectedItems reads those same flags to return the chosen models.
 */
package com.melnovio.booster.ui.appitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.melnovio.booster.domain.models.FileSystemItem
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.junk.JunkItem
import com.melnovio.booster.domain.models.allSize
import com.melnovio.booster.ui.LayoutIds
import com.melnovio.booster.ui.StringResourceIds
import com.melnovio.booster.ui.binding.AppOperationItemBinding
import com.melnovio.booster.ui.binding.GarbageItemBinding as ItemGarbageBinding
import com.melnovio.booster.ui.binding.HeaderSizeItemBinding as ItemHeaderSizeBinding
import com.melnovio.booster.ui.format.ByteSizeFormatter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IModelItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * Header for lists. Have 2 main features:
 * 1. Show total size of displayed items
 * 2. Make easily controlled mass selection
 */
class SelectableHeaderItem<T : FileSystemItem> private constructor(
  private val titleRes: Int,
  private val totalSize: Long,
  private val showSizeFormatted: Boolean,
  private val items: List<IModelItem<T, *>>
) : AbstractBindingItem<ItemHeaderSizeBinding>() {

  /** This callback will be called on every new selection */
  var changeSelectedItems: (() -> Unit)? = null

  override val type = LayoutIds.item_header_size
  /**
   * Holds the nested rows. The FastAdapter built around it in each bindView is what getFastAdapter
   * returns.
   */
  private val adapter = ItemAdapter<IItem<*>>()
  private var expanded = true

  private fun updateCheckAll(binding: ItemHeaderSizeBinding) {
    binding.checkbox.isChecked = isAllSelected()
  }

  /**
   * Keeps the rows whose isSelected flag is set and unwraps their models in list order. With every
   * row unticked, it returns an empty list.
   */
  fun getSelectedItems(): List<T> =
    items.filter { it.isSelected }.map { it.model }

  //region Callbacks for click listeners
  private val onItemSelected: (ItemHeaderSizeBinding, FastAdapter<IItem<*>>, Int) -> Unit = { binding, fastAdapter, position ->
    fastAdapter.getSelectExtension().toggleSelection(position)
    changeSelectedItems?.invoke()
    updateCheckAll(binding)
  }

  /**
   * Receives the checkbox's state after the click. Checked selects every row through the select
   * extension, and unchecked deselects them all. The safe calls make the click do nothing if no
   * FastAdapter is attached to the ItemAdapter.
   */
  private val onCheckedChanged: (Boolean) -> Unit = { state ->
    getFastAdapter()?.let { it.getSelectExtension() }?.let {
      if (state) it.select() else it.deselect()
      changeSelectedItems?.invoke()
    }
  }

  /**
   * Collapsing only hides the nested RecyclerView. The header row and the selection state stay as
   * they are.
   */
  private val onHeaderClick: (ItemHeaderSizeBinding) -> Unit = { binding ->
    expanded = !expanded
    binding.rvItems.visibility = if (expanded) View.VISIBLE else View.GONE
  }
  //endregion

  //region Item setup
  private fun bindClickListeners(binding: ItemHeaderSizeBinding) {
    binding.checkbox.setOnClickListener(CheckAllClickListener(binding.checkbox, this))
    binding.headerContainer.setOnClickListener { onHeaderClick(binding) }
  }

  private fun setupItemList(binding: ItemHeaderSizeBinding) {
    val rvItems = binding.rvItems
    // A new FastAdapter is built on each bind. Multi-select lets any number of rows stay selected
    // instead of each new selection replacing the last.
    val fastAdapter = FastAdapter.with(adapter)

    fastAdapter.getSelectExtension().apply {
      isSelectable = true
      multiSelect = true
    }

    // Both hooks are added to every header. Each one claims only rows whose binding type it knows,
    // so one header can host either app rows or junk rows.
    fastAdapter.addEventHook(AppCheckboxClickHook(fastAdapter, this, binding))
    fastAdapter.addEventHook(GarbageCheckboxClickHook(fastAdapter, this, binding))

    rvItems.adapter = fastAdapter
    FastAdapterDiffUtil.set(adapter, items)
  }

  private fun bindTitle(binding: ItemHeaderSizeBinding) {
    binding.headerTitle.text = binding.headerTitle.context.getString(titleRes)
  }

  private fun bindHeaderSum(binding: ItemHeaderSizeBinding) {
    // Both factories pass true, so the sum is normally a formatted byte size. False would show the
    // raw number, for example 2048.
    binding.headerSum.text = if (showSizeFormatted) {
      ByteSizeFormatter.formatSize(totalSize)
    } else {
      totalSize.toString()
    }
  }

  //endregion

  private fun getFastAdapter() = adapter.fastAdapter
  /**
   * Compares counts only. With 3 rows and 2 selected it gives false. With no rows it gives 0 == 0,
   * which is true, so an empty header shows the box checked.
   */
  private fun isAllSelected() = getSelectedItems().size == items.size

  override fun bindView(binding: ItemHeaderSizeBinding, payloads: List<Any>) {
    bindTitle(binding)
    bindHeaderSum(binding)

    setupItemList(binding)
    updateCheckAll(binding)
    bindClickListeners(binding)
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemHeaderSizeBinding {
    return ItemHeaderSizeBinding.inflate(inflater, parent, false)
  }

  /**
   * Listener for the "check all" checkbox: passes its new state to the header.
   */
  class CheckAllClickListener(
          private val checkBox: CheckBox,
          private val header: SelectableHeaderItem<*>
  ) : View.OnClickListener {
      /**
       * CompoundButton toggles its checked state before calling the click listener, so isChecked
       * is already the new state here.
       */
      override fun onClick(v: View?) {
          header.onCheckedChanged(checkBox.isChecked)
      }
  }

  internal class AppCheckboxClickHook(
          private val adapter: FastAdapter<IItem<*>>,
          private val header: SelectableHeaderItem<*>,
          private val binding: ItemHeaderSizeBinding
  ) : ClickEventHook<IItem<*>>() {

      /**
       * Returns the checkbox only for rows bound with AppOperationItemBinding, so other parts of a
       * row and junk rows are left to other hooks.
       */
      override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
          return if (viewHolder is BindingViewHolder<*>) {
              if (viewHolder.binding is AppOperationItemBinding) {
                  (viewHolder.binding as AppOperationItemBinding).checkbox
              } else {
                  super.onBind(viewHolder)
              }
          } else {
              super.onBind(viewHolder)
          }
      }

      /**
       * Returns null for app rows so that only the single checkbox from onBind is hooked. Other
       * rows fall back to the default.
       */
      override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
          return if (viewHolder is BindingViewHolder<*>) {
              if (viewHolder.binding is AppOperationItemBinding) {
                  null
              } else {
                  super.onBindMany(viewHolder)
              }
          } else {
              super.onBindMany(viewHolder)
          }
      }

      /**
       * Uses the adapter and binding given at construction, not the callback's fastAdapter.
       * onItemSelected toggles the row at position first, then calls changeSelectedItems and
       * refreshes the check-all box, so both see the new flag.
       */
      override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
          header.onItemSelected(binding, adapter, position)
      }
  }

  internal class GarbageCheckboxClickHook(
          private val adapter: FastAdapter<IItem<*>>,
          private val header: SelectableHeaderItem<*>,
          private val binding: ItemHeaderSizeBinding
  ) : ClickEventHook<IItem<*>>() {

      /**
       * Garbage-row counterpart of AppCheckboxClickHook: returns the checkbox of ItemGarbageBinding
       * rows.
       */
      override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
          return if (viewHolder is BindingViewHolder<*>) {
              if (viewHolder.binding is ItemGarbageBinding) {
                  (viewHolder.binding as ItemGarbageBinding).checkbox
              } else {
                  super.onBind(viewHolder)
              }
          } else {
              super.onBind(viewHolder)
          }
      }

      override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
          return if (viewHolder is BindingViewHolder<*>) {
              if (viewHolder.binding is ItemGarbageBinding) {
                  null
              } else {
                  super.onBindMany(viewHolder)
              }
          } else {
              super.onBindMany(viewHolder)
          }
      }

      /**
       * Sends a junk-row checkbox click down the same onItemSelected path as app rows.
       */
      override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
          header.onItemSelected(binding, adapter, position)
      }
  }

  companion object Factory {

    /**
     * It`s a helper for easily convert [ApplicationInfoModel] list to header
     * with predefined UX parameters
     */
    fun createForApps(apps: List<ApplicationInfoModel>, @StringRes titleRes: Int) =
            SelectableHeaderItem(titleRes, apps.allSize(), true, apps.map { ApplicationInfoItem(it) })

    /**
     * It`s a helper for easily convert [JunkItem] list to header with predefined UX parameters
     *
     * @return null for an empty list
     */
    fun createForGarbages(garbages: List<JunkItem>): SelectableHeaderItem<JunkItem>? {
      // This return also guards the title choice below. all() is true for an empty list, so
      // without it an empty list would get the logs title.
      if (garbages.isEmpty()) return null

      // Picks the title from the one subtype shared by every entry. For example, two LogItems give
      // the logs title, while a LogItem mixed with an ApkItem reaches error() and throws.
      val title = when {
        garbages.all { it is JunkItem.LogItem } -> StringResourceIds.operation_prepare_header_title_logs_clean
        garbages.all { it is JunkItem.AdsItem } -> StringResourceIds.operation_prepare_header_title_ads_clean
        garbages.all { it is JunkItem.ApkItem } -> StringResourceIds.operation_prepare_header_title_apk_clean
        else -> error("Undefined title for this garbage list")
      }

      return SelectableHeaderItem(title, garbages.allSize(), true, garbages.map { GarbageItem(it) })
    }

    /**
     * Gives every header the same callback, replacing any callback set before.
     */
    fun applyChangeCallback(items: List<SelectableHeaderItem<*>>, changeSelectedItems: () -> Unit) {
      items.forEach { item ->
        item.changeSelectedItems = changeSelectedItems
      }
    }
  }
}

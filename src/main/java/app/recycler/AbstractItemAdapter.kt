package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Base [ItemProvider] that keeps the [ItemAdapter] it is attached to and its position.
 */
abstract class AbstractItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemProvider<Item> {

    /**
     * Null until setAdapter is called; passing null detaches it again.
     */
    private var currentAdapter: ItemAdapter<Item>? = null
    /**
     * -1 means no position has been set yet.
     */
    private var currentPosition: Int = -1

    override fun setAdapter(adapter: ItemAdapter<Item>?) {
        this.currentAdapter = adapter
    }

    fun getAdapter(): ItemAdapter<Item>? {
        return currentAdapter
    }

    override fun setPosition(position: Int) {
        this.currentPosition = position
    }

    fun getPosition(): Int {
        return currentPosition
    }
}

/*
 * An abstract base for list items that holds an id starting at -1, a mutable selection flag and
 * fixed true values for isEnabled and i(). h() returns null, and all holder callbacks except m do
 * nothing.
 */
package i.l.a.z

import androidx.recyclerview.widget.RecyclerView
import app.recycler.l_2
import app.recycler.n_2

abstract class a<VH : RecyclerView.ViewHolder> : l_2<VH> {

    private val b_3: n_2<VH>? = null

    private var a_4: Long = -1L

    private var d = false

    private val c_3 = true

    private val e = true

    override fun h(): n_2<VH>? = b_3

    override fun e(): Long = a_4

    override fun k(id: Long) {
        a_4 = id
    }

    override fun j(): Boolean = d

    override fun f(selected: Boolean) {
        d = selected
    }

    override fun isEnabled(): Boolean = c_3

    override fun i(): Boolean = e

    /**
     * Items are equal when they have the same class and the same id, so two items of one class
     * whose id is still -1 compare equal; hashCode uses only the id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
                || (other != null && javaClass == other.javaClass && e() == (other as? a<*>)?.e())
    }

    override fun hashCode(): Int {
        return e().hashCode()
    }

    /**
     * Binding only mirrors the selection flag onto the item view's selected state.
     */
    override fun m(holder: VH, payloads: List<Any>) {
        holder.itemView.isSelected = j()
    }

    override fun c(holder: VH) {
        // Not implemented.
    }

    /**
     * Always returns false for any holder.
     */
    override fun d(holder: VH) = false

    override fun g(holder: VH) {
        // Not implemented.
    }

    override fun o(holder: VH) {
        // Not implemented.
    }
}

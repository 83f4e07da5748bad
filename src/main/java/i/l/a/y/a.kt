/*
 * Pairs a Class key for T with a method that returns a T for a given adapter.
 */
package i.l.a.y

import androidx.recyclerview.widget.RecyclerView
import app.recycler.d
import app.recycler.l_2

interface a<T : d<out l_2<out RecyclerView.ViewHolder>>> {
    fun a(): Class<T>
    fun b(fastAdapter: i.l.a.b<out l_2<out RecyclerView.ViewHolder>>): T
}

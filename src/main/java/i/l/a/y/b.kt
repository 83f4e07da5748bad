/*
 * A global registry keyed by the Class each factory reports from a(). Registering again for the
 * same class replaces the earlier factory, and lookup returns null when no factory is registered.
 */
package i.l.a.y

import androidx.recyclerview.widget.RecyclerView
import app.recycler.d
import app.recycler.l_2

object b {
    private val a =
        LinkedHashMap<Class<out d<out l_2<out RecyclerView.ViewHolder>>>, a<*>>()

    fun a(
        fastAdapter: i.l.a.b<out l_2<out RecyclerView.ViewHolder>>,
        clazz: Class<out d<out l_2<out RecyclerView.ViewHolder>>>
    ): d<out l_2<out RecyclerView.ViewHolder>>? {
        return a[clazz]?.b(fastAdapter)
    }

    fun b(factory: a<*>) {
        a[factory.a()] = factory
    }
}

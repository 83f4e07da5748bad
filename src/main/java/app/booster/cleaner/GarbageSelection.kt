/*
 * Collects the junk items chosen for cleaning in insertion order and records whether anything was
 * ever added.
 */
package app.booster.cleaner

import com.melnovio.booster.domain.models.junk.JunkItem

class GarbageSelection {
    val garbages: MutableSet<JunkItem> = LinkedHashSet()
    private var changed = false

    fun addGarbages(garbages: Set<JunkItem>) {
        this.garbages.addAll(garbages)
        changed = true
    }

    fun isChanged() = changed

    /**
     * Any ads item removes every ads item, while APK and log items are matched by path; removal
     * leaves the changed flag as it is.
     */
    fun removeGarbage(garbage: JunkItem) {
        when (garbage) {
            is JunkItem.AdsItem -> {
                garbages.removeAll { it is JunkItem.AdsItem }
            }

            is JunkItem.ApkItem -> {
                garbages.removeAll { it is JunkItem.ApkItem && it.path == garbage.path }
            }

            is JunkItem.LogItem -> {
                garbages.removeAll { it is JunkItem.LogItem && it.path == garbage.path }
            }
        }
    }
}

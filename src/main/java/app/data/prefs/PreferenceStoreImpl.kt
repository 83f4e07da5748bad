/*
 * Adapter that forwards each PreferenceStore call to NotificationStore, keyed by Trigger. It holds
 * no state of its own. The two counters are Kotlin property delegates supplied by the store.
 */
package app.data.prefs

import app.booster.cleaner.NotificationStore
import app.data.repository.PreferenceStore
import com.melnovio.booster.domain.models.notification.Trigger

class PreferenceStoreImpl(private val dataSource: NotificationStore) :
    PreferenceStore {

    override fun isEnabled(task: Trigger): Boolean {
        return dataSource.isActivated(task)
    }

    /**
     * The caller's value is handed to readInfo unchanged, and T fixes the type of the result.
     */
    override fun <T> getValue(task: Trigger,infoKey: String, value: T): T {
        return dataSource.readInfo(task, infoKey, value)
    }

    override fun setValue(task: Trigger, infoKey: String, value: Any) {
        dataSource.writeInfo(task, infoKey, value)
    }

    override fun setEnabled(task: Trigger, enabled: Boolean) {
        dataSource.setActivated(task, enabled)
    }

    /**
     * Reads and writes of both counters go directly to the store's delegates with no caching here.
     */
    override var lastSentMillis: Long by dataSource.lastSentMillis

    override var lastSentIndex: Int by dataSource.lastSentIndex
}

/*
 * Declares per-Trigger settings, an enabled flag and typed key values, plus the index and time of
 * the last sent one.
 */
package app.data.repository

import com.melnovio.booster.domain.models.notification.Trigger

interface PreferenceStore {

    fun isEnabled(notification: Trigger): Boolean
    fun setEnabled(notification: Trigger, enabled: Boolean)
    fun setValue(notification: Trigger, key: String, value: Any)
    /**
     * The caller's defaultValue fixes T, so the stored value must match that type.
     */
    fun <T> getValue(notification: Trigger, key: String, defaultValue: T): T
    var lastSentIndex: Int
    var lastSentMillis: Long
}

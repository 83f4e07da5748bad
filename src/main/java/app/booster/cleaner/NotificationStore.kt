/*
 * Stores notification bookkeeping in a private preferences file: the last send time and index as
 * property delegates, plus per-trigger activation flags and per-trigger values under composed
 * keys. The companion builds every trigger-scoped key, so reads and writes that use the same
 * trigger and custom key land on the same entry.
 */
package app.booster.cleaner

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.prefs.prefsDelegate
import app.core.prefs.readValue
import app.core.prefs.writeValue
import com.melnovio.booster.domain.models.notification.Trigger
import kotlin.properties.ReadWriteProperty

class NotificationStore(context: Context) {

    private val preferences = context.getSharedPreferences("NOTIFICATION_INFO_STORAGE", Context.MODE_PRIVATE)

    val lastSentMillis: ReadWriteProperty<Any, Long> = prefsDelegate(
        preferences,
        "KEY_NOTIFICATION_LAST_SENDED_MILLIS",
        0L,
        { getLong(it, 0L) },
        SharedPreferences.Editor::putLong
    )
    val lastSentIndex: ReadWriteProperty<Any, Int> = prefsDelegate(
        preferences,
        "KEY_NOTIFICATION_LAST_SENDED_INDEX",
        -1,
        { getInt(it, 0) },
        SharedPreferences.Editor::putInt
    )

    companion object NotificationKeys {

        // Keys are scoped by the trigger's name, so trigger X with customKey count maps to
        // KEY_NOTIFICATION_INFO-X_count, and renaming a trigger leaves its old values unreachable.
        fun infoKey(notificationTask: Trigger, customKey: String): String {
            return "KEY_NOTIFICATION_INFO-${notificationTask.name}_$customKey"
        }

        fun activatedKey(notificationTask: Trigger): String {
            return "KEY_NOTIFICATION_IS_ACTIVATED-${notificationTask.name}"
        }
    }

    fun <T> readInfo(task: Trigger, infoKey: String, default: T): T {
        return readValue(preferences, NotificationKeys.infoKey(task, infoKey), default)
    }

    /**
     * A trigger that was never written here counts as activated.
     */
    fun isActivated(task: Trigger): Boolean {
        return preferences.getBoolean(NotificationKeys.activatedKey(task), true)
    }

    fun setActivated(task: Trigger, value: Boolean) {
        preferences.edit {
            putBoolean(NotificationKeys.activatedKey(task), value)
        }
    }

    /**
     * writeValue decides how the value is stored, and edit applies the change in the background
     * instead of committing it at once.
     */
    fun writeInfo(task: Trigger, infoKey: String, value: Any?) {
        preferences.edit {
            writeValue(this, NotificationKeys.infoKey(task, infoKey), value)
        }
    }

}

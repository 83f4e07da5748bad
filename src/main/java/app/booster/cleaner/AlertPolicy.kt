/*
 * Decides which feature alert to show, picking at most one per six-hour cooldown and skipping
 * features whose block flag is set. All state lives in a private SharedPreferences file: the time
 * of the last pick, the name of the last alert and one boolean block flag per feature. chooseAlert
 * reads and updates that state, and setBlocked writes the flags it checks.
 */
package app.booster.cleaner

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.prefs.pref
import app.core.prefs.putValue
import com.melnovio.booster.domain.models.feature.Feature
import java.util.concurrent.TimeUnit

class AlertPolicy(context: Context) {
    private val prefs = context.getSharedPreferences(
        ALERT_STORAGE,
        Context.MODE_PRIVATE
    )

    private var lastTime by prefs.pref(
        KEY_LAST_TIME,
        System.currentTimeMillis(),
        { getLong(it, 0L) },
        SharedPreferences.Editor::putLong
    )

    /**
     * With nothing stored yet this falls back to PREMIUM, so the first pick is PREMIUM.next();
     * valueOf throws if the stored name matches no enum constant.
     */
    private val lastAlert: Feature
        get() = Feature.valueOf(
            prefs.getString(
                KEY_LAST_ALERT,
                null
            ) ?: Feature.PREMIUM.name
        )

    fun chooseAlert(): Feature? {
        return if (isCooldownElapsed()) {
            // The cooldown restarts here, before any choice is made, so a call that ends up
            // returning null still delays the next attempt by six hours.
            lastTime = System.currentTimeMillis()

            var alert: Feature? = lastAlert.next()
            if (isBlocked(lastAlert.next())) {
                // The next alert is blocked: fall back to another one that is not blocked.
                val optionalFeatures = Feature.values().filter { !isBlocked(it) }
                // Non-blocked features are listed in enum order. With several, one is picked at
                // random; with exactly one, it is used; with none, the result is null and the last
                // alert stays unchanged.
                alert = when {
                    optionalFeatures.size > 1 -> optionalFeatures.filter { it != alert }
                        .random()

                    optionalFeatures.size == 1 -> {
                        optionalFeatures[0]
                    }

                    else -> {
                        null
                    }
                }
            }

            if (alert != null) {
                saveLastAlert(alert)
            }
            alert
        } else {
            null
        }
    }

    fun setBlocked(block: Boolean, alert: Feature) {
        prefs.edit {
            putBoolean(alert.buildKey(), block)
        }
    }

    private fun isBlocked(alert: Feature): Boolean {
        return prefs.getBoolean(alert.buildKey(), false)
    }

    /**
     * Six hours is 21,600,000 ms, so with lastTime 1,000 the cooldown ends once the clock reads
     * 21,601,000 or later.
     */
    private fun isCooldownElapsed(): Boolean {
        return lastTime + TimeUnit.HOURS.toMillis(6) <= System.currentTimeMillis()
    }

    private fun saveLastAlert(alert: Feature) {
        prefs.edit {
            putValue(KEY_LAST_ALERT, alert.name)
        }
    }

    private companion object AlertKeys {
        const val ALERT_STORAGE = "ALERT_STORAGE"
        const val KEY_LAST_TIME = "KEY_LAST_TIME"
        const val KEY_LAST_ALERT = "KEY_LAST_ALERT"
        const val KEY_IS_BLOCKED = "KEY_IS_BLOCKED"
    }

    private fun Feature.buildKey(): String {
        // For PREMIUM this gives "KEY_IS_BLOCKED_PREMIUM".
        return "${KEY_IS_BLOCKED}_$name"
    }
}

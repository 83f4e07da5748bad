/*
 * Stores a boolean flag per package name in a private SharedPreferences file, plus a global flag
 * exposed as a property delegate.
 */
package app.booster.cleaner

import android.content.Context
import android.content.SharedPreferences
import app.core.prefs.pref

class NotificationAppStore(context: Context) {

    private val prefs = context.getSharedPreferences(APPS_NOTIFICATION_STORAGE, Context.MODE_PRIVATE)

    /**
     * Holds the global switch, read through getBoolean with false as its fallback.
     */
    val canCollectDelegate = prefs.pref(
        KEY_IS_CAN_COLLECTED_APPS,
        true,
        { getBoolean(it, false) },
        SharedPreferences.Editor::putBoolean
    )

    /**
     * A package with no stored value defaults to true unless it is in IGNORED_PACKAGES, so
     * "com.whatsapp" reads false until set otherwise.
     */
    fun isCollectable(packageApp: String) : Boolean =
        prefs.getBoolean(packageApp.buildKey(), !IGNORED_PACKAGES.contains(packageApp))

    fun setCollectable(packageApp: String, isCollectable: Boolean) {
        // apply() writes the value to disk asynchronously.
        prefs.edit().putBoolean(packageApp.buildKey(), isCollectable).apply()
    }

    private companion object PackageKeys {
        private const val APPS_NOTIFICATION_STORAGE = "APPS_NOTIFICATION_STORAGE"
        private const val KEY_IS_CAN_COLLECTED_APPS = "KEY_IS_CAN_COLLECTED_APPS"
        private const val KEY_APP_IS_ACTIVATED = "KEY_APP_IS_ACTIVATED"

        private val IGNORED_PACKAGES = listOf(
            "us.zoom.videomeetings",
            "com.skype.raider",
            "org.telegram.messenger",
            "org.thunderdog.challegram",
            "com.viber.voip",
            "com.whatsapp",
            "com.whatsapp.w4b",
            "com.google.android.gm"
        )

        /**
         * For "com.whatsapp" this gives "KEY_APP_IS_ACTIVATED-com.whatsapp".
         */
        private fun String.buildKey() = "$KEY_APP_IS_ACTIVATED-$this"
    }
}

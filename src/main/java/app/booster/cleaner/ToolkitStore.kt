/*
 * Keeps a single toolkit-enabled flag in its own private preferences file, exposed as a property
 * delegate.
 */
package app.booster.cleaner

import android.content.Context
import android.content.SharedPreferences
import app.core.prefs.prefsDelegate
import kotlin.properties.ReadWriteProperty

class ToolkitStore(context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences("TOOLKIT_STORAGE", Context.MODE_PRIVATE)
    }

    /**
     * Passing preferences here reads the lazy value, so the file is opened at construction anyway.
     */
    val toolkitEnabled: ReadWriteProperty<Any, Boolean> = prefsDelegate(
        preferences,
        "KEY_IS_TOOLKIT_ENABLED",
        true,
        { getBoolean(it, false) },
        SharedPreferences.Editor::putBoolean
    )
}

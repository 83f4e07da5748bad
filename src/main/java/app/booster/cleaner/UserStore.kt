/*
 * Holds per-user state in a private preferences file: consent and first-launch flags as delegates,
 * a premium flag mirrored into a StateFlow for observers, and the device's Android ID.
 */
package app.booster.cleaner

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.core.prefs.prefsDelegate
import com.melnovio.booster.domain.models.GreetingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadWriteProperty

class UserStore(context: Context) {

    private val preferences = context.getSharedPreferences("USER_STORAGE", Context.MODE_PRIVATE)

    val gdprAccepted: ReadWriteProperty<Any, Boolean> = prefsDelegate(
        preferences,
        "KEY_IS_GDRP_ACCEPTED",
        false,
        { getBoolean(it, false) },
        SharedPreferences.Editor::putBoolean
    )
    val firstAppOpened: ReadWriteProperty<Any, Boolean> = prefsDelegate(
        preferences,
        "KEY_IS_FIRST_APP_OPENED",
        true,
        { getBoolean(it, false) },
        SharedPreferences.Editor::putBoolean
    )
    /**
     * This must stay below preferences because initializers run in order. The flow only sees
     * changes made through setPremium on this instance.
     */
    val premiumFlow = MutableStateFlow(isPremium())
    /**
     * If no ID is returned, the value becomes the literal string "null", not a Kotlin null.
     */
    @SuppressLint("HardwareIds")
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "null"

    /**
     * first throws NoSuchElementException if no constant's name matches OLD, ignoring case.
     */
    fun getOldGreetingMode(): GreetingMode = GreetingMode.values().first { it.name.equals("OLD", ignoreCase = true) }

    fun isPremium() = preferences.getBoolean("KEY_IS_PREMIUM", false)

    fun setPremium(isPremium: Boolean) {
        premiumFlow.value = isPremium
        return preferences.edit().putBoolean("KEY_IS_PREMIUM", isPremium).apply()
    }
}

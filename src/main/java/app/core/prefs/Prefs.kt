package app.core.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [preferences] under [key]: [default] while the key is absent, else what
 * [read] finds; each assignment is stored at once through [write].
 */
fun <T> prefsDelegate(
    preferences: SharedPreferences,
    key: String,
    default: T,
    read: SharedPreferences.(String) -> T,
    write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        if (preferences.contains(key)) preferences.read(key) else default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferences.edit().write(key, value).apply()
    }
}

fun <T> SharedPreferences.pref(
    key: String,
    default: T,
    read: SharedPreferences.(String) -> T,
    write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
): ReadWriteProperty<Any, T> = prefsDelegate(this, key, default, read, write)

/** The value stored under [key], or [default] while there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> readValue(preferences: SharedPreferences, key: String, default: T): T =
    (preferences.all[key] ?: default) as T

/** Stores [value] under [key] by its type; null removes the key. */
@Suppress("UNCHECKED_CAST")
fun writeValue(editor: SharedPreferences.Editor, key: String, value: Any?) {
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("Can't store ${value::class.java.name} under $key")
    }
}

fun SharedPreferences.Editor.putValue(key: String, value: Any?) = writeValue(this, key, value)

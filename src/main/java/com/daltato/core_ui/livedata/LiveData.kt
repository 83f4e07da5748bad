/*
 * Helpers for LiveData: requireValue falls back to a default and throws when both are null;
 * asLiveData upcasts.
 */
package com.daltato.core_ui.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Get LiveData value or throw exception
 */
inline fun <T> LiveData<T>.requireValue(default: T?): T {
    return checkNotNull(value ?: default) { "require value error" }
}

fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>

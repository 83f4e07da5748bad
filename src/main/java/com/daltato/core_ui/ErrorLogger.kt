package com.daltato.core_ui

import android.content.Context
import android.util.Log

/** Writes the errors that the app catches to the log, under the app's package name. */
object ErrorLogger {
    private var tag = "ErrorLogger"

    fun init(context: Context) {
        tag = context.packageName
    }

    fun log(throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}

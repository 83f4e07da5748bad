package com.melnovio.booster.ui

import android.annotation.SuppressLint
import android.content.Context

import java.util.Locale

object ProcessChecker {

    private lateinit var value: String
    private lateinit var applicationContext: Context

    fun init(applicationContext: Context) {
        this.applicationContext = applicationContext

        // An empty name matches neither the package name nor any "package:suffix" name.
        this.value = applicationContext.processName ?: ""
    }

    /**
     * Needs init first, because both branches read lateinit fields.
     */
    fun isProcess(process: ConfigSource): Boolean {
        return when (process) {
            // Matches the name built by getProcessName, e.g. "com.melnovio.booster:remote".
            ConfigSource.REMOTE -> getProcessName(process) == value
            ConfigSource.MAIN -> applicationContext.packageName == value
        }
    }

    // True only in the process named after the package.
    fun isMainProcess(): Boolean {
        return isProcess(ConfigSource.MAIN)
    }

    @SuppressLint("DefaultLocale")
    fun getProcessName(process: ConfigSource): String {
        // Package "com.melnovio.booster" with REMOTE gives "com.melnovio.booster:remote".
        return "${applicationContext.packageName}:${process.name.lowercase(Locale.getDefault())}"
    }
}

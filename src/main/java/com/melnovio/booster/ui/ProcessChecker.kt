package com.melnovio.booster.ui

import android.annotation.SuppressLint
import android.content.Context

import java.util.Locale

object ProcessChecker {

    private lateinit var currentProcessName: String
    private lateinit var applicationContext: Context

    fun init(applicationContext: Context) {
        this.applicationContext = applicationContext

        // An empty name matches neither the package name nor any "package:suffix" name.
        this.currentProcessName = applicationContext.processName ?: ""
    }

    /**
     * Needs init first, because both branches read lateinit fields.
     */
    fun isProcess(process: ProcessType): Boolean {
        return when (process) {
            // Matches the name built by getProcessName, e.g. "com.melnovio.booster:remote".
            ProcessType.REMOTE -> getProcessName(process) == currentProcessName
            ProcessType.MAIN -> applicationContext.packageName == currentProcessName
        }
    }

    // True only in the process named after the package.
    fun isMainProcess(): Boolean {
        return isProcess(ProcessType.MAIN)
    }

    @SuppressLint("DefaultLocale")
    fun getProcessName(process: ProcessType): String {
        // Package "com.melnovio.booster" with REMOTE gives "com.melnovio.booster:remote".
        return "${applicationContext.packageName}:${process.name.lowercase(Locale.getDefault())}"
    }
}

/*
 * Finds the name of the calling process by matching its pid among the running app processes,
 * returning null when no entry matches.
 */
@file:JvmName("ProcessUtils")

package com.melnovio.booster.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Process

val Context.processName: String?
    get() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

package com.daltato.core_ui.flow

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [action] in [scope] on a click, ignoring further clicks for [periodMillis] after it. */
fun View.setOnThrottleClickListener(scope: CoroutineScope, periodMillis: Long = 1000, action: suspend () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= periodMillis) {
            lastClick = now
            scope.launch { action() }
        }
    }
}

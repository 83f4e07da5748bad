/*
 * Starts ToolkitService on any broadcast it receives, without looking at the intent, which may be
 * null.
 */
package com.melnovio.booster.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.melnovio.booster.ui.features.toolkit.ToolkitService

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ToolkitService.start(context)
    }
}

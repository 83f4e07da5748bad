package com.daltato.core_ui

import android.content.BroadcastReceiver

/** A receiver known by a key, so that its owner can tell which receivers it has registered. */
abstract class KeyedBroadcastReceiver : BroadcastReceiver() {
    abstract val key: String
}

/** A receiver of one app event, keyed by the event. */
abstract class BaseEventReceiver : KeyedBroadcastReceiver() {
    abstract val eventKey: String

    override val key: String
        get() = eventKey
}

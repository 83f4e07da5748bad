package com.daltato.core_ui.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or clear().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T>: MutableLiveData<T>() {

    /**
     * Set on every setValue and cleared by the first wrapper that delivers it, so a re-subscribing
     * observer gets no stale value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must be set before super.setValue, which dispatches to active observers synchronously.
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun clear() {
        // Goes through the overridden setValue, so null is delivered to the observer as an event.
        value = null
    }

    fun toLiveData(): LiveData<T> {
        return this as LiveData<T>
    }
}

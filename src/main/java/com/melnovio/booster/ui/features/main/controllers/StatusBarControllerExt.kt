/*
 * Connects fragments to whatever holds the status bar style. lazyStatusBarController defers the
 * lookup until first read. It checks the target fragment first, then each ancestor fragment from
 * the nearest outward, then the hosting activity, and throws if none of them implements
 * StatusBarController. startTransparentSession registers a lifecycle observer that switches the
 * style to transparent on every resume and back to default on destroy.
 */
package com.melnovio.booster.ui.features.main.controllers

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melnovio.booster.ui.features.main.controllers.StatusBarStyle.DEFAULT
import com.melnovio.booster.ui.features.main.controllers.StatusBarStyle.TRANSPARENT

fun StatusBarController.startTransparentSession(lifecycle: Lifecycle)  {
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // The comparison skips the write when the style already matches, so a setter with
                // side effects runs only on a real change.
                if (statusBarStyle != TRANSPARENT) {
                    statusBarStyle = TRANSPARENT
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (statusBarStyle != DEFAULT) {
                    statusBarStyle = DEFAULT
                }
            }
        })
    }

/**
 * Resolves the controller from the target fragment, then the parent fragments, then the activity.
 */
fun Fragment.lazyStatusBarController(): Lazy<StatusBarController> {
    // Resolution happens on first access, so reading it before the fragment is attached finds no
    // target, parent or activity, and the error below is thrown.
    return lazy {
        if (targetFragment != null) {
            Log.i("123","target??? ${targetFragment!!.javaClass.simpleName}")
        }
        (if (StatusBarController::class.java.isInstance(targetFragment)) targetFragment as? StatusBarController else null)
            ?: findStatusBarController(this)
            ?: error("No targetFragment, neither parentFragment (or activity) implements listener ${StatusBarController::class.java.simpleName}")
    }
}

private fun findStatusBarController(fragment: Fragment) : StatusBarController? {
    // Walks upward and returns the nearest ancestor that implements the interface. The starting
    // fragment itself is never checked here.
    var parent = fragment
    while (parent.parentFragment != null) {
        parent = parent.requireParentFragment()
        if (StatusBarController::class.java.isInstance(parent)) {
            return parent as StatusBarController
        }
    }
    // Reached only when no ancestor matches. A null activity is not an instance, so the result is
    // null.
    return if (StatusBarController::class.java.isInstance(fragment.activity)) {
        fragment.activity as StatusBarController
    } else {
        null
    }
}

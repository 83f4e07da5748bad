/*
 * Finds the Router a fragment should navigate with by looking for the nearest RouterProvider. The
 * lookup is done by one extension function, and the lazy delegate, the property and the
 * RouterResolver object all call into it.
 */
package com.melnovio.booster.ui.router

import android.util.Log
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router

// Looks for a RouterProvider in the target fragment, then up the parent fragments, then in the activity.
fun Fragment.getSelfRouter(): Router {
    // This only logs the target fragment's class name and has no effect on the lookup.
    if (targetFragment != null)
        Log.i("123", "target??? ${targetFragment!!.javaClass.simpleName}")
    val router: RouterProvider? = if (RouterProvider::class.java.isInstance(targetFragment)) {
        targetFragment as RouterProvider
    } else {
        var parent: Fragment = this
        var parentNotFound = false
        // The check runs after each step up, so this fragment itself is never tested. The climb
        // ends at the first ancestor that is a provider, or at a fragment with no parent.
        do {
            if (parent.parentFragment == null) {
                parentNotFound = true
                break
            } else {
                parent = parent.requireParentFragment()
            }
        } while (parent !is RouterProvider)
        if (parentNotFound) {
            if (RouterProvider::class.java.isInstance(this.activity)) {
                this.activity as RouterProvider
            } else {
                null
            }
        } else {
            parent as RouterProvider
        }
    }
    // Throws IllegalStateException when no provider exists anywhere in the chain.
    return (router
        ?: throw IllegalStateException("No targetFragment, neither parentFragment (or activity) implements listener ${RouterProvider::class.java.simpleName}")).router
}

/**
 * Resolves the Router once, on first access, and returns that same Router afterwards.
 */
fun Fragment.parentRouter() = lazy { getSelfRouter() }

/**
 * The JVM name keeps this getter from clashing with the getSelfRouter extension function's JVM
 * signature. Unlike parentRouter, each read repeats the lookup.
 */
@get:JvmName("selfRouterOf")
val Fragment.selfRouter: Router
    get() = getSelfRouter()

/** The same lookups, for callers that hand the fragment in. */
object RouterResolver {
    fun getSelfRouter(fragment: Fragment): Router = fragment.getSelfRouter()

    fun parentRouter(fragment: Fragment) = fragment.parentRouter()
}

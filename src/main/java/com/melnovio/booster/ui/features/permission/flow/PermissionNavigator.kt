/*
 * Adds a router step that opens a target screen, putting the permission screen in front of it when
 * needed. It returns the listener handler registered for the permission result, or null when it
 * navigates straight to the target.
 */
package com.melnovio.booster.ui.features.permission.flow

import androidx.fragment.app.FragmentActivity
import com.melnovio.booster.ui.features.permission.check.PermissionChecker
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.permission.request.PermissionFragment
import com.melnovio.booster.ui.premium2.ScreenFactory
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

// Shows the permission screen first when none of the permissions is granted yet
fun Router.openAfterPermission(
    activity: FragmentActivity,
    permissionUi: PermissionUi,
    appScreen: Screen,
    checkRationale: Boolean
): ResultListenerHandler? {
    // True only when not one of the permissions is granted, so a single grant skips the permission
    // screen; an empty list also counts as denied.
    val isDenied = permissionUi.permissions.none { perm ->
        PermissionChecker.isGranted(activity, perm)
    }
    // When checkRationale is false, no rationale is looked up at all.
    val isWithRationale = checkRationale &&
            permissionUi.permissions.map { perm ->
                activity.shouldShowRequestPermissionRationale(perm)
            }.any { it }
    return if (isWithRationale.not() && isDenied) {
        navigateTo(ScreenFactory.createPermissionScreen(permissionUi))
        // Both callbacks swap the permission screen for the target screen, so the user reaches it
        // whatever the outcome.
        PermissionFragment.register(this, { replaceScreen(appScreen) }, { replaceScreen(appScreen) })
    } else {
        navigateTo(appScreen)
        null
    }
}

package com.melnovio.booster.ui.features.permission.flow

import androidx.fragment.app.FragmentActivity
import com.melnovio.booster.ui.features.permission.check.PermissionChecker
import com.melnovio.booster.ui.features.permission.model.PermissionUi
import com.melnovio.booster.ui.features.permission.result.PermissionResultFlow
import com.melnovio.booster.ui.premium2.ScreenFactory
import i.e.a.a.l_2
import i.e.a.a.n_2
import i.e.a.a.p.d

// Shows the permission screen first when none of the permissions is granted yet
fun n_2.openAfterPermission(
    activity: FragmentActivity,
    permissionUi: PermissionUi,
    appScreen: d,
    checkRationale: Boolean
): l_2? {
    // True only when no permission is granted; an empty permission list also counts as denied.
    val isDenied = permissionUi.permissions.none { perm ->
        PermissionChecker.isGranted(activity, perm)
    }
    val isWithRationale = checkRationale &&
            permissionUi.permissions.map { perm ->
                activity.shouldShowRequestPermissionRationale(perm)
            }.any { it }
    // The permission screen opens only when nothing is granted and no rationale is due. Both
    // result callbacks open appScreen. Otherwise appScreen opens directly and null is returned.
    return if (isWithRationale.not() && isDenied) {
        f(ScreenFactory.createPermissionScreen(permissionUi), false)
        PermissionResultFlow.openFlow(this, { i(appScreen) }, { i(appScreen) })
    } else {
        f(appScreen, false)
        null
    }
}

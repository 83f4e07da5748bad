/*
 * Decides whether a permission is granted, using a custom check for permissions outside the
 * runtime permission system and the normal self-permission check for all others.
 */
package com.melnovio.booster.ui.features.permission.check

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object PermissionChecker {

    // Permissions that are not granted through the runtime permission system
    private val permissionChecks = hashMapOf(
        Pair(
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
            { context: Context -> context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context) }
        )
    )

    /**
     * When the map has a check for the permission, its result wins; otherwise the runtime check
     * decides.
     */
    fun isGranted(context: Context, permission: String) =
        permissionChecks[permission]
            ?.invoke(context)
            ?: (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)

}

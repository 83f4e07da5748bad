/*
 * Room row for one posted notification, plus a conversion to the domain model that adds the app's
 * display label.
 */
package com.melnovio.booster.data.db.dao

import android.content.pm.PackageManager
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.files.AppInfoUtil
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel

@Entity
data class ApplicationNotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val key: String,
    val title: String,
    val body: String,
    val timePosted: Long,
    val packageApp: String,
) {
    companion object {
        /**
         * This is declared as an extension inside the companion, so callers must import it from
         * there. The app label is looked up through PackageManager on every conversion.
         */
        fun ApplicationNotificationEntity.toModel(packageManager: PackageManager): ApplicationNotificationModel =
            ApplicationNotificationModel(
                id, key, title, body, timePosted, packageApp, AppInfoUtil.getAppLabel(packageManager, packageApp)
            )
    }
}

/*
 * Stores app notifications in the database, maps each row to a model through the package manager,
 * and exposes the global collection switch and per-package collectable flags kept by
 * NotificationAppStore. Writes go through insertNotification, and reads go through
 * getNotifications for a one-off list or observeNotifications for updates. isExcluded combines
 * AppInfoUtil's exclusion rule with the store's per-package flag.
 */
package app.data.prefs

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.data.files.AppInfoUtil
import app.data.repository.NotificationRepository
import app.booster.cleaner.NotificationAppStore
import com.melnovio.booster.data.db.dao.ApplicationNotificationEntity
import com.melnovio.booster.data.db.dao.ApplicationNotificationEntity.Companion.toModel
import com.melnovio.booster.data.db.dao.NotificationDao
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppsNotificationRepositoryImpl(
    private val context: Context,
    private val dao: NotificationDao,
    private val dataSource: NotificationAppStore
) : NotificationRepository {
    /**
     * Built once, at construction, so every observer of observeNotifications shares this mapped
     * flow, and each emission from observeAll is re-mapped with the current package manager.
     */
    private val notifications: Flow<List<ApplicationNotificationModel>> =
        dao.observeAll().map { list -> list.map { it.toModel(context.packageManager) } }

    /**
     * Reads and writes go through the store's delegate, so the switch state lives in
     * NotificationAppStore, not in this repository.
     */
    private var isCanCollectApps by dataSource.canCollectDelegate

    override suspend fun getNotifications(): List<ApplicationNotificationModel> {
        // This is a one-shot read that uses the same row-to-model mapping as the observed flow.
        return dao.getAll().map { it.toModel(context.packageManager) }
    }

    override suspend fun setCollectable(packageName: String, isCollectable: Boolean) {
        dataSource.setCollectable(packageName, isCollectable)
    }

    override suspend fun insertNotification(packageName: String, title: String, content: String, timestamp: Long, notificationKey: String) {
        // The row is inserted only when getSince(timestamp) returns nothing; id 0 lets the
        // database assign the next one.
        if (dao.getSince(timestamp).isEmpty()) {
            dao.insert(
                ApplicationNotificationEntity(
                    id = 0,
                    key = notificationKey,
                    title = title,
                    body = content,
                    timePosted = timestamp,
                    packageApp = packageName
                )
            )
        }
    }

    override fun observeNotifications(): Flow<List<ApplicationNotificationModel>> {
        return notifications
    }

    override suspend fun deleteNotifications(notifications: List<ApplicationNotificationModel>) {
        // Each model is deleted by its id in a separate call, and an empty list deletes nothing.
        notifications.forEach{ dao.deleteById(it.id) }
    }

    override suspend fun isExcluded(packageName: String): Boolean {
        // The store's per-package flag is only checked when AppInfoUtil does not already exclude
        // the package, because || stops at the first true result.
        return AppInfoUtil.isExcluded(packageName, context.packageManager) || !dataSource.isCollectable(packageName)
    }

    override fun isNotificationEnabled(): Boolean {
        return isCanCollectApps
    }

    override fun setNotificationEnabled(isEnabled: Boolean) {
        isCanCollectApps = isEnabled
    }

    // Whether this app has been granted notification listener access.
    override fun hasListenerAccess(): Boolean {
        // The answer comes from whether this app's own package name is in the set of enabled
        // listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }
}

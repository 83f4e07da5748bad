/*
 * Declares the store for captured notifications: inserting one with its package, text, time and
 * key, per-package exclusion and collectability, and reading, observing or deleting stored
 * entries.
 */
package app.data.repository

import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import kotlinx.coroutines.flow.Flow

/**
 * Storage calls suspend; the listener-access and enabled flags are read and written synchronously.
 */
interface NotificationRepository {
    suspend fun insertNotification(
        packageName: String,
        title: String,
        content: String,
        timestamp: Long,
        notificationKey: String
    )

    suspend fun isExcluded(packageName: String): Boolean

    suspend fun setCollectable(packageName: String, isCollectable: Boolean)

    /**
     * Unlike the other reads, this call does not suspend; it returns a Flow that emits the whole
     * current list each time.
     */
    fun observeNotifications(): Flow<List<ApplicationNotificationModel>>
    suspend fun deleteNotifications(notifications: List<ApplicationNotificationModel>)
    suspend fun getNotifications(): List<ApplicationNotificationModel>
    fun setNotificationEnabled(isEnabled: Boolean)
    fun hasListenerAccess(): Boolean

    /**
     * Pairs with setNotificationEnabled above.
     */
    fun isNotificationEnabled(): Boolean
}

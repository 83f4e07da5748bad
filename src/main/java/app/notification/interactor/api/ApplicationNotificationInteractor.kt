/*
 * Declares the notification operations: storing and observing captured notifications, deleting a
 * given list, per-package exclusion flags and a global enabled switch.
 */
package app.notification.interactor.api

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import kotlinx.coroutines.flow.Flow

interface ApplicationNotificationInteractor {

    suspend fun insert(key: String, appName: String, message: String, time: Long, packageName: String)
    fun getNotifications(): Flow<List<ApplicationNotificationModel>>
    suspend fun clear(list: List<ApplicationNotificationModel>)
    suspend fun isExclusion(packageName: String): Boolean
    suspend fun getAllApps(): List<Pair<ApplicationInfoModel, Boolean>>
    /**
     * The enabled-switch pair are plain functions, so implementations must answer without
     * suspending.
     */
    fun setNotificationsEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    suspend fun getAll(): List<ApplicationNotificationModel>
    suspend fun setExclusionFlag(packageName: String, exclusionFlag: Boolean)
}

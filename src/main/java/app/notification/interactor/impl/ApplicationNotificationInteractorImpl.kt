/*
 * Implements the notification interactor by passing each call on to NotificationRepository, or to
 * AppsRepository for the app list. Every suspending method moves its repository work onto
 * Dispatchers.IO, so callers can use it from the main thread. The enabled-switch getter and setter
 * run on the caller's thread instead. getAllApps joins the app list with per-package exclusion
 * flags and sorts the result with ExclusionFlagComparator.
 */
package app.notification.interactor.impl

import app.data.repository.AppsRepository
import app.data.repository.NotificationRepository
import app.notification.interactor.api.ApplicationNotificationInteractor
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.apps.ApplicationNotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ApplicationNotificationInteractorImpl(
    private val appsNotificationRepository: NotificationRepository,
    private val appsRepository: AppsRepository
) : ApplicationNotificationInteractor {

    /**
     * Obtained once, when the interactor is constructed, so every getNotifications call returns
     * this same Flow instance.
     */
    private val notifications =
        appsNotificationRepository.observeNotifications()

    override suspend fun getAll(): List<ApplicationNotificationModel> {
        return withContext(Dispatchers.IO) {
            appsNotificationRepository.getNotifications()
        }
    }

    override suspend fun setExclusionFlag(packageName: String, exclusionFlag: Boolean) {
        // Writes the same collectable flag that isExclusion and getAllApps read.
        withContext(Dispatchers.IO) {
            appsNotificationRepository.setCollectable(packageName, exclusionFlag)
        }
    }

    override suspend fun insert(
        key: String,
        appName: String,
        message: String,
        time: Long,
        packageName: String
    ) {
        withContext(Dispatchers.IO) {
            // Parameters are renamed on the way in: appName is stored as title, message as content
            // and key as notificationKey.
            appsNotificationRepository.insertNotification(
                packageName = packageName,
                title = appName,
                content = message,
                timestamp = time,
                notificationKey = key
            )
        }
    }

    override fun getNotifications(): Flow<List<ApplicationNotificationModel>> {
        return notifications
    }

    override suspend fun clear(list: List<ApplicationNotificationModel>) {
        // Hands the whole list to deleteNotifications; nothing is filtered here.
        withContext(Dispatchers.IO) {
            appsNotificationRepository.deleteNotifications(list)
        }
    }

    override suspend fun isExclusion(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Returns the repository's flag as is, while getAllApps negates the same flag.
            appsNotificationRepository.isExcluded(packageName)
        }
    }

    override suspend fun getAllApps(): List<Pair<ApplicationInfoModel, Boolean>> {
        return withContext(Dispatchers.IO) {
            // Example: repository order A (excluded), B, C (excluded) maps to (A,false), (B,true),
            // (C,false), which sorts to A, C, B.
            val list = appsRepository.getAllApps()
            // The second value is the negated excluded flag, so excluded apps become false and sort
            // first. sortedWith is stable, keeping repository order within each group. Each app
            // costs one flag lookup.
            list.map { model ->
                model to !appsNotificationRepository.isExcluded(model.packageApp)
            }.sortedWith(ExclusionFlagComparator())
        }
    }

    /**
     * There is no withContext here, so the repository call runs on whichever thread calls this.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        appsNotificationRepository.setNotificationEnabled(enabled)
    }

    override fun isNotificationsEnabled(): Boolean {
        return appsNotificationRepository.isNotificationEnabled()
    }
}

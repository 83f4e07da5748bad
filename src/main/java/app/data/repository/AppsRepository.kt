/*
 * Declares the app-list operations: listing all apps, listing by task category, listing by package
 * names, and updating a category's stored app data.
 */
package app.data.repository

import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.task.TaskType

interface AppsRepository {
    suspend fun getAllApps(): List<ApplicationInfoModel>
    suspend fun getAppsByCategory(category: TaskType): List<ApplicationInfoModel>
    suspend fun getAppsByPackages(packages: List<String>?): List<ApplicationInfoModel>
    suspend fun updateAppCategory(category: TaskType)
}

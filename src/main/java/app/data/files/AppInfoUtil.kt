/*
 * Collects installed apps into ApplicationInfoModel entries that carry code, cache and data sizes
 * in bytes. Apps that isExcluded rejects are left out, and so are apps missing from an optional
 * package list. getAppsInfo chooses a size source by SDK level: StorageStatsManager totals on API
 * 26 and up, or a reflected PackageManager method that reports through a callback below that. If
 * the chosen path returns nothing, a third path estimates sizes from the APK file length. All
 * three number kept apps from 1, and when reportProgress is set they send each app as a
 * notification and then pause.
 */
package app.data.files

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import app.usecase.action.ProgressNotifications
import app.usecase.action.toNotification
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object AppInfoUtil {

    /**
     * A set FLAG_SYSTEM bit marks the app as a system app.
     */
    private fun isSystemApp(info: ApplicationInfo): Boolean = (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0

    /**
     * The label is read through the app's ApplicationInfo. A package that is not found, or a label
     * that is not a String instance, leaves the fallback text as the result.
     */
    fun getAppLabel(packageManager: PackageManager, packageName: String): String {
        var name = "Undefined or deleted"
        try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).let {
                packageManager.getApplicationLabel(it) as? String ?: name
            }.also { name = it }
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return name
    }

    /**
     * A null packages list means no filter. A non-null list keeps only the names it contains, so
     * an empty list yields an empty set from every path.
     */
    suspend fun getAppsInfo(context: Context, packages: List<String>?, reportProgress: Boolean): Set<ApplicationInfoModel> {
        val apps = if (Build.VERSION.SDK_INT < 26) {
            getAppsInfoForOldApi(context, packages, reportProgress)
        } else {
            getAppsInfoForNewApi(context, packages, reportProgress)
        }
        // An empty result triggers the estimate path, which scans again with the same filter. One
        // cause is the reflection lookup failing on the old path.
        return apps.ifEmpty {
            getSimpleApps(context, packages, reportProgress)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun getAppsInfoForNewApi(context: Context, packages: List<String>?, reportProgress: Boolean): Set<ApplicationInfoModel> {
        val appList = mutableSetOf<ApplicationInfoModel>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return appList
        }
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        val volumes = storageManager.storageVolumes
        var appCacheSize: Long
        var appSize: Long
        var appDataSize: Long
        val applications: List<ApplicationInfo> = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val myUserHandle = Process.myUserHandle()
        // Ids start at 1 and advance only for kept apps, so a call that keeps three apps numbers
        // them 1, 2, 3.
        var id = 1L
        // Cancellation stops the scan. Any other exception inside the loop ends the scan, and the
        // apps collected so far are still returned.
        try {
            for (info in applications) {
                appCacheSize = 0
                appSize = 0
                appDataSize = 0
                // Sizes are summed across every storage volume. For example, a cache of 100 bytes
                // on one volume and 50 on another gives 150.
                for (volume in volumes) {
                    val volumeUuidStr: String? = volume.uuid
                    // A volume without a UUID string is queried as the default volume.
                    val volumeUuid = if (volumeUuidStr == null) {
                        StorageManager.UUID_DEFAULT
                    } else {
                        UUID.nameUUIDFromBytes(volumeUuidStr.toByteArray())
                    }
                    // A failed query for one volume is logged and adds nothing, so the totals from
                    // the other volumes still stand.
                    try {
                        val storageStat: StorageStats = storageStatsManager.queryStatsForPackage(volumeUuid, info.packageName, myUserHandle)
                        appCacheSize += storageStat.cacheBytes
                        appSize += storageStat.appBytes
                        appDataSize += storageStat.dataBytes
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // This filter runs after the size queries, so excluded apps are still queried but
                // are never added.
                if (isExcluded(info.packageName, context.packageManager) || packages?.contains(info.packageName) == false) {
                    continue
                }
                val app = ApplicationInfoModel(
                    id++,
                    context.packageManager.getApplicationLabel(info).toString().trim(),
                    info.packageName,
                    appSize,
                    appCacheSize,
                    appDataSize
                )

                appList.add(app)
                // Each kept app is reported right after it is added, so progress follows scan
                // order.
                if (reportProgress) {
                    val notification = app.toNotification()
                    ProgressNotifications.progressChannel.send(notification)
                    // The pause applies only when reportProgress is set; 100 apps add at least 2.5
                    // seconds.
                    delay(25)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appList
    }

    private suspend fun getAppsInfoForOldApi(context: Context, packages: List<String>?, reportProgress: Boolean): Set<ApplicationInfoModel> {
        val appList = mutableSetOf<ApplicationInfoModel>()

        var index = 1L
        for (info in context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (isExcluded(info.packageName, context.packageManager) || packages?.contains(info.packageName) == false) continue
            val label = context.packageManager.getApplicationLabel(info).toString().trim()
            // getPackageSizeInfo is hidden, so it is looked up by reflection
            val pkgSizeMethod = try {
                context.packageManager.javaClass
                    .getMethod(
                        "getPackageSizeInfo",
                        String::class.java,
                        IPackageStatsObserver::class.java
                    )
            } catch (e: NoSuchMethodException) {
                // A missing method ends the whole scan with an empty set, which makes getAppsInfo
                // fall back to the estimate path.
                return emptySet()
            }
            // The coroutine suspends until the observer callback resumes it with a model built
            // from the reported sizes. The code size fills the appSize slot.
            val app = suspendCoroutine<ApplicationInfoModel> { continuation ->
                pkgSizeMethod.invoke(
                    context.packageManager, info.packageName,
                    object : IPackageStatsObserver.Stub() {
                        override fun onGetStatsCompleted(pStats: PackageStats, bSucceeded: Boolean) {
                            val cacheSize = pStats.cacheSize
                            val dataSize = pStats.dataSize
                            val codeSize = pStats.codeSize
                            // index advances inside the callback. Each loop pass waits for its
                            // callback, so the numbering stays in loop order.
                            val appModel = ApplicationInfoModel(index++, label, info.packageName, codeSize, cacheSize, dataSize)
                            continuation.resume(appModel)
                        }
                    }
                )
            }
            appList.add(app)
            if (reportProgress) {
                val notification = app.toNotification()

                ProgressNotifications.progressChannel.send(notification)
                delay(25)
            }
        }
        return appList
    }

    private suspend fun getSimpleApps(context: Context, packages: List<String>?, reportProgress: Boolean): Set<ApplicationInfoModel> {
        val appList = mutableSetOf<ApplicationInfoModel>()
        var id = 1L
        for (info in context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)) {
            if (isExcluded(info.packageName, context.packageManager) || packages?.contains(info.packageName) == false) continue

            // cache and data sizes are estimated from the APK size
            val scale = 0.7
            // The size is the length of publicSourceDir. File.length returns 0 for a missing file,
            // so such an app is listed with all three sizes at 0.
            val size = File(info.applicationInfo.publicSourceDir).length()
            val app = ApplicationInfoModel(
                id++,
                context.packageManager.getApplicationLabel(info.applicationInfo).toString().trim(),
                info.packageName,
                size,
                (size * scale).toLong(),
                (size * scale).toLong()
            )
            appList.add(app)
            if (reportProgress) {
                val notification = app.toNotification()
                ProgressNotifications.progressChannel.send(notification)
                delay(25)
            }
        }
        return appList
    }

    /**
     * Returns true for a null or empty name, a name containing either of two fixed substrings, a
     * system app, or a package the PackageManager cannot find.
     */
    fun isExcluded(packageName: String?, pm: PackageManager): Boolean {
        // isNullOrEmpty short-circuits the contains checks, so a null name never reaches them.
        var excluded = packageName.isNullOrEmpty() || packageName.contains("com.melnovio.booster.cleaners") || packageName.contains("com.google.android")
        if (packageName == null) return true
        try {
            // system apps are always excluded
            excluded = isSystemApp(pm.getApplicationInfo(packageName, 0)) || excluded
        } catch (e: PackageManager.NameNotFoundException) {
            // Undefined app, remove from logic
            return true
        }
        // Reached only for a package that was found; the substring result and the system flag are
        // combined with or.
        return excluded
    }
}

/*
 * Reports RAM use through ActivityManager.getMemoryInfo and disk use through StatFs on the
 * external storage root. Both compute the used amount as total minus available.
 */
package app.data.prefs

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.data.repository.StatsRepository
import com.melnovio.booster.domain.models.device.DeviceMemoryModel
import com.melnovio.booster.domain.models.device.DeviceRamModel

class SystemStatsRepositoryImpl (private val context: Context) : StatsRepository {
    /**
     * Lazy, so the system service is looked up on the first RAM query and reused after that.
     */
    private val activityManager by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    override suspend fun getRamStats(): DeviceRamModel {
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val total = memInfo.totalMem
        val occupied = total - memInfo.availMem
        return DeviceRamModel(occupied, total)
    }

    override suspend fun getMemoryStats(): DeviceMemoryModel {
        val externalDirectory = Environment.getExternalStorageDirectory()
        val statFs = StatFs(externalDirectory.absolutePath)
        // Byte sizes are block counts times block size. For example, 1,000,000 blocks of 4096
        // bytes give 4,096,000,000 bytes.
        val total = statFs.blockCountLong * statFs.blockSizeLong
        val available = statFs.availableBlocksLong * statFs.blockSizeLong
        // Used and free always add up to total, because both come from the same StatFs snapshot.
        return DeviceMemoryModel(used = total - available, total = total, free = available)
    }
}

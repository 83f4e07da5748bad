/*
 * Finds .apk and .log files under external storage, keeps them in GarbageSelection and deletes
 * them on request. getJunkFiles serves the stored set first. If that set is empty but marked
 * changed, it returns nothing and does not rescan. A fresh scan also appends one AdsItem, whose
 * size is a random value from 100 MiB up to 500 MiB, picked once per instance.
 */
package app.data.prefs

import android.os.Environment
import app.booster.cleaner.GarbageSelection
import app.data.files.deleteRecursivelySafe
import app.data.files.findByExt
import app.data.repository.GarbageRepository
import com.melnovio.booster.domain.models.junk.JunkItem
import kotlinx.coroutines.delay
import java.io.File
import kotlin.random.Random

internal class GarbageRepositoryImpl(
        private val garbageDataSource: GarbageSelection
) : GarbageRepository {

    private val externalDirectory = Environment.getExternalStorageDirectory()
    private val adsItem = JunkItem.AdsItem(Random.nextLong(100L * 1024 * 1024, 500L * 1024 * 1024))

    override suspend fun getJunkFiles(): List<JunkItem> {
        val garbages = garbageDataSource.garbages.toList()

        return when {
            garbages.isNotEmpty() -> garbages
            garbageDataSource.isChanged() -> emptyList()
            else -> {
                val data = (externalDirectory.findByExt(listOf("apk", "log")).map { it.toGarbage() })

                if (data.isNotEmpty()) {
                    garbageDataSource.addGarbages(data.toSet())
                }

                // The AdsItem goes only into the returned list and is not passed to addGarbages
                // here.
                data + adsItem
            }
        }
    }

    override suspend fun deleteJunkFile(garbage: JunkItem) {
        // An AdsItem has no backing file, so deleting it only waits one second. Every item is then
        // removed from the stored selection.
        if (garbage !is JunkItem.AdsItem) {
            garbage.toFile().deleteRecursivelySafe()
        } else {
            delay(1000)
        }

        garbageDataSource.removeGarbage(garbage)
    }

    /**
     * Only ApkItem and LogItem map to a path; any other type throws IllegalStateException through
     * error().
     */
    private fun JunkItem.toFile(): File = when (this) {
        is JunkItem.ApkItem -> File(path)
        is JunkItem.LogItem -> File(path)
        else -> error("Can't map Garbage to File, undefined type $this")
    }

    private fun File.toGarbage(): JunkItem = when (extension) {
        "apk" -> JunkItem.ApkItem(name, path, length())
        "log" -> JunkItem.LogItem(name, path, length())
        else -> error("Can't map File to Garbage, undefined extension $extension")
    }
}

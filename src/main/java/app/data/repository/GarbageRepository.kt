/*
 * Declares suspend calls that list junk items and delete one.
 */
package app.data.repository

import com.melnovio.booster.domain.models.junk.JunkItem

interface GarbageRepository {
    suspend fun getJunkFiles(): List<JunkItem>
    suspend fun deleteJunkFile(junkFile: JunkItem)
}

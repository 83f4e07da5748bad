/*
 * Room queries over stored notifications: insert, delete by id, read all, read rows newer than a
 * timestamp, or observe the table.
 */
package com.melnovio.booster.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ApplicationNotificationEntity)

    @Query("SELECT  * FROM ApplicationNotificationEntity")
    suspend fun getAll(): List<ApplicationNotificationEntity>

    @Query("DELETE FROM ApplicationNotificationEntity WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Emits again on every table change, newest first.
     */
    @Query("SELECT * FROM ApplicationNotificationEntity ORDER BY timePosted DESC")
    fun observeAll(): Flow<List<ApplicationNotificationEntity>>

    /**
     * Strictly later than since, so a row posted exactly at since is excluded.
     */
    @Query("SELECT * FROM ApplicationNotificationEntity WHERE timePosted > :since ORDER BY timePosted DESC")
    suspend fun getSince(since: Long): List<ApplicationNotificationEntity>
}

/*
 * Room database with a single table of captured app notifications at schema version 1, reached
 * through notificationDao().
 */
package com.melnovio.booster.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melnovio.booster.data.db.dao.ApplicationNotificationEntity
import com.melnovio.booster.data.db.dao.NotificationDao

@Database(entities = [ApplicationNotificationEntity::class], version = 1)
abstract class ApplicationDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * Each call builds a new database instance backed by the file named after the class's
         * simple name, ApplicationDatabase.
         */
        fun build(context: Context): ApplicationDatabase =
            Room.databaseBuilder(
                context,
                ApplicationDatabase::class.java,
                ApplicationDatabase::class.java.simpleName
            ).build()
    }
}

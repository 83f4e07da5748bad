package com.melnovio.booster.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.j_2
import androidx.room.k_2
import com.melnovio.booster.data.db.dao.ApplicationNotificationEntity
import com.melnovio.booster.data.db.dao.NotificationDao

/**
 * Changing the entity's columns requires raising this version.
 */
@Database(entities = [ApplicationNotificationEntity::class], version = 1)
abstract class ApplicationDatabase : k_2() {
    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * The file name comes from the class's simple name, so renaming the class opens a
         * different, empty database.
         */
        fun build(context: Context): ApplicationDatabase =
            j_2.a(
                context,
                ApplicationDatabase::class.java,
                ApplicationDatabase::class.java.simpleName
            ).d()
    }
}

/*
 * Backs the notification database with a single table, ApplicationNotificationEntity, at schema
 * version 1. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates
 * that table and passes lifecycle events on to registered callbacks. The SQLite open-helper
 * factory from the configuration then wraps that delegate into the returned helper. The
 * invalidation tracker watches the same table so observers learn of writes, clearAllTables empties
 * it, and notificationDao hands out one shared DAO bound to this database.
 */
package com.melnovio.booster.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnovio.booster.data.db.dao.NotificationDao;
import com.melnovio.booster.data.db.dao.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * Set once by notificationDao; volatile, so a thread that reads it as non-null also sees the
   * fully built DAO.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1. RoomOpenHelper checks the two trailing hash strings
    // against room_master_table, and the first is the value createAllTables stores there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must agree with the expected columns built in onValidateSchema below. If the
        // live table differs in any column, onValidateSchema reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationNotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `timePosted` INTEGER NOT NULL, `packageApp` TEXT NOT NULL)");
        // room_master_table keeps the schema identity hash; INSERT OR REPLACE on the fixed id
        // keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e755a4e2904f37fbd36a1496985d756')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ApplicationNotificationEntity`");
        // Callbacks are told only after the drop; a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and invalidation tracking started on it before any callback runs,
        // so writes made from a callback are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations and removes any FTS sync triggers. This schema has no FTS tables,
        // which matches the empty shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsApplicationNotificationEntity = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, declared type, NOT NULL flag, primary-key position and default.
        // Only id has key position 1, and no column has a default.
        _columnsApplicationNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApplicationNotificationEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("timePosted", new TableInfo.Column("timePosted", "INTEGER", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("packageApp", new TableInfo.Column("packageApp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplicationNotificationEntity = new TableInfo("ApplicationNotificationEntity", _columnsApplicationNotificationEntity, _foreignKeysApplicationNotificationEntity, _indicesApplicationNotificationEntity);
        final TableInfo _existingApplicationNotificationEntity = TableInfo.read(_db, "ApplicationNotificationEntity");
        // TableInfo equality covers columns, foreign keys and indices. Any difference in type,
        // nullability or key fails validation, and the message shows both forms.
        if (! _infoApplicationNotificationEntity.equals(_existingApplicationNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ApplicationNotificationEntity(com.melnovio.booster.data.db.entities.ApplicationNotificationEntity).\n"
                  + " Expected:\n" + _infoApplicationNotificationEntity + "\n"
                  + " Found:\n" + _existingApplicationNotificationEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e755a4e2904f37fbd36a1496985d756", "0b5913bc8fe313d793c8b3a8e1258c54");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only this one table is tracked. Writes to it
    // invalidate observers such as the DAO's observed flow.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApplicationNotificationEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. Rows are removed in one transaction but the table stays, and the
    // AUTOINCREMENT counter in sqlite_sequence is not reset, so new ids keep rising.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ApplicationNotificationEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two racing threads from each building a DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}

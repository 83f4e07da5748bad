package com.melnovio.booster.data.db;

import androidx.room.h_2;
import androidx.room.m_2;
import androidx.room.u.f_2;

import com.melnovio.booster.data.db.dao.NotificationDao;
import com.melnovio.booster.data.db.dao.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with a single table, ApplicationNotificationEntity. Its one DAO is created on first
 * request and shared after that.
 */
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected g.u.a.c createOpenHelper(androidx.room.c config) {
    final m_2 _openCallback = new m_2(config, new m_2.a(1) {
      @Override
      public void a(g.u.a.b _db) {
        // This column list must agree with the expected columns built in g below. If the live
        // table differs in any column, g reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationNotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `timePosted` INTEGER NOT NULL, `packageApp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so reopening rewrites the hash
        // instead of adding rows. The literal equals the first string passed at the end of this
        // constructor, and the two are kept identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e755a4e2904f37fbd36a1496985d756')");
      }

      @Override
      public void b(g.u.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ApplicationNotificationEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g.u.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g.u.a.b _db) {
        // The handle is stored before the invalidation tracker is set up and the callbacks run, so
        // both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g.u.a.b _db) {
      }

      @Override
      public void f(g.u.a.b _db) {
        androidx.room.u.c.a(_db);
      }

      @Override
      protected m_2.b g(g.u.a.b _db) {
        final HashMap<String, f_2.a> _columnsApplicationNotificationEntity = new HashMap<String, f_2.a>(6);
        // Each entry mirrors one column of the CREATE TABLE above. Every column is NOT NULL
        // (true), and only id carries 1 in the fourth argument, matching its PRIMARY KEY.
        _columnsApplicationNotificationEntity.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsApplicationNotificationEntity.put("key", new f_2.a("key", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("title", new f_2.a("title", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("body", new f_2.a("body", "TEXT", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("timePosted", new f_2.a("timePosted", "INTEGER", true, 0, null, 1));
        _columnsApplicationNotificationEntity.put("packageApp", new f_2.a("packageApp", "TEXT", true, 0, null, 1));
        // The table declares no foreign keys or indices, so both sets are empty. Adding either to
        // the table needs a matching entry here.
        final HashSet<f_2.b> _foreignKeysApplicationNotificationEntity = new HashSet<f_2.b>(0);
        final HashSet<f_2.d> _indicesApplicationNotificationEntity = new HashSet<f_2.d>(0);
        final f_2 _infoApplicationNotificationEntity = new f_2("ApplicationNotificationEntity", _columnsApplicationNotificationEntity, _foreignKeysApplicationNotificationEntity, _indicesApplicationNotificationEntity);
        final f_2 _existingApplicationNotificationEntity = f_2.a(_db, "ApplicationNotificationEntity");
        // On a mismatch, false is returned with both descriptions for diagnosis. Nothing here
        // alters the table.
        if (! _infoApplicationNotificationEntity.equals(_existingApplicationNotificationEntity)) {
          return new m_2.b(false, "ApplicationNotificationEntity(com.melnovio.booster.data.db.entities.ApplicationNotificationEntity).\n"
                  + " Expected:\n" + _infoApplicationNotificationEntity + "\n"
                  + " Found:\n" + _existingApplicationNotificationEntity);
        }
        return new m_2.b(true, null);
      }
    }, "5e755a4e2904f37fbd36a1496985d756", "0b5913bc8fe313d793c8b3a8e1258c54");
    final g.u.a.c.b.a _sqliteConfigBuilder = g.u.a.c.b.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final g.u.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final g.u.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected h_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "ApplicationNotificationEntity");
  }

  @Override
  public NotificationDao notificationDao() {
    // The field is volatile, so the unlocked read sees a fully built DAO. The second check inside
    // the lock stops two threads from each creating one.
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

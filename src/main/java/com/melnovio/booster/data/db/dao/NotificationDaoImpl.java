package com.melnovio.booster.data.db.dao;

import android.database.Cursor;

import androidx.room.d;
import androidx.room.k_2;
import androidx.room.n_2;
import androidx.room.q;

import g.u.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.x;

import kotlinx.coroutines.b3.e_2;

/**
 * Each read maps all six columns by name into a new ApplicationNotificationEntity per row.
 */
public final class NotificationDaoImpl implements NotificationDao {
  private final k_2 __db;

  private final d<ApplicationNotificationEntity> __insertionAdapterOfApplicationNotificationEntity;

  private final q __deletionAdapterOfApplicationNotificationEntity;

  public NotificationDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationNotificationEntity = new d<ApplicationNotificationEntity>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) binds an id of 0 as NULL, so AUTOINCREMENT assigns the next id; any other
        // id is inserted as given. OR ABORT makes the insert fail when that id already exists. For
        // example, notificationId 0 gets a fresh id, while 5 fails if row 5 is present.
        return "INSERT OR ABORT INTO `ApplicationNotificationEntity` (`id`,`key`,`title`,`body`,`timePosted`,`packageApp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, ApplicationNotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
        // A null string is bound as NULL. All four text columns are NOT NULL, so a null key,
        // title, body or packageApp makes the insert fail rather than store anything.
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        stmt.bindLong(5, value.getTimePosted());
        if (value.getPackageApp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPackageApp());
        }
      }
    };
    this.__deletionAdapterOfApplicationNotificationEntity = new q(__db) {
      @Override
      public String d() {
        return "DELETE FROM ApplicationNotificationEntity WHERE id = ?";
      }
    };
  }

  @Override
  public Object insert(final ApplicationNotificationEntity entity,
      kotlin.c0.d<? super x> continuation) {
    return androidx.room.a.b(__db, true, new Callable<x>() {
      @Override
      public x call() throws Exception {
        // The insert runs between __db.c() and __db.g(). Because g sits in finally, it runs even
        // if the insert throws, while __db.u() is reached only after the insert returns.
        __db.c();
        try {
          __insertionAdapterOfApplicationNotificationEntity.h(entity);
          __db.u();
          return x.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final long id, kotlin.c0.d<? super x> continuation) {
    return androidx.room.a.b(__db, true, new Callable<x>() {
      @Override
      public x call() throws Exception {
        // The statement is taken before the try and handed back through f in finally, after g, on
        // success or failure. A missing id deletes no rows and raises no error.
        final f_2 _stmt = __deletionAdapterOfApplicationNotificationEntity.a();
        _stmt.bindLong(1, id);
        __db.c();
        try {
          _stmt.executeUpdateDelete();
          __db.u();
          return x.a;
        } finally {
          __db.g();
          __deletionAdapterOfApplicationNotificationEntity.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(kotlin.c0.d<? super List<ApplicationNotificationEntity>> continuation) {
    // Sorting by id descending puts the highest ids first. With ids assigned by AUTOINCREMENT,
    // that means the latest inserts come first.
    final String _sql = "SELECT * FROM ApplicationNotificationEntity ORDER BY id DESC";
    final n_2 _statement = n_2.d(_sql, 0);
    return androidx.room.a.b(__db, false, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.u.c.b(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = androidx.room.u.b.c(_cursor, "id");
          final int _cursorIndexOfKey = androidx.room.u.b.c(_cursor, "key");
          final int _cursorIndexOfTitle = androidx.room.u.b.c(_cursor, "title");
          final int _cursorIndexOfBody = androidx.room.u.b.c(_cursor, "body");
          final int _cursorIndexOfTimePosted = androidx.room.u.b.c(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = androidx.room.u.b.c(_cursor, "packageApp");
          // getCount only presizes the list. An empty table yields an empty list, never null.
          final List<ApplicationNotificationEntity> _result = new ArrayList<ApplicationNotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ApplicationNotificationEntity _item;
            final long _tmpNotificationId;
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final long _tmpTimePosted;
            _tmpTimePosted = _cursor.getLong(_cursorIndexOfTimePosted);
            final String _tmpPackageApp;
            _tmpPackageApp = _cursor.getString(_cursorIndexOfPackageApp);
            _item = new ApplicationNotificationEntity(_tmpNotificationId,_tmpKey,_tmpTitle,_tmpBody,_tmpTimePosted,_tmpPackageApp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement serves a single run, so it is released in finally whether the read
          // succeeded or threw.
          _cursor.close();
          _statement.h();
        }
      }
    }, continuation);
  }

  @Override
  public e_2<List<ApplicationNotificationEntity>> observeAll() {
    final String _sql = "SELECT * FROM ApplicationNotificationEntity ORDER BY id DESC";
    final n_2 _statement = n_2.d(_sql, 0);
    // The query and row mapping match getAll, but the statement is kept across runs, so this
    // finally closes only the cursor.
    return androidx.room.a.a(__db, false, new String[]{"ApplicationNotificationEntity"}, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.u.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.c(_cursor, "id");
          final int _cursorIndexOfKey = androidx.room.u.b.c(_cursor, "key");
          final int _cursorIndexOfTitle = androidx.room.u.b.c(_cursor, "title");
          final int _cursorIndexOfBody = androidx.room.u.b.c(_cursor, "body");
          final int _cursorIndexOfTimePosted = androidx.room.u.b.c(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = androidx.room.u.b.c(_cursor, "packageApp");
          final List<ApplicationNotificationEntity> _result = new ArrayList<ApplicationNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApplicationNotificationEntity _item;
            final long _tmpNotificationId;
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final long _tmpTimePosted;
            _tmpTimePosted = _cursor.getLong(_cursorIndexOfTimePosted);
            final String _tmpPackageApp;
            _tmpPackageApp = _cursor.getString(_cursorIndexOfPackageApp);
            _item = new ApplicationNotificationEntity(_tmpNotificationId,_tmpKey,_tmpTitle,_tmpBody,_tmpTimePosted,_tmpPackageApp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every emission of the flow, so it is released only here.
      @Override
      protected void finalize() {
        _statement.h();
      }
    });
  }

  @Override
  public Object getSince(final long timePosted,
                         kotlin.c0.d<? super List<ApplicationNotificationEntity>> continuation) {
    // The match is exact equality on timePosted, not a range.
    final String _sql = "SELECT * FROM ApplicationNotificationEntity WHERE timePosted = ?";
    final n_2 _statement = n_2.d(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, before the query is scheduled. Each call builds its own
    // single-use statement, released in finally below.
    _statement.bindLong(_argIndex, timePosted);
    return androidx.room.a.b(__db, false, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.u.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.c(_cursor, "id");
          final int _cursorIndexOfKey = androidx.room.u.b.c(_cursor, "key");
          final int _cursorIndexOfTitle = androidx.room.u.b.c(_cursor, "title");
          final int _cursorIndexOfBody = androidx.room.u.b.c(_cursor, "body");
          final int _cursorIndexOfTimePosted = androidx.room.u.b.c(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = androidx.room.u.b.c(_cursor, "packageApp");
          final List<ApplicationNotificationEntity> _result = new ArrayList<ApplicationNotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ApplicationNotificationEntity _item;
            final long _tmpNotificationId;
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final long _tmpTimePosted;
            _tmpTimePosted = _cursor.getLong(_cursorIndexOfTimePosted);
            final String _tmpPackageApp;
            _tmpPackageApp = _cursor.getString(_cursorIndexOfPackageApp);
            _item = new ApplicationNotificationEntity(_tmpNotificationId,_tmpKey,_tmpTitle,_tmpBody,_tmpTimePosted,_tmpPackageApp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, continuation);
  }
}

/*
 * Reads and writes ApplicationNotificationEntity rows for the database passed to the constructor.
 * Writes go through two reusable statements built once in the constructor: an insertion adapter
 * for insert and a shared DELETE for deleteById, each wrapped in a transaction. getAll and
 * getSince run one query as suspending calls through CoroutinesRoom.execute. observeAll returns a
 * Flow that reruns its query whenever the table is invalidated. All three reads map cursor rows to
 * entities the same way, looking up each column by name.
 */
package com.melnovio.booster.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity per insert; the statement is prepared once and reused across calls.
   */
  private final EntityInsertionAdapter<ApplicationNotificationEntity> __insertionAdapterOfApplicationNotificationEntity;

  /**
   * Holds the DELETE by id. Acquiring and releasing it around each use lets calls share one
   * compiled statement.
   */
  private final SharedSQLiteStatement __deletionAdapterOfApplicationNotificationEntity;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationNotificationEntity = new EntityInsertionAdapter<ApplicationNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so AUTOINCREMENT assigns the next id; any other
        // id is inserted as given. OR REPLACE overwrites the row when that id already exists. For
        // example, id 0 gets a fresh id, while 5 replaces row 5 if it is present.
        return "INSERT OR REPLACE INTO `ApplicationNotificationEntity` (`id`,`key`,`title`,`body`,`timePosted`,`packageApp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationNotificationEntity value) {
        // The id is always bound as a long, so an id of 0 reaches nullif and becomes NULL.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL. These columns are declared NOT NULL with no default,
        // so such an insert fails instead of storing NULL.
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
    // This only declares the SQL; deleteById binds the id on each call.
    this.__deletionAdapterOfApplicationNotificationEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ApplicationNotificationEntity WHERE id = ?";
      }
    };
  }

  @Override
  public Object insert(final ApplicationNotificationEntity entity,
      Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context. The
    // explicit begin and end inside still bracket the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back.
        try {
          __insertionAdapterOfApplicationNotificationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after endTransaction in the finally,
        // so the shared statement goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfApplicationNotificationEntity.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored. An id with no matching row deletes nothing and
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deletionAdapterOfApplicationNotificationEntity.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ApplicationNotificationEntity>> continuation) {
    // There is no ORDER BY, so row order is whatever SQLite returns. observeAll and getSince, by
    // contrast, sort newest first.
    final String _sql = "SELECT  * FROM ApplicationNotificationEntity";
    // Takes zero bind arguments; the query is released in the finally once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false makes this a plain read, not run in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // instead of giving -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimePosted = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = CursorUtil.getColumnIndexOrThrow(_cursor, "packageApp");
          // getCount sizes the list to the row count, so an empty table yields an empty list,
          // never null.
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
            // The six values reach the constructor in the same order as the table's columns.
            _item = new ApplicationNotificationEntity(_tmpNotificationId,_tmpKey,_tmpTitle,_tmpBody,_tmpTimePosted,_tmpPackageApp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even if mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ApplicationNotificationEntity>> observeAll() {
    final String _sql = "SELECT * FROM ApplicationNotificationEntity ORDER BY timePosted DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The row mapping matches getAll, but the statement is kept across runs, so this
    // finally closes only the cursor.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ApplicationNotificationEntity"}, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        // Runs when the flow is collected and again after each invalidation of
        // ApplicationNotificationEntity, each time on the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimePosted = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = CursorUtil.getColumnIndexOrThrow(_cursor, "packageApp");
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
        _statement.release();
      }
    });
  }

  @Override
  public Object getSince(final long since,
                         Continuation<? super List<ApplicationNotificationEntity>> continuation) {
    // Strictly later than timePosted, newest first.
    final String _sql = "SELECT * FROM ApplicationNotificationEntity WHERE timePosted > ? ORDER BY timePosted DESC";
    // since is bound into the single placeholder before the callable is handed off, so the value
    // is fixed for this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For since = 1000, a row with timePosted 1000 is left out and one with 1001 is included; rows
    // come back newest first.
    _statement.bindLong(_argIndex, since);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ApplicationNotificationEntity>>() {
      @Override
      public List<ApplicationNotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimePosted = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosted");
          final int _cursorIndexOfPackageApp = CursorUtil.getColumnIndexOrThrow(_cursor, "packageApp");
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
          // As in getAll, the statement is released after its one read, so it cannot be run again.
          _statement.release();
        }
      }
    }, continuation);
  }
}

/*
 * Implements the provinces DAO on Room. The constructor compiles four reusable statements: an
 * upserting insert, a key-matched delete, a key-matched update and a delete-all. Each suspending
 * write runs one of them inside its own transaction through CoroutinesRoom.execute. Reads map each
 * cursor row to a Provinces by column name: getProvinces returns one snapshot list, and
 * loadProvinces returns a Flow that queries again whenever the table changes. insertItemSync is
 * the only entry point that blocks its caller.
 */
package ro.pelvibex.app.data.sources.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.Provinces;

/**
 * Persists the country's provinces in the provinces table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProvincesDao_Impl implements ProvincesDao {
  // Every adapter and shared statement below is bound to this database, and every write here opens
  // its transaction on it.
  private final RoomDatabase __db;

  // Shared by insertItems, insertAll, insertItem, insertItemSync and insertAllIntoProvinces, so
  // all of them get the same replace-on-conflict behaviour.
  private final EntityInsertionAdapter<Provinces> __insertionAdapterOfProvinces;

  private final EntityDeletionOrUpdateAdapter<Provinces> __deletionAdapterOfProvinces;

  private final EntityDeletionOrUpdateAdapter<Provinces> __updateAdapterOfProvinces;

  // Compiled once and lent out per call; deleteAll must acquire it and hand it back, or later
  // calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProvincesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvinces = new EntityInsertionAdapter<Provinces>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `provinces` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Provinces value) {
        // Bind positions are 1-based and follow the column list in createQuery; swapping them
        // would store the name in the id column.
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL, which getProvinces and loadProvinces read back as
        // null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfProvinces = new EntityDeletionOrUpdateAdapter<Provinces>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `provinces` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Provinces value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProvinces = new EntityDeletionOrUpdateAdapter<Provinces>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `provinces` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Provinces value) {
        // Position 1 overwrites the key and position 3 selects the row. Both come from the same
        // item, so this update never changes a row's id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM provinces";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final Provinces[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProvinces.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction and statement as insertItems, taking a List instead. An empty list commits a
  // transaction that writes nothing.
  @Override
  public Object insertAll(final List<? extends Provinces> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProvinces.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes the continuation with the row id from insertAndReturnId. The call returns an Object
  // because a suspending call may return a suspension marker instead of the value.
  @Override
  public Object insertItem(final Provinces item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfProvinces.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final Provinces item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProvinces.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple deletes the items one by one inside this single transaction. Items whose id has
  // no row are passed over without error.
  @Override
  public Object deleteItems(final Provinces[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProvinces.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final Provinces[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProvinces.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Takes the same path as insertAll, through the same REPLACE statement; only the declared list
  // type differs.
  @Override
  public Object insertAllIntoProvinces(final List<Provinces> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProvinces.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertAll(final List<Provinces> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ProvincesDao.DefaultImpls.deleteAndInsertAll(ProvincesDao_Impl.this, list, __cont), continuation);
  }

  // Clears the whole table in one statement. loadProvinces collectors then receive an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Produces a single snapshot. The query is released in finally after one read, unlike
  // loadProvinces, which keeps its query alive.
  @Override
  public Object getProvinces(final Continuation<? super List<Provinces>> continuation) {
    final String _sql = "SELECT * FROM provinces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Provinces>>() {
      @Override
      @NonNull
      public List<Provinces> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<Provinces> _result = new ArrayList<Provinces>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Provinces _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Provinces(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Provinces>> loadProvinces() {
    final String _sql = "SELECT * FROM provinces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to provinces and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"provinces"}, new Callable<List<Provinces>>() {
      @Override
      @NonNull
      public List<Provinces> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Provinces> _result = new ArrayList<Provinces>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Provinces _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Provinces(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every re-run, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Provinces holds only a long and a String, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

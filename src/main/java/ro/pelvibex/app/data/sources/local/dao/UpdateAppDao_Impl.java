/*
 * Stores and reads UpdateApp rows, which hold update flags and version strings, in the forceUpdate
 * table through Room. The constructor builds one insert adapter, one delete adapter, one update
 * adapter and a shared delete-all statement, all on the same RoomDatabase, and every DAO method
 * reuses them. Suspending methods hand a Callable to CoroutinesRoom.execute, and that Callable
 * wraps each write in an explicit transaction. insertItemSync does the same write on the calling
 * thread. loadForceUpdate maps only the first row of the table back to an UpdateApp, or returns
 * null when the table is empty.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.pelvibex.app.data.models.local.UpdateApp;

/**
 * Persists the app update state in the forceUpdate table, the table behind UpdateApp.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateAppDao_Impl implements UpdateAppDao {
  // The database that every adapter and statement below was created on; all transactions here
  // begin and end on it.
  private final RoomDatabase __db;

  // Shared by insertItems, insertAll, insertItem, insertItemSync and insertAllIntoAddress, so all
  // of them follow the same OR REPLACE rule.
  private final EntityInsertionAdapter<UpdateApp> __insertionAdapterOfUpdateApp;

  // Used only by deleteItems.
  private final EntityDeletionOrUpdateAdapter<UpdateApp> __deletionAdapterOfUpdateApp;

  // Used only by updateItems.
  private final EntityDeletionOrUpdateAdapter<UpdateApp> __updateAdapterOfUpdateApp;

  // A delete statement with no parameters. deleteAll acquires it and must release it afterwards so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateAppDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateApp = new EntityInsertionAdapter<UpdateApp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `forceUpdate` (`id`,`updateMandatory`,`updateAvailable`,`current`,`mandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UpdateApp value) {
        stmt.bindLong(1, value.getId());
        // SQLite has no boolean type, so a flag is stored as 1 for true and 0 for false;
        // loadForceUpdate reads it back by testing for nonzero.
        final int _tmp = value.getUpdateMandatory() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getUpdateAvailable() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // A null version string is stored as SQL NULL, not as text, and loadForceUpdate turns it
        // back into null.
        if (value.getCurrent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrent());
        }
        if (value.getMandatory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMandatory());
        }
      }
    };
    this.__deletionAdapterOfUpdateApp = new EntityDeletionOrUpdateAdapter<UpdateApp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `forceUpdate` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UpdateApp value) {
        // Only the key is bound. An item whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUpdateApp = new EntityDeletionOrUpdateAdapter<UpdateApp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `forceUpdate` SET `id` = ?,`updateMandatory` = ?,`updateAvailable` = ?,`current` = ?,`mandatory` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UpdateApp value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getUpdateMandatory() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getUpdateAvailable() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getCurrent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrent());
        }
        if (value.getMandatory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMandatory());
        }
        // The key is bound twice: bind position 6 finds the row and position 1 rewrites it. For
        // example, an item with id 3 binds 3 in both places, so the key stays unchanged.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM forceUpdate";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final UpdateApp[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The true flag passed to execute runs this Callable on Room's transaction dispatcher. The
        // explicit begin and end calls still decide whether the write commits or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdateApp.insert(items);
          // This line is reached only when every insert succeeded. An exception skips it, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends UpdateApp> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element of the list becomes its own INSERT OR REPLACE inside one transaction. An
          // empty list commits nothing.
          __insertionAdapterOfUpdateApp.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertItem(final UpdateApp item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfUpdateApp.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          // The id goes back to the caller only after the transaction has been marked successful.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final UpdateApp item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Performs the same insert as insertItem but returns the rowid as a primitive long instead
      // of through a continuation.
      final long _result = __insertionAdapterOfUpdateApp.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteItems(final UpdateApp[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per item inside this one transaction, so a batch
          // removes either all of its rows or none of them.
          __deletionAdapterOfUpdateApp.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final UpdateApp[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT makes a constraint conflict throw. The throw skips
          // setTransactionSuccessful, which also undoes the items of the batch that were already
          // updated.
          __updateAdapterOfUpdateApp.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllIntoAddress(final UpdateApp updateApp, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts one item with the same OR REPLACE upsert as insertItem, but returns no rowid.
          __insertionAdapterOfUpdateApp.insert(updateApp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // UpdateAppDao.DefaultImpls.deleteAndInsertAll holds the interface's default body. It receives
  // this instance, so its calls reach the methods of this class.
  @Override
  public Object deleteAndInsertAll(final UpdateApp updateApp, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UpdateAppDao.DefaultImpls.deleteAndInsertAll(UpdateAppDao_Impl.this, updateApp, __cont), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. The
        // shared statement is therefore returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deleting from an empty table is not an error, and the count of affected rows is
            // discarded.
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

  @Override
  public Object loadForceUpdate(final Continuation<? super UpdateApp> continuation) {
    final String _sql = "SELECT * FROM forceUpdate";
    // The query object is taken from Room's pool and released in the finally below, together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read that needs no transaction, unlike the writes
    // above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UpdateApp>() {
      @Override
      public UpdateApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUpdateMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "updateMandatory");
          final int _cursorIndexOfUpdateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAvailable");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
          final UpdateApp _result;
          // Only the first row is read and any further rows are ignored. An empty table yields
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpUpdateMandatory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdateMandatory);
            // For example, a stored 1 gives true and 0 gives false; any other nonzero value also
            // gives true.
            _tmpUpdateMandatory = _tmp != 0;
            final boolean _tmpUpdateAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateAvailable);
            _tmpUpdateAvailable = _tmp_1 != 0;
            final String _tmpCurrent;
            // isNull is checked first, so a SQL NULL version string always becomes null in the
            // model.
            if (_cursor.isNull(_cursorIndexOfCurrent)) {
              _tmpCurrent = null;
            } else {
              _tmpCurrent = _cursor.getString(_cursorIndexOfCurrent);
            }
            final String _tmpMandatory;
            if (_cursor.isNull(_cursorIndexOfMandatory)) {
              _tmpMandatory = null;
            } else {
              _tmpMandatory = _cursor.getString(_cursorIndexOfMandatory);
            }
            _result = new UpdateApp(_tmpId,_tmpUpdateMandatory,_tmpUpdateAvailable,_tmpCurrent,_tmpMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released on every path, including a thrown
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters because every column is a number or a string.
    return Collections.emptyList();
  }
}

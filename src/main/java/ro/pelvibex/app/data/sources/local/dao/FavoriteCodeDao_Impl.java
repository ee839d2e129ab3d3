/*
 * Stores favourite codes in the favorite_code table and turns each suspending interface call into
 * a Room coroutine job on the shared database. The constructor builds three entity adapters and
 * two shared delete statements once, and the write methods reuse them. Every write opens its own
 * transaction, commits only after the work succeeds, and always ends it in a finally block. Reads
 * come either as a Flow that re-queries after each table change, newest first, or as a one-shot
 * unordered list. refreshList runs the interface's default body inside one transaction.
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

import ro.pelvibex.app.data.models.local.FavoriteCode;

/**
 * Persists favourite product codes in the favorite_code table, one row per code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteCodeDao_Impl implements FavoriteCodeDao {
  // The one database that every adapter, statement and transaction in this class is bound to.
  private final RoomDatabase __db;

  // Shared upsert adapter used by insertItems, insertAll, insertItem and insertItemSync.
  private final EntityInsertionAdapter<FavoriteCode> __insertionAdapterOfFavoriteCode;

  // Deletes entities by code; createdAt plays no part in matching.
  private final EntityDeletionOrUpdateAdapter<FavoriteCode> __deletionAdapterOfFavoriteCode;

  // Rewrites both columns of the row whose code matches the item's code.
  private final EntityDeletionOrUpdateAdapter<FavoriteCode> __updateAdapterOfFavoriteCode;

  // Compiled once and reused: deleteCode acquires it, binds the code and releases it after each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statements; no SQL runs until a DAO method is called.
  public FavoriteCodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteCode = new EntityInsertionAdapter<FavoriteCode>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `favorite_code` (`code`,`createdAt`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteCode value) {
        // A null code is bound as SQL NULL so that bindString is never passed null.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        // createdAt is a primitive long, so it is always bound and has no null branch.
        stmt.bindLong(2, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfFavoriteCode = new EntityDeletionOrUpdateAdapter<FavoriteCode>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `favorite_code` WHERE `code` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteCode value) {
        // The key is the only bound value, at position 1.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfFavoriteCode = new EntityDeletionOrUpdateAdapter<FavoriteCode>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `favorite_code` SET `code` = ?,`createdAt` = ? WHERE `code` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FavoriteCode value) {
        // Positions 1 and 3 both come from getCode(), so the key is rewritten to itself and only
        // createdAt really changes. For example, item ("A", 500) binds "A", 500, "A", and row A
        // gets createdAt 500.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        stmt.bindLong(2, value.getCreatedAt());
        // This is the WHERE key. It repeats the null handling at position 1, and a null key
        // matches no row because NULL never equals NULL in SQL.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    // Deletes by a bare code string, so callers need no FavoriteCode instance.
    this.__preparedStmtOfDeleteCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorite_code WHERE code = ?";
        return _query;
      }
    };
    // Has no WHERE clause and no bind positions, so one execution empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorite_code";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final FavoriteCode[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction begins before the write. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteCode.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends FavoriteCode> list, final Continuation<? super Unit> continuation) {
    // Works like insertItems but takes a list. An empty list writes nothing and commits an empty
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteCode.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertItem(final FavoriteCode item, final Continuation<? super Long> continuation) {
    // Returns the new row's rowid as a Long through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfFavoriteCode.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final FavoriteCode item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, while the suspending variants run on Room's executor.
    __db.beginTransaction();
    try {
      // A primitive long here, unlike the boxed Long that insertItem returns.
      final long _result = __insertionAdapterOfFavoriteCode.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteItems(final FavoriteCode[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per item. Codes with no row affect zero rows without error, and
          // the per-row counts are discarded.
          __deletionAdapterOfFavoriteCode.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final FavoriteCode[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT makes a constraint clash, such as a new code that already exists,
          // throw. endTransaction then rolls back every item in the array.
          __updateAdapterOfFavoriteCode.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The withTransaction lambda supplies its own continuation, which the default body uses in place
  // of the outer one.
  @Override
  public Object refreshList(final List<FavoriteCode> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoriteCodeDao.DefaultImpls.refreshList(FavoriteCodeDao_Impl.this, list, __cont), continuation);
  }

  @Override
  public Object deleteCode(final String code, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts. The outer finally releases the statement
        // even if begin or execute throws, so the shared statement is always returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCode.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, code);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded. A code that is not in the table is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There are no arguments to bind, so it executes right after acquire.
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

  @Override
  public Flow<List<FavoriteCode>> loadAllItems() {
    // DESC puts the most recent createdAt first. Rows created at 100 and 300 come out as 300, then
    // 100.
    final String _sql = "SELECT * FROM favorite_code ORDER BY createdAt DESC";
    // The 0 means there are no bind arguments to set before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to favorite_code and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite_code"}, new Callable<List<FavoriteCode>>() {
      @Override
      @NonNull
      public List<FavoriteCode> call() throws Exception {
        // Runs on each re-emission, so each emission builds a fresh list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // reading the wrong column.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Pre-sizing to the row count avoids resizing while the cursor is walked. An empty table
          // yields an empty list, not null.
          final List<FavoriteCode> _result = new ArrayList<FavoriteCode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteCode _item;
            final String _tmpCode;
            // Mirrors the NULL binding on insert, so a stored NULL code reads back as a null
            // String.
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor order (code, createdAt) matches the column reads above.
            _item = new FavoriteCode(_tmpCode,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept for the next run of the
          // Flow.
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

  @Override
  public Object getAllItems(final Continuation<? super List<FavoriteCode>> continuation) {
    // There is no ORDER BY, so row order is up to SQLite, and callers must not rely on it, unlike
    // loadAllItems.
    final String _sql = "SELECT * FROM favorite_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine interrupt the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction. The signal is passed to Room's
    // executor with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteCode>>() {
      @Override
      @NonNull
      public List<FavoriteCode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<FavoriteCode> _result = new ArrayList<FavoriteCode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteCode _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new FavoriteCode(_tmpCode,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs only once here, so the statement is released right after the cursor
          // closes, not at finalization.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Both columns map straight to SQLite types, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

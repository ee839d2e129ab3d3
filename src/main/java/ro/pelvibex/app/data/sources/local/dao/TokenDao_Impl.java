/*
 * Stores and reads the session Token rows of the Room table token. The constructor compiles four
 * statement holders once against the shared database, and every write method runs one of them
 * inside a begin/succeed/end transaction. The suspending writes and the one-shot suspending read
 * go through CoroutinesRoom.execute, while the two Sync methods block on the caller's thread. All
 * three readers run the same single-row query and map its columns into a Token, or return null
 * when the table is empty; loadToken wraps that mapping in a Flow that re-runs on table changes.
 */
package ro.pelvibex.app.data.sources.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.Token;

/**
 * Persists the session token in the token table; every read takes its first row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
  // The one database that every adapter, statement and transaction in this class is bound to.
  private final RoomDatabase __db;

  // Shared by insertItems, insertAll, insertItem and insertItemSync, so all four inserts replace a
  // row that has the same key.
  private final EntityInsertionAdapter<Token> __insertionAdapterOfToken;

  // Used only by deleteItems; it binds the key alone.
  private final EntityDeletionOrUpdateAdapter<Token> __deletionAdapterOfToken;

  // Used only by updateItems.
  private final EntityDeletionOrUpdateAdapter<Token> __updateAdapterOfToken;

  // Statement that empties the table; each use must acquire it and then release it, as deleteAll
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToken = new EntityInsertionAdapter<Token>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `token` (`id`,`token`,`refreshToken`,`expire`,`isSignup`,`customerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Token value) {
        // Each nullable string goes through bindNull when it is null, so the column stores SQL
        // NULL, which the readers map back to null through isNull.
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpire());
        }
        // SQLite has no boolean type, so isSignup is stored as 1 or 0, and the readers turn any
        // non-zero value back into true.
        final int _tmp = value.isSignup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getCustomerId());
      }
    };
    this.__deletionAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `token` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Token value) {
        // Binds the single ? in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `token` SET `id` = ?,`token` = ?,`refreshToken` = ?,`expire` = ?,`isSignup` = ?,`customerId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Token value) {
        // Positions 1 to 6 follow the same order and null handling as the insert binding.
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getExpire() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpire());
        }
        final int _tmp = value.isSignup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getCustomerId());
        // Position 7 is the WHERE key. Because the same id is also written at position 1, an
        // update never moves a row: a Token with id 5 becomes SET id = 5 ... WHERE id = 5.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause every row is removed, so the readers return null until the next
        // insert.
        final String _query = "DELETE FROM token";
        return _query;
      }
    };
  }

  // Passing true makes CoroutinesRoom run the callable as a transactional write off the caller's
  // thread, and the call resumes the continuation with Unit.
  @Override
  public Object insertItems(final Token[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction commits only when setTransactionSuccessful has run. If insert throws,
        // that step is skipped and the finally block rolls the work back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfToken.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same path as insertItems for a List. An empty list commits a transaction that writes nothing.
  @Override
  public Object insertAll(final List<? extends Token> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToken.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the rowid as a Long.
  @Override
  public Object insertItem(final Token item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfToken.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final Token item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside its own transaction, so a failing insert leaves the table unchanged before the
      // exception reaches the caller.
      final long _result = __insertionAdapterOfToken.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once per item. An item whose id matches no row removes nothing
  // and raises no error.
  @Override
  public Object deleteItems(final Token[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfToken.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final Token[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT fails on a constraint conflict. The exception skips
          // setTransactionSuccessful, so updates already made for earlier items in the array roll
          // back too.
          __updateAdapterOfToken.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The statement is acquired before the transaction starts and released in the outer finally. It
  // therefore goes back to the shared holder even when the delete or the commit throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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
  public Flow<Token> loadToken() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first. The callers rely on the
    // table holding at most one token.
    final String _sql = "SELECT * FROM token LIMIT 1";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to token and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"token"}, new Callable<Token>() {
      @Override
      public Token call() throws Exception {
        // Passing false and null means the cursor is not copied and no cancellation signal is
        // attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order of SELECT * does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfIsSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignup");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final Token _result;
          // moveToFirst is false on an empty table, which makes the Flow emit null rather than
          // skip the emission.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpExpire;
            if (_cursor.isNull(_cursorIndexOfExpire)) {
              _tmpExpire = null;
            } else {
              _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
            }
            final boolean _tmpIsSignup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSignup);
            _tmpIsSignup = _tmp != 0;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            _result = new Token(_tmpId,_tmpToken,_tmpRefreshToken,_tmpExpire,_tmpIsSignup,_tmpCustomerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this call because the Flow
          // runs it again on each change.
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
  public Token getTokenSync() {
    // Blocking read on the caller's thread; Room rejects it on the main thread unless the database
    // allows main-thread queries.
    final String _sql = "SELECT * FROM token LIMIT 1";
    // A fresh query object is acquired on every call and released in the finally block below, so
    // repeated calls do not share state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the calling thread is inside a suspending transaction, where a blocking read
    // could deadlock against the transaction's own thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfIsSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignup");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final Token _result;
      // Same mapping as loadToken: null for an empty table, otherwise one Token built from the
      // first row.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final String _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
        }
        final boolean _tmpIsSignup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSignup);
        _tmpIsSignup = _tmp != 0;
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _result = new Token(_tmpId,_tmpToken,_tmpRefreshToken,_tmpExpire,_tmpIsSignup,_tmpCustomerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes because this query is used exactly once.
      _statement.release();
    }
  }

  @Override
  public Object getToken(final Continuation<? super Token> continuation) {
    final String _sql = "SELECT * FROM token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction. The call resumes the continuation with
    // the mapped Token, or with null when the table is empty.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Token>() {
      @Override
      public Token call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfIsSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignup");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final Token _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpExpire;
            if (_cursor.isNull(_cursorIndexOfExpire)) {
              _tmpExpire = null;
            } else {
              _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
            }
            final boolean _tmpIsSignup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSignup);
            _tmpIsSignup = _tmp != 0;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            _result = new Token(_tmpId,_tmpToken,_tmpRefreshToken,_tmpExpire,_tmpIsSignup,_tmpCustomerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, because the query runs once per getToken call.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to a long, int or String, so no type
  // converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

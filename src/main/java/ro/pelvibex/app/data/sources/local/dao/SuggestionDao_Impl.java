/*
 * Keeps phrases in the suggestion table, each with an id and a timestamp, and returns them newest
 * first. Writes use an upsert adapter that treats id 0 as a request for a new key, a delete
 * adapter and an update adapter that both match by id, and two shared delete statements; each
 * write runs in its own transaction on Room's coroutine executor. getSuggestionItems returns whole
 * rows once, while getSuggestionByTimestamp exposes only the phrases as a Flow that Room re-runs
 * after writes to the table. replaceSuggestion runs the interface's own steps as one transaction.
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

import ro.pelvibex.app.data.models.local.Suggestion;

/**
 * Persists recent search phrases in the suggestion table. A suggestion inserted with id 0 gets
 * the next AUTOINCREMENT id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestionDao_Impl implements SuggestionDao {
  // Database that every adapter, statement and query here runs against.
  private final RoomDatabase __db;

  // Upsert used by every insert method; its id placeholder is wrapped in nullif.
  private final EntityInsertionAdapter<Suggestion> __insertionAdapterOfSuggestion;

  private final EntityDeletionOrUpdateAdapter<Suggestion> __deletionAdapterOfSuggestion;

  private final EntityDeletionOrUpdateAdapter<Suggestion> __updateAdapterOfSuggestion;

  // Empties the table. This compiled statement is shared, and deleteAll acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes one row by id; deleteSuggestion binds a fresh id into position 1 on each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuggestion;

  public SuggestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestion = new EntityInsertionAdapter<Suggestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite hands out the next AUTOINCREMENT id;
        // any other id is stored as given.
        return "INSERT OR REPLACE INTO `suggestion` (`id`,`phrase`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      // Binds id, phrase and timestamp to positions 1 to 3. For example, id 0 binds 0, nullif(0,
      // 0) yields NULL and SQLite picks the key; id 7 binds 7 and replaces any existing row 7.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Suggestion value) {
        stmt.bindLong(1, value.getId());
        // Phrase is the only field with a null branch. id and timestamp pass through bindLong, so
        // they are always bound as numbers.
        if (value.getPhrase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhrase());
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfSuggestion = new EntityDeletionOrUpdateAdapter<Suggestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `suggestion` WHERE `id` = ?";
      }

      // Only the id is bound. An item that still carries id 0 deletes only a row whose id is 0,
      // and the insert adapter never stores 0 because of nullif.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Suggestion value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuggestion = new EntityDeletionOrUpdateAdapter<Suggestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `suggestion` SET `id` = ?,`phrase` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      // Positions 1 to 3 carry the new values and position 4 selects the row by the same id.
      // nullif is not used here, so id 0 is bound as 0 and updates only a row whose id is 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Suggestion value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhrase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhrase());
        }
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM suggestion";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuggestion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM suggestion WHERE id=?";
        return _query;
      }
    };
  }

  // Elements are bound and inserted in array order inside one transaction, so a later element with
  // the same non-zero id replaces an earlier one.
  @Override
  public Object insertItems(final Suggestion[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSuggestion.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertItems, with the same single transaction.
  @Override
  public Object insertAll(final List<? extends Suggestion> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSuggestion.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the rowid of the written row, so a caller that inserts with id 0 learns the id SQLite
  // assigned.
  @Override
  public Object insertItem(final Suggestion item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfSuggestion.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final Suggestion item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSuggestion.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Items are deleted one after another in a single transaction; a failure rolls back the
  // deletions already made in that call.
  @Override
  public Object deleteItems(final Suggestion[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSuggestion.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final Suggestion[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSuggestion.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Both suggestions reach the interface body unchanged. Any DAO call the body makes joins the
  // surrounding transaction, so a failure undoes every step it made.
  @Override
  public Object replaceSuggestion(final Suggestion oldSuggestion, final Suggestion newSuggestion, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SuggestionDao.DefaultImpls.replaceSuggestion(SuggestionDao_Impl.this, oldSuggestion, newSuggestion, __cont), continuation);
  }

  // The shared statement is acquired before the transaction and released in the outer finally,
  // even when the delete throws.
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

  // An id with no matching row deletes nothing and raises no error.
  @Override
  public Object deleteSuggestion(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuggestion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteSuggestion.release(_stmt);
        }
      }
    }, continuation);
  }

  // A one-shot read of every row, newest timestamp first. Rows with equal timestamps come back in
  // an order SQL leaves unspecified.
  @Override
  public Object getSuggestionItems(final Continuation<? super List<Suggestion>> continuation) {
    final String _sql = "SELECT * FROM suggestion ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to Room's execute, which cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Suggestion>>() {
      @Override
      @NonNull
      public List<Suggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is presized from the row count; an empty table gives an empty list, not null.
          final List<Suggestion> _result = new ArrayList<Suggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Suggestion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhrase;
            if (_cursor.isNull(_cursorIndexOfPhrase)) {
              _tmpPhrase = null;
            } else {
              _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new Suggestion(_tmpId,_tmpPhrase,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after this single run, so each call to getSuggestionItems
          // acquires a new one.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Only phrases are selected, newest first, and duplicates are kept: two rows with the phrase
  // pizza give two entries in the emitted list.
  @Override
  public Flow<List<String>> getSuggestionByTimestamp() {
    final String _sql = "SELECT phrase FROM suggestion ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to suggestion and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"suggestion"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects one column, so index 0 is phrase; a NULL phrase becomes a null
            // entry in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

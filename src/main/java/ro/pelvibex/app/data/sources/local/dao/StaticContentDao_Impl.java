/*
 * Stores named pages in the staticContent table through Room and reads them back; each row holds a
 * name and the page's children as converted text. Writes go through one of three adapters, or a
 * shared delete statement, inside a transaction that Room's coroutine executor runs, so callers
 * suspend instead of blocking; only insertItemSync runs on the caller's own thread. Reads look up
 * columns by name and pass the children text through the one DBConverters instance. A read either
 * returns once or keeps emitting through a Flow that Room re-runs whenever staticContent is
 * written. Every adapter, statement and query here is tied to the database handed to the
 * constructor.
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

import ro.pelvibex.app.data.models.local.StaticContent;
import ro.pelvibex.app.data.models.local.StaticContentChildren;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Persists static content pages in the staticContent table, keyed by name. Children are
 * stored as JSON text through DBConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticContentDao_Impl implements StaticContentDao {
  // Database that every adapter, shared statement and query in this class runs against;
  // transactions begin and end on it.
  private final RoomDatabase __db;

  // Upsert shared by insertItems, insertAll, insertItem, insertItemSync and
  // insertAllIntoStaticContent, so all of them write rows the same way.
  private final EntityInsertionAdapter<StaticContent> __insertionAdapterOfStaticContent;

  // Converters are created here rather than supplied from outside, so getRequiredConverters
  // lists none.
  private final DBConverters __dBConverters = new DBConverters();

  // Delete-by-name statement; deleteItems runs it once per item.
  private final EntityDeletionOrUpdateAdapter<StaticContent> __deletionAdapterOfStaticContent;

  // Rewrites both columns of the row whose name matches the item; updateItems runs it once per
  // item.
  private final EntityDeletionOrUpdateAdapter<StaticContent> __updateAdapterOfStaticContent;

  // One compiled statement reused across calls; deleteAll acquires it and must release it, so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each adapter captures __db here, so the statements it prepares are compiled and run on this
  // database only.
  public StaticContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaticContent = new EntityInsertionAdapter<StaticContent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `staticContent` (`name`,`children`) VALUES (?,?)";
      }

      // Binds name to position 1 and the converted children to position 2, matching the column
      // list in createQuery; a null name is bound as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final StaticContent value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The converter turns the children list into text. A null result stores NULL, which the
        // read side later hands back to stringToStaticContentChildren.
        final String _tmp = __dBConverters.staticContentChildrenToString(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfStaticContent = new EntityDeletionOrUpdateAdapter<StaticContent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `staticContent` WHERE `name` = ?";
      }

      // Only the name is bound, since the WHERE clause has one placeholder. With a null name, name
      // = NULL is never true in SQL, so no row is deleted.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final StaticContent value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfStaticContent = new EntityDeletionOrUpdateAdapter<StaticContent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `staticContent` SET `name` = ?,`children` = ? WHERE `name` = ?";
      }

      // Positions 1 and 2 carry the new values and position 3 selects the row, and the name comes
      // from the same getter each time. An item named about therefore runs SET name = 'about',
      // children = ... WHERE name = 'about', so an update never moves a row to another name.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final StaticContent value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final String _tmp = __dBConverters.staticContentChildrenToString(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // A null name here makes the WHERE clause match no row, because NULL = NULL is not true in
        // SQL.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // Deletes every row and has no placeholder, so deleteAll binds nothing before running it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM staticContent";
        return _query;
      }
    };
  }

  // Seen from Java, a Kotlin suspend method takes a Continuation and returns Object; the Unit
  // result reaches the caller through the continuation. The true flag has Room run the callable on
  // its transaction executor.
  @Override
  public Object insertItems(final StaticContent[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction opens before any row is written. setTransactionSuccessful is reached
        // only once every insert has returned, and endTransaction in the finally block then
        // commits, or rolls back if an exception skipped that call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStaticContent.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertItems. An empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insertAll(final List<? extends StaticContent> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStaticContent.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertItem(final StaticContent item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfStaticContent.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final StaticContent item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid comes back as a primitive long directly to the caller, not through a
      // continuation.
      final long _result = __insertionAdapterOfStaticContent.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Each item runs the delete statement once, all inside one transaction. An item whose name has
  // no row is skipped without error, and the number of rows deleted is not returned.
  @Override
  public Object deleteItems(final StaticContent[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfStaticContent.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final StaticContent[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfStaticContent.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same body as insertAll, declared with an invariant List type.
  @Override
  public Object insertAllIntoStaticContent(final List<StaticContent> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStaticContent.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The lambda receives its own continuation, so the interface body can suspend inside the
  // transaction, and any DAO calls it makes join that same transaction.
  @Override
  public Object deleteAndInsertAll(final List<StaticContent> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StaticContentDao.DefaultImpls.deleteAndInsertAll(StaticContentDao_Impl.this, list, __cont), continuation);
  }

  // Takes the shared delete statement first, then opens the transaction. The outer finally
  // releases the statement even when the delete or the commit throws, so later deleteAll calls can
  // reuse it.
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

  // The false flag means no transaction is opened for the query. Only staticContent is watched, so
  // writes to other tables do not cause a new emission.
  @Override
  public Flow<List<StaticContent>> loadStaticContent() {
    final String _sql = "SELECT * FROM staticContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to staticContent and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"staticContent"}, new Callable<List<StaticContent>>() {
      @Override
      @NonNull
      public List<StaticContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * still maps correctly if the
          // columns are reordered; a missing column throws here rather than reading the wrong one.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null.
          final List<StaticContent> _result = new ArrayList<StaticContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StaticContent _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<StaticContentChildren> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            // The converter is called even when the column is NULL, so its own handling of null
            // decides which children such a row gets.
            _tmpChildren = __dBConverters.stringToStaticContentChildren(_tmp);
            _item = new StaticContent(_tmpName,_tmpChildren);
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

  // A one-shot read. Its pooled query is released in the finally block after this single run,
  // unlike loadStaticContent, which keeps its query for every re-run.
  @Override
  public Object getStaticContentByName(final String name, final Continuation<? super StaticContent> continuation) {
    final String _sql = "SELECT * FROM staticContent WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound at position 1 before the callable is handed to Room, so the query already
    // holds its argument when it runs.
    _statement.bindString(_argIndex, name);
    // Handed to Room's execute, which cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StaticContent>() {
      @Override
      public StaticContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final StaticContent _result;
          // Only the first matching row is read. With no match the result is null, and the caller
          // receives a null StaticContent.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<StaticContentChildren> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = __dBConverters.stringToStaticContentChildren(_tmp);
            _result = new StaticContent(_tmpName,_tmpChildren);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

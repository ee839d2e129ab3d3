/*
 * Maps CookieDefinitionEntity objects to rows of cookies_definition, keyed by an integer id. The
 * slug is stored as text, and five optional text columns may hold SQL NULL. The constructor builds
 * three statement adapters and one shared DELETE. Each suspending write wraps its adapter call in
 * a transaction inside CoroutinesRoom.execute. deleteBySlugs and the list form of loadDefinitions
 * build their IN clause on each call, with one placeholder per slug. insertAllWithDeletion
 * delegates to the interface's own body under withTransaction. Reads either return one list or
 * return a Flow that queries again after every write to the table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity;
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug;

/**
 * Persists cookie definitions in the cookies_definition table. Slugs are stored and bound
 * as the names of their CookieSlug constants.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CookieDefinitionDao_Impl implements CookieDefinitionDao {
  // The database that every adapter and query in this class runs against; transactions are begun
  // and ended on it directly.
  private final RoomDatabase __db;

  // Upsert adapter shared by insertItems, insertAll, insertAllDefinitions, insertItem and
  // insertItemSync.
  private final EntityInsertionAdapter<CookieDefinitionEntity> __insertionAdapterOfCookieDefinitionEntity;

  // Deletes one row per entity, matched on id only.
  private final EntityDeletionOrUpdateAdapter<CookieDefinitionEntity> __deletionAdapterOfCookieDefinitionEntity;

  // Rewrites every column of a row, located by the entity's own id.
  private final EntityDeletionOrUpdateAdapter<CookieDefinitionEntity> __updateAdapterOfCookieDefinitionEntity;

  // Reusable statement for deleteAll; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the adapters; no SQL runs until a DAO method is called.
  public CookieDefinitionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookieDefinitionEntity = new EntityInsertionAdapter<CookieDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `cookies_definition` (`id`,`name`,`label`,`slug`,`type`,`scope`,`description`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieDefinitionEntity value) {
        // The id is the key, so inserting id 5 twice keeps only the columns of the second entity.
        stmt.bindLong(1, value.getId());
        // Optional text is bound explicitly as NULL, because bindString does not accept a null
        // value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // The slug has no null branch: a null slug throws in the helper's switch before the row is
        // written.
        stmt.bindString(4, __CookieSlug_enumToString(value.getSlug()));
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getScope() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScope());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfCookieDefinitionEntity = new EntityDeletionOrUpdateAdapter<CookieDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `cookies_definition` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieDefinitionEntity value) {
        // Only the key is bound, so the other fields of the entity may hold anything.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCookieDefinitionEntity = new EntityDeletionOrUpdateAdapter<CookieDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `cookies_definition` SET `id` = ?,`name` = ?,`label` = ?,`slug` = ?,`type` = ?,`scope` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieDefinitionEntity value) {
        // Positions 1 and 8 both receive the id, so an update never changes a row's key. It
        // rewrites the other six columns, and a null field sets its column to SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindString(4, __CookieSlug_enumToString(value.getSlug()));
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getScope() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScope());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    // One object serves every deleteAll call; acquire hands out its compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cookies_definition";
        return _query;
      }
    };
  }

  // Suspends the caller. The callable still opens its own transaction, so every item in the array
  // commits as one unit.
  @Override
  public Object insertItems(final CookieDefinitionEntity[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Two entities with the same id in one array leave only the later one, because OR
          // REPLACE removes the earlier row first.
          __insertionAdapterOfCookieDefinitionEntity.insert(items);
          // Marking success before endTransaction is what makes it commit; an exception skips this
          // line, and endTransaction then rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like insertItems but takes a List; an empty list opens and commits an empty transaction.
  @Override
  public Object insertAll(final List<? extends CookieDefinitionEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookieDefinitionEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the rowid of the written row as a Long.
  @Override
  public Object insertItem(final CookieDefinitionEntity item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfCookieDefinitionEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the same rowid as insertItem, but blocks instead of suspending.
  @Override
  public long insertItemSync(final CookieDefinitionEntity item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCookieDefinitionEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity issues one DELETE by id; an id with no row is passed over without error, and the
  // batch commits or rolls back together.
  @Override
  public Object deleteItems(final CookieDefinitionEntity[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCookieDefinitionEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // With UPDATE OR ABORT, a constraint failure throws. setTransactionSuccessful is then never
  // reached, so the updates already made for earlier items are rolled back too.
  @Override
  public Object updateItems(final CookieDefinitionEntity[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCookieDefinitionEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Has the same effect as insertAll: both pass the list to the same upsert adapter in one
  // transaction, and only the parameter type differs.
  @Override
  public Object insertAllDefinitions(final List<CookieDefinitionEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookieDefinitionEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The suspension ends only after withTransaction has committed. If the interface body throws,
  // withTransaction rolls back and rethrows.
  @Override
  public Object insertAllWithDeletion(final List<CookieDefinitionEntity> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CookieDefinitionDao.DefaultImpls.insertAllWithDeletion(CookieDefinitionDao_Impl.this, list, __cont), continuation);
  }

  // Clears the definitions table with one statement; collectors of both loadDefinitions forms then
  // receive an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally,
        // after endTransaction, so it is returned even if the delete throws.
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

  // Deletes, with one statement, every row whose slug appears in slugs.
  @Override
  public Object deleteBySlugs(final List<? extends CookieSlug> slugs, final Continuation<? super Unit> continuation) {
    // One placeholder per slug; an empty list gives IN (), which deletes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL text depends on the list size, so it is built and compiled on each call instead
        // of being held in a shared statement; two slugs give IN (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM cookies_definition WHERE slug IN (");
        final int _inputSize = slugs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Bind positions start at 1 and follow list order; a repeated slug takes two placeholders
        // and matches the same rows twice.
        int _argIndex = 1;
        for (CookieSlug _item : slugs) {
          // A null element in slugs throws here, before any row is deleted.
          _stmt.bindString(_argIndex, __CookieSlug_enumToString(_item));
          _argIndex++;
        }
        // Binding happens before the transaction opens; the delete itself is the only work inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // One-shot read of all definitions, including rows whose slug is the NULL constant, which the
  // no-argument loadDefinitions leaves out.
  @Override
  public Object getDefinitions(final Continuation<? super List<CookieDefinitionEntity>> continuation) {
    final String _sql = "SELECT * FROM cookies_definition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CookieDefinitionEntity>>() {
      @Override
      @NonNull
      public List<CookieDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws IllegalArgumentException before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized to the row count; zero rows give an empty list, never null.
          final List<CookieDefinitionEntity> _result = new ArrayList<CookieDefinitionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieDefinitionEntity _item;
            final int _tmpId;
            // Read as int to match the entity's id type; writes bind the same value with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Each optional column is checked with isNull first, so SQL NULL comes back as a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final CookieSlug _tmpSlug;
            // The slug is read without a null check, so every row must hold slug text that the
            // helper knows, or the whole read throws.
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new CookieDefinitionEntity(_tmpId,_tmpName,_tmpLabel,_tmpSlug,_tmpType,_tmpScope,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path; the query object
          // must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the slug of every row, in no fixed order, with one entry per row.
  @Override
  public Object getAllSlugs(final Continuation<? super List<? extends CookieSlug>> continuation) {
    final String _sql = "SELECT slug FROM cookies_definition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CookieSlug>>() {
      @Override
      @NonNull
      public List<CookieSlug> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CookieSlug> _result = new ArrayList<CookieSlug>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieSlug _item;
            // Column 0 is the only selected column, so no lookup by name is needed.
            _item = __CookieSlug_stringToEnum(_cursor.getString(0));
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

  // Leaves out rows whose slug is the NULL constant. The comparison is against the text NULL that
  // the helpers store, not against SQL null.
  @Override
  public Flow<List<CookieDefinitionEntity>> loadDefinitions() {
    final String _sql = "SELECT * FROM cookies_definition WHERE slug != 'NULL'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to cookies_definition and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cookies_definition"}, new Callable<List<CookieDefinitionEntity>>() {
      @Override
      @NonNull
      public List<CookieDefinitionEntity> call() throws Exception {
        // Each run builds a new list from a fresh cursor over the same pooled query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<CookieDefinitionEntity> _result = new ArrayList<CookieDefinitionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieDefinitionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final CookieSlug _tmpSlug;
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new CookieDefinitionEntity(_tmpId,_tmpName,_tmpLabel,_tmpSlug,_tmpType,_tmpScope,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; releasing the query here would break the next
          // run.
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

  // The slug list is read and bound once, when this method is called, so changing the list
  // afterwards does not alter the flow's query. The watched table is the whole cookies_definition,
  // so a write to a row outside the list still causes a new run.
  @Override
  public Flow<List<CookieDefinitionEntity>> loadDefinitions(final List<? extends CookieSlug> slugs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cookies_definition where slug in (");
    final int _inputSize = slugs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other parameters come before the IN list, so the argument count is just the list size:
    // three slugs give IN (?,?,?) and 3 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CookieSlug _item : slugs) {
      // Bound on the pooled query object itself, which every later run reuses with these same
      // values.
      _statement.bindString(_argIndex, __CookieSlug_enumToString(_item));
      _argIndex++;
    }
    // Re-runs the query after every write to cookies_definition and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cookies_definition"}, new Callable<List<CookieDefinitionEntity>>() {
      @Override
      @NonNull
      public List<CookieDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // An empty slug list gives IN (), so every emission is an empty list.
          final List<CookieDefinitionEntity> _result = new ArrayList<CookieDefinitionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieDefinitionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final CookieSlug _tmpSlug;
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new CookieDefinitionEntity(_tmpId,_tmpName,_tmpLabel,_tmpSlug,_tmpType,_tmpScope,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound query stays alive for the next one.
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

  // The list is empty because slug conversion is done by the two private helpers below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant maps to its own name. A CookieSlug constant missing from this switch reaches
  // default, so any write or IN bind of it throws IllegalArgumentException.
  private String __CookieSlug_enumToString(@NonNull final CookieSlug _value) {
    switch (_value) {
      case GA_ANALYTICS: return "GA_ANALYTICS";
      case GOOGLE_ADS_PERSONALIZATION_ADVERTISING: return "GOOGLE_ADS_PERSONALIZATION_ADVERTISING";
      case GOOGLE_ADS_ADVERTISING: return "GOOGLE_ADS_ADVERTISING";
      case GOOGLE_TAG_MANAGER_FUNCTIONAL: return "GOOGLE_TAG_MANAGER_FUNCTIONAL";
      case AWS_WAF_FUNCTIONAL: return "AWS_WAF_FUNCTIONAL";
      case FACEBOOK_ADVERTISING: return "FACEBOOK_ADVERTISING";
      case FIREBASE_ANALYTICS: return "FIREBASE_ANALYTICS";
      case GEMIUS_ADVERTISING: return "GEMIUS_ADVERTISING";
      case HOTJAR_ANALYTICS: return "HOTJAR_ANALYTICS";
      case PDR_FUNCTIONAL: return "PDR_FUNCTIONAL";
      case RTB_HOUSE_ADVERTISING: return "RTB_HOUSE_ADVERTISING";
      case SALESFORCE_CHAT_AGENT_FUNCTIONAL: return "SALESFORCE_CHAT_AGENT_FUNCTIONAL";
      case GOOGLE_MAPS_API_FUNCTIONAL: return "GOOGLE_MAPS_API_FUNCTIONAL";
      case GOOGLE_ANALYTICS_FUNCTIONAL: return "GOOGLE_ANALYTICS_FUNCTIONAL";
      case SALEFORCE_ADVERTISING: return "SALEFORCE_ADVERTISING";
      case APPSFLYER_ADS_PERSONALIZATION: return "APPSFLYER_ADS_PERSONALIZATION";
      case APPSFLYER_DATA_USAGE: return "APPSFLYER_DATA_USAGE";
      case TEST_GOOGLE_ADS_PERSONALIZATION_ADVERTISING: return "TEST_GOOGLE_ADS_PERSONALIZATION_ADVERTISING";
      case NULL: return "NULL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above. Matching is exact and case-sensitive, and an unlisted value
  // throws, which fails the whole read.
  private CookieSlug __CookieSlug_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "GA_ANALYTICS": return CookieSlug.GA_ANALYTICS;
      case "GOOGLE_ADS_PERSONALIZATION_ADVERTISING": return CookieSlug.GOOGLE_ADS_PERSONALIZATION_ADVERTISING;
      case "GOOGLE_ADS_ADVERTISING": return CookieSlug.GOOGLE_ADS_ADVERTISING;
      case "GOOGLE_TAG_MANAGER_FUNCTIONAL": return CookieSlug.GOOGLE_TAG_MANAGER_FUNCTIONAL;
      case "AWS_WAF_FUNCTIONAL": return CookieSlug.AWS_WAF_FUNCTIONAL;
      case "FACEBOOK_ADVERTISING": return CookieSlug.FACEBOOK_ADVERTISING;
      case "FIREBASE_ANALYTICS": return CookieSlug.FIREBASE_ANALYTICS;
      case "GEMIUS_ADVERTISING": return CookieSlug.GEMIUS_ADVERTISING;
      case "HOTJAR_ANALYTICS": return CookieSlug.HOTJAR_ANALYTICS;
      case "PDR_FUNCTIONAL": return CookieSlug.PDR_FUNCTIONAL;
      case "RTB_HOUSE_ADVERTISING": return CookieSlug.RTB_HOUSE_ADVERTISING;
      case "SALESFORCE_CHAT_AGENT_FUNCTIONAL": return CookieSlug.SALESFORCE_CHAT_AGENT_FUNCTIONAL;
      case "GOOGLE_MAPS_API_FUNCTIONAL": return CookieSlug.GOOGLE_MAPS_API_FUNCTIONAL;
      case "GOOGLE_ANALYTICS_FUNCTIONAL": return CookieSlug.GOOGLE_ANALYTICS_FUNCTIONAL;
      case "SALEFORCE_ADVERTISING": return CookieSlug.SALEFORCE_ADVERTISING;
      case "APPSFLYER_ADS_PERSONALIZATION": return CookieSlug.APPSFLYER_ADS_PERSONALIZATION;
      case "APPSFLYER_DATA_USAGE": return CookieSlug.APPSFLYER_DATA_USAGE;
      case "TEST_GOOGLE_ADS_PERSONALIZATION_ADVERTISING": return CookieSlug.TEST_GOOGLE_ADS_PERSONALIZATION_ADVERTISING;
      // The text NULL maps to the NULL constant; this is the value loadDefinitions filters out.
      case "NULL": return CookieSlug.NULL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}

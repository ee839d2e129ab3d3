/*
 * Implements the registrationNumber DAO on Room. Four list-of-string fields pass through
 * DBConverters: they become text when bound into a statement and lists again when read. The
 * constructor builds the insert, delete, update and delete-all statements once, and each
 * suspending write runs one of them in its own transaction through CoroutinesRoom.execute. Inserts
 * turn an id of 0 into a generated key. getRegistrationNumber exposes only the first row as a
 * Flow, which emits null when the table is empty.
 */
package ro.pelvibex.app.data.sources.local.dao;

import android.database.Cursor;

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

import ro.pelvibex.app.data.models.local.RegistrationNumber;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Persists the registration number options in the registrationNumber table. Each list is
 * stored as JSON text through DBConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistrationNumberDao_Impl implements RegistrationNumberDao {
  // The transactions and the table observation in getRegistrationNumber all go through this
  // database.
  private final RoomDatabase __db;

  // Used by all four insert methods, so each of them replaces a row with the same key and
  // generates a key for id 0.
  private final EntityInsertionAdapter<RegistrationNumber> __insertionAdapterOfRegistrationNumber;

  // Converters are created here rather than supplied from outside, so getRequiredConverters
  // lists none.
  private final DBConverters __dBConverters = new DBConverters();

  // Binds only the id, so the list columns play no part in deleting.
  private final EntityDeletionOrUpdateAdapter<RegistrationNumber> __deletionAdapterOfRegistrationNumber;

  private final EntityDeletionOrUpdateAdapter<RegistrationNumber> __updateAdapterOfRegistrationNumber;

  // Lent out per call. deleteAll releases it in a finally block so that later calls can acquire it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegistrationNumberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistrationNumber = new EntityInsertionAdapter<RegistrationNumber>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite hands out the next AUTOINCREMENT id;
        // any other id is stored as given.
        return "INSERT OR REPLACE INTO `registrationNumber` (`id`,`indicatives`,`provinceCodes`,`years`,`country`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RegistrationNumber value) {
        // Example: an item with id 0 binds 0, nullif yields NULL and the row gets a new key. An
        // item with id 5 replaces any row keyed 5.
        stmt.bindLong(1, value.getId());
        // Each list goes through the converter before binding. If the converter returns null, the
        // column is stored as SQL NULL, not as text.
        final String _tmp = __dBConverters.listOfStringsToString(value.getIndicatives());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Positions 2 to 5 must match the column order indicatives, provinceCodes, years, country
        // in createQuery.
        final String _tmp_1 = __dBConverters.listOfStringsToString(value.getProvinceCodes());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dBConverters.listOfStringsToString(value.getYears());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // country is a list of strings like the other three fields, not a single value.
        final String _tmp_3 = __dBConverters.listOfStringsToString(value.getCountry());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfRegistrationNumber = new EntityDeletionOrUpdateAdapter<RegistrationNumber>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `registrationNumber` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RegistrationNumber value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRegistrationNumber = new EntityDeletionOrUpdateAdapter<RegistrationNumber>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `registrationNumber` SET `id` = ?,`indicatives` = ?,`provinceCodes` = ?,`years` = ?,`country` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RegistrationNumber value) {
        // The update binds the id as it is, without nullif. An item with id 0 therefore matches
        // only a row whose id is 0.
        stmt.bindLong(1, value.getId());
        final String _tmp = __dBConverters.listOfStringsToString(value.getIndicatives());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dBConverters.listOfStringsToString(value.getProvinceCodes());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dBConverters.listOfStringsToString(value.getYears());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dBConverters.listOfStringsToString(value.getCountry());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The WHERE key at position 6 is the same id as position 1, so an update rewrites the four
        // list columns but never the key.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM registrationNumber";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final RegistrationNumber[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegistrationNumber.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same statement and transaction as insertItems, taking a List. An empty list commits without
  // writing anything.
  @Override
  public Object insertAll(final List<? extends RegistrationNumber> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegistrationNumber.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the row id of the written row. For an item with id 0, this is the only place the
  // caller sees the row that received the generated key.
  @Override
  public Object insertItem(final RegistrationNumber item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfRegistrationNumber.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final RegistrationNumber item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRegistrationNumber.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the items one by one inside one transaction. Ids that match no row are skipped without
  // error.
  @Override
  public Object deleteItems(final RegistrationNumber[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRegistrationNumber.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final RegistrationNumber[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRegistrationNumber.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removing every row makes getRegistrationNumber collectors receive null on their next emission.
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
  public Flow<RegistrationNumber> getRegistrationNumber() {
    final String _sql = "SELECT * FROM registrationNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to registrationNumber and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"registrationNumber"}, new Callable<RegistrationNumber>() {
      @Override
      public RegistrationNumber call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndicatives = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatives");
          final int _cursorIndexOfProvinceCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCodes");
          final int _cursorIndexOfYears = CursorUtil.getColumnIndexOrThrow(_cursor, "years");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final RegistrationNumber _result;
          // Only the first row is read. If the table holds several rows, the rest never reach
          // collectors, and which row comes first is not fixed by any ORDER BY.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpIndicatives;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIndicatives)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIndicatives);
            }
            // A NULL column reaches the converter as null, so the converter decides what an absent
            // list becomes.
            _tmpIndicatives = __dBConverters.stringToListOfStrings(_tmp);
            final List<String> _tmpProvinceCodes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProvinceCodes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProvinceCodes);
            }
            _tmpProvinceCodes = __dBConverters.stringToListOfStrings(_tmp_1);
            final List<String> _tmpYears;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfYears)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfYears);
            }
            _tmpYears = __dBConverters.stringToListOfStrings(_tmp_2);
            final List<String> _tmpCountry;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCountry);
            }
            _tmpCountry = __dBConverters.stringToListOfStrings(_tmp_3);
            // The constructor takes the fields in the table's column order: id, then the four
            // lists.
            _result = new RegistrationNumber(_tmpId,_tmpIndicatives,_tmpProvinceCodes,_tmpYears,_tmpCountry);
          } else {
            _result = null;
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

  // DBConverters is instantiated directly in this class, so there is no converter for callers to
  // supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

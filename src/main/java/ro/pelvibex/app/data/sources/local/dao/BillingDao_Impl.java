/*
 * Maps Billing objects to and from the billings table of a Room database, exposing them as
 * suspending calls, one blocking insert and a Flow. The constructor builds five reusable
 * statements over the shared RoomDatabase: an upsert insert, a delete and an update keyed by id,
 * and two fixed deletes. Each write opens a transaction on that database, runs one of these
 * statements, marks success and ends the transaction in a finally block, so a thrown error rolls
 * the write back. Reads run a SELECT through a pooled RoomSQLiteQuery and turn each cursor row
 * into a Billing, with nullable text columns and an integer flag.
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

import ro.pelvibex.app.data.models.local.Billing;

/**
 * Persists Billing rows in the billings table. Writes run in their own transaction;
 * findById returns null when the id is absent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDao_Impl implements BillingDao {
  // The one database that every statement, transaction and query below runs against; the adapters
  // and shared statements are built over it in the constructor and stay tied to it.
  private final RoomDatabase __db;

  // Builds and binds the upsert statement. All four insert methods go through it, so a change to
  // its column list or binding affects each of them at once.
  private final EntityInsertionAdapter<Billing> __insertionAdapterOfBilling;

  // Removes rows matched by id alone; handleMultiple runs it once per item in the array it is
  // given.
  private final EntityDeletionOrUpdateAdapter<Billing> __deletionAdapterOfBilling;

  // Rewrites a whole row found by id; it binds sixteen values, the fifteen columns and then the
  // key again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Billing> __updateAdapterOfBilling;

  // Reused DELETE by id. Each use must acquire it and then release it, so the next call gets the
  // same statement back instead of a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBillingById;

  // Reused DELETE with no WHERE clause, which clears the whole table in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // No SQL runs here; each adapter and shared statement only holds its query text and binding, and
  // the methods below use them later inside their own transactions.
  public BillingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBilling = new EntityInsertionAdapter<Billing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `billings` (`id`,`companyName`,`vatCountryCode`,`vatNumber`,`registrationNumberIndicative`,`registrationNumberProvinceCode`,`registrationNumberCode`,`registrationNumberYear`,`bankName`,`bankIban`,`province`,`provinceCode`,`city`,`streetAddress`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fifteen placeholders in the column order of createQuery. Each text field binds
      // NULL when the getter returns null and the string otherwise, so a field left null reads
      // back as null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Billing value) {
        // The id is bound exactly as given; with a plain ? in the VALUES list the statement never
        // chooses a new key, so an item keeps the id the caller set.
        stmt.bindLong(1, value.getId());
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getVatCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVatCountryCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVatNumber());
        }
        if (value.getRegistrationNumberIndicative() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegistrationNumberIndicative());
        }
        if (value.getRegistrationNumberProvinceCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegistrationNumberProvinceCode());
        }
        if (value.getRegistrationNumberCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegistrationNumberCode());
        }
        if (value.getRegistrationNumberYear() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistrationNumberYear());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBankName());
        }
        if (value.getBankIban() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBankIban());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvince());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStreetAddress());
        }
        // The boolean is stored as the integer 1 for true and 0 for false.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    // Deletion handler used only by deleteItems.
    this.__deletionAdapterOfBilling = new EntityDeletionOrUpdateAdapter<Billing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `billings` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Billing value) {
        // Position 1 is the sole placeholder in the DELETE, so nothing but the key reaches the
        // database.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update handler used only by updateItems. OR ABORT makes a constraint failure stop the
    // statement with an error, which leaves call through the finally block without
    // setTransactionSuccessful, so the whole batch is rolled back.
    this.__updateAdapterOfBilling = new EntityDeletionOrUpdateAdapter<Billing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `billings` SET `id` = ?,`companyName` = ?,`vatCountryCode` = ?,`vatNumber` = ?,`registrationNumberIndicative` = ?,`registrationNumberProvinceCode` = ?,`registrationNumberCode` = ?,`registrationNumberYear` = ?,`bankName` = ?,`bankIban` = ?,`province` = ?,`provinceCode` = ?,`city` = ?,`streetAddress` = ?,`isDefault` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Billing value) {
        // Positions 1 to 15 repeat the insert binding exactly, so a new column must be added to
        // both bind methods at the same position.
        stmt.bindLong(1, value.getId());
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getVatCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVatCountryCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVatNumber());
        }
        if (value.getRegistrationNumberIndicative() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegistrationNumberIndicative());
        }
        if (value.getRegistrationNumberProvinceCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegistrationNumberProvinceCode());
        }
        if (value.getRegistrationNumberCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegistrationNumberCode());
        }
        if (value.getRegistrationNumberYear() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistrationNumberYear());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBankName());
        }
        if (value.getBankIban() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBankIban());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvince());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStreetAddress());
        }
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // Position 16 is the WHERE key and takes the same id as position 1. For an item with id 7,
        // both positions bind 7, so the row keeps key 7; an update can never move a row to another
        // key, and an item whose id has no row simply matches nothing.
        stmt.bindLong(16, value.getId());
      }
    };
    // Shared statement for deleteBillingById; its single placeholder is bound per call after
    // acquire.
    this.__preparedStmtOfDeleteBillingById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM billings WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for deleteAll; it has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM billings";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final Billing[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Every write keeps this order: begin, write, setTransactionSuccessful, then
        // endTransaction in finally. If the write throws, success is never marked and
        // endTransaction rolls the transaction back; the true flag passed to execute above runs
        // the callable on the database's transaction dispatcher.
        __db.beginTransaction();
        try {
          // An empty array binds nothing, and the transaction commits with no change.
          __insertionAdapterOfBilling.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same write as insertItems but over a List. Items are written in list order, so duplicates
  // resolve to the last one: a list holding A with id 3 and then B with id 3 leaves only B in the
  // table, since each OR REPLACE overwrites the row before it.
  @Override
  public Object insertAll(final List<? extends Billing> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBilling.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends until the transaction commits and then resumes with the row id produced by
  // insertAndReturnId.
  @Override
  public Object insertItem(final Billing item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfBilling.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final Billing item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returned here as a primitive long, while insertItem boxes the same value for its
      // continuation.
      final long _result = __insertionAdapterOfBilling.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row of each item by id in one transaction; an item whose id has no row is passed
  // over without error.
  @Override
  public Object deleteItems(final Billing[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows it removed; that count is dropped, so
          // callers cannot tell how many items matched.
          __deletionAdapterOfBilling.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final Billing[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count returned by handleMultiple is discarded as well, so an update
          // that matched no row still completes normally.
          __updateAdapterOfBilling.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same body as insertAll, only typed to take a List of Billing; both run the one shared upsert
  // adapter and so behave the same.
  @Override
  public Object insertAllIntoBilling(final List<Billing> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBilling.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertAll(final List<Billing> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BillingDao.DefaultImpls.deleteAndInsertAll(BillingDao_Impl.this, list, __cont), continuation);
  }

  // Deletes at most the rows keyed id; an id with no row changes nothing and raises no error.
  @Override
  public Object deleteBillingById(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally releases the statement even when the delete throws, so the next call
        // can take the same prepared statement back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillingById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens; binding only fills the placeholder and
        // does not touch the table.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed; the value is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBillingById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears every row in one statement and one transaction; on an empty table it succeeds with no
  // change. After it commits, collectors of getBillings get an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // No arguments are bound, because the statement has no placeholders; release in the outer
        // finally still returns it for reuse.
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

  // Returns a cold Flow: nothing runs until it is collected, then the query runs once and again
  // after each change to billings, emitting an empty list, never null, when the table has no rows.
  @Override
  public Flow<List<Billing>> getBillings() {
    final String _sql = "SELECT * FROM billings";
    // Zero bind arguments. The query object is acquired once per getBillings call and shared by
    // every run of the Flow, which is why call never releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to billings and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"billings"}, new Callable<List<Billing>>() {
      @Override
      @NonNull
      public List<Billing> call() throws Exception {
        // The cursor is closed in the finally block on every path, including an error from the
        // column lookups below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not per row; a column missing from
          // the result makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfVatCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vatCountryCode");
          final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
          final int _cursorIndexOfRegistrationNumberIndicative = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberIndicative");
          final int _cursorIndexOfRegistrationNumberProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberProvinceCode");
          final int _cursorIndexOfRegistrationNumberCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberCode");
          final int _cursorIndexOfRegistrationNumberYear = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberYear");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankIban = CursorUtil.getColumnIndexOrThrow(_cursor, "bankIban");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          // getCount presizes the list to the number of rows; with no rows the loop never runs and
          // the empty list is returned.
          final List<Billing> _result = new ArrayList<Billing>(_cursor.getCount());
          // Each row becomes one Billing; every text column is tested with isNull first, so a NULL
          // column becomes a null field rather than reaching getString.
          while(_cursor.moveToNext()) {
            final Billing _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpVatCountryCode;
            if (_cursor.isNull(_cursorIndexOfVatCountryCode)) {
              _tmpVatCountryCode = null;
            } else {
              _tmpVatCountryCode = _cursor.getString(_cursorIndexOfVatCountryCode);
            }
            final String _tmpVatNumber;
            if (_cursor.isNull(_cursorIndexOfVatNumber)) {
              _tmpVatNumber = null;
            } else {
              _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
            }
            final String _tmpRegistrationNumberIndicative;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberIndicative)) {
              _tmpRegistrationNumberIndicative = null;
            } else {
              _tmpRegistrationNumberIndicative = _cursor.getString(_cursorIndexOfRegistrationNumberIndicative);
            }
            final String _tmpRegistrationNumberProvinceCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberProvinceCode)) {
              _tmpRegistrationNumberProvinceCode = null;
            } else {
              _tmpRegistrationNumberProvinceCode = _cursor.getString(_cursorIndexOfRegistrationNumberProvinceCode);
            }
            final String _tmpRegistrationNumberCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberCode)) {
              _tmpRegistrationNumberCode = null;
            } else {
              _tmpRegistrationNumberCode = _cursor.getString(_cursorIndexOfRegistrationNumberCode);
            }
            final String _tmpRegistrationNumberYear;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberYear)) {
              _tmpRegistrationNumberYear = null;
            } else {
              _tmpRegistrationNumberYear = _cursor.getString(_cursorIndexOfRegistrationNumberYear);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBankIban;
            if (_cursor.isNull(_cursorIndexOfBankIban)) {
              _tmpBankIban = null;
            } else {
              _tmpBankIban = _cursor.getString(_cursorIndexOfBankIban);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpProvinceCode;
            if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
              _tmpProvinceCode = null;
            } else {
              _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            // The flag is read as an int: 0 maps to false, and 1 or any other non-zero value maps
            // to true.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            // Arguments follow the table's column order; a change to that order must be matched
            // here, in getBillingsAsync and in findById, which each map rows the same way.
            _item = new Billing(_tmpId,_tmpCompanyName,_tmpVatCountryCode,_tmpVatNumber,_tmpRegistrationNumberIndicative,_tmpRegistrationNumberProvinceCode,_tmpRegistrationNumberCode,_tmpRegistrationNumberYear,_tmpBankName,_tmpBankIban,_tmpProvince,_tmpProvinceCode,_tmpCity,_tmpStreetAddress,_tmpIsDefault);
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

  // One-shot read of all rows: unlike getBillings it runs the query once, suspends until it
  // finishes and does not follow later writes.
  @Override
  public Object getBillingsAsync(final Continuation<? super List<Billing>> continuation) {
    final String _sql = "SELECT * FROM billings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine interrupt a query that is
    // still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction: the read runs on the query dispatcher, while writes use
    // the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Billing>>() {
      @Override
      @NonNull
      public List<Billing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfVatCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vatCountryCode");
          final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
          final int _cursorIndexOfRegistrationNumberIndicative = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberIndicative");
          final int _cursorIndexOfRegistrationNumberProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberProvinceCode");
          final int _cursorIndexOfRegistrationNumberCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberCode");
          final int _cursorIndexOfRegistrationNumberYear = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberYear");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankIban = CursorUtil.getColumnIndexOrThrow(_cursor, "bankIban");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<Billing> _result = new ArrayList<Billing>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Billing _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpVatCountryCode;
            if (_cursor.isNull(_cursorIndexOfVatCountryCode)) {
              _tmpVatCountryCode = null;
            } else {
              _tmpVatCountryCode = _cursor.getString(_cursorIndexOfVatCountryCode);
            }
            final String _tmpVatNumber;
            if (_cursor.isNull(_cursorIndexOfVatNumber)) {
              _tmpVatNumber = null;
            } else {
              _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
            }
            final String _tmpRegistrationNumberIndicative;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberIndicative)) {
              _tmpRegistrationNumberIndicative = null;
            } else {
              _tmpRegistrationNumberIndicative = _cursor.getString(_cursorIndexOfRegistrationNumberIndicative);
            }
            final String _tmpRegistrationNumberProvinceCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberProvinceCode)) {
              _tmpRegistrationNumberProvinceCode = null;
            } else {
              _tmpRegistrationNumberProvinceCode = _cursor.getString(_cursorIndexOfRegistrationNumberProvinceCode);
            }
            final String _tmpRegistrationNumberCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberCode)) {
              _tmpRegistrationNumberCode = null;
            } else {
              _tmpRegistrationNumberCode = _cursor.getString(_cursorIndexOfRegistrationNumberCode);
            }
            final String _tmpRegistrationNumberYear;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberYear)) {
              _tmpRegistrationNumberYear = null;
            } else {
              _tmpRegistrationNumberYear = _cursor.getString(_cursorIndexOfRegistrationNumberYear);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBankIban;
            if (_cursor.isNull(_cursorIndexOfBankIban)) {
              _tmpBankIban = null;
            } else {
              _tmpBankIban = _cursor.getString(_cursorIndexOfBankIban);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpProvinceCode;
            if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
              _tmpProvinceCode = null;
            } else {
              _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _item = new Billing(_tmpId,_tmpCompanyName,_tmpVatCountryCode,_tmpVatNumber,_tmpRegistrationNumberIndicative,_tmpRegistrationNumberProvinceCode,_tmpRegistrationNumberCode,_tmpRegistrationNumberYear,_tmpBankName,_tmpBankIban,_tmpProvince,_tmpProvinceCode,_tmpCity,_tmpStreetAddress,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the query is released right after its single run, because this callable, unlike
          // the one in getBillings, never runs twice.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Only the first row the cursor yields is mapped; any further rows are never read.
  @Override
  public Object findById(final long id, final Continuation<? super Billing> continuation) {
    final String _sql = "SELECT * FROM billings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable is handed to the dispatcher, so the query is ready when
    // call runs.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This call lacks @NonNull because it can return null when no row matches.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Billing>() {
      @Override
      public Billing call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfVatCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vatCountryCode");
          final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
          final int _cursorIndexOfRegistrationNumberIndicative = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberIndicative");
          final int _cursorIndexOfRegistrationNumberProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberProvinceCode");
          final int _cursorIndexOfRegistrationNumberCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberCode");
          final int _cursorIndexOfRegistrationNumberYear = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumberYear");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankIban = CursorUtil.getColumnIndexOrThrow(_cursor, "bankIban");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final Billing _result;
          // moveToFirst is false for an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpVatCountryCode;
            if (_cursor.isNull(_cursorIndexOfVatCountryCode)) {
              _tmpVatCountryCode = null;
            } else {
              _tmpVatCountryCode = _cursor.getString(_cursorIndexOfVatCountryCode);
            }
            final String _tmpVatNumber;
            if (_cursor.isNull(_cursorIndexOfVatNumber)) {
              _tmpVatNumber = null;
            } else {
              _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
            }
            final String _tmpRegistrationNumberIndicative;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberIndicative)) {
              _tmpRegistrationNumberIndicative = null;
            } else {
              _tmpRegistrationNumberIndicative = _cursor.getString(_cursorIndexOfRegistrationNumberIndicative);
            }
            final String _tmpRegistrationNumberProvinceCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberProvinceCode)) {
              _tmpRegistrationNumberProvinceCode = null;
            } else {
              _tmpRegistrationNumberProvinceCode = _cursor.getString(_cursorIndexOfRegistrationNumberProvinceCode);
            }
            final String _tmpRegistrationNumberCode;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberCode)) {
              _tmpRegistrationNumberCode = null;
            } else {
              _tmpRegistrationNumberCode = _cursor.getString(_cursorIndexOfRegistrationNumberCode);
            }
            final String _tmpRegistrationNumberYear;
            if (_cursor.isNull(_cursorIndexOfRegistrationNumberYear)) {
              _tmpRegistrationNumberYear = null;
            } else {
              _tmpRegistrationNumberYear = _cursor.getString(_cursorIndexOfRegistrationNumberYear);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBankIban;
            if (_cursor.isNull(_cursorIndexOfBankIban)) {
              _tmpBankIban = null;
            } else {
              _tmpBankIban = _cursor.getString(_cursorIndexOfBankIban);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpProvinceCode;
            if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
              _tmpProvinceCode = null;
            } else {
              _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _result = new Billing(_tmpId,_tmpCompanyName,_tmpVatCountryCode,_tmpVatNumber,_tmpRegistrationNumberIndicative,_tmpRegistrationNumberProvinceCode,_tmpRegistrationNumberCode,_tmpRegistrationNumberYear,_tmpBankName,_tmpBankIban,_tmpProvince,_tmpProvinceCode,_tmpCity,_tmpStreetAddress,_tmpIsDefault);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, also when the mapping throws, so the query object returns to its
          // pool after every lookup.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every column maps straight to a long, a String or an int, so no type
  // converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps Address objects to rows of the addresses table and back. Writes go through one insertion
 * adapter, one deletion adapter, one update adapter and two shared delete statements, and each
 * runs inside a transaction, the suspending ones on Room's coroutine executors. Reads come in two
 * kinds: Flows that re-run their query while collected, and one-shot suspending calls that run
 * once and then release their query. Every read decodes a row the same way: it finds columns by
 * name, turns NULL text into null and 0 or 1 into booleans, and builds a Geolocation from the two
 * geo columns.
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

import ro.pelvibex.app.data.models.local.Address;
import ro.pelvibex.app.data.models.local.Geolocation;

/**
 * Persists Address rows in the addresses table. Single-row reads return null when nothing
 * matches; the embedded geoLocation reads back as null when both of its columns are NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // Every transaction, statement and Flow below runs against this database. The adapters and
  // shared statements are tied to it when they are constructed.
  private final RoomDatabase __db;

  // One adapter serves insertItems, insertAll, insertItem, insertItemSync and
  // insertAllIntoAddress, so a change to its query or its bind order changes all five.
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  // Used only by deleteItems.
  private final EntityDeletionOrUpdateAdapter<Address> __deletionAdapterOfAddress;

  // Used only by updateItems; it rewrites every column of the matched row.
  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  // A shared statement keeps its compiled SQL for reuse. Each acquire must be matched by a
  // release, as the finally blocks of deleteAddressById and deleteAll do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressById;

  // Deletes every row, since it has no WHERE clause; used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter objects. Each one compiles the SQL from its createQuery when it is
  // first acquired, so an error in a query string shows up on first use, not here.
  public AddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes an Address as one row. Its column list keeps the two geo columns last, although the
    // Address constructor takes geoLocation before token.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `addresses` (`id`,`province`,`city`,`cityCode`,`streetAddress`,`contactName`,`contactPhoneNumber`,`token`,`isDefault`,`available`,`geoLocation__longitude`,`geoLocation__latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions follow the insert's column list one to one: token goes to 8, isDefault to
      // 9, available to 10, and the geo columns to 11 and 12. Reordering the list therefore means
      // renumbering every bind below.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Address value) {
        stmt.bindLong(1, value.getId());
        // Each text field binds SQL NULL when it is null and its text otherwise. The readers
        // reverse this, so null and non-null values keep their state through a write and a read.
        if (value.getProvince() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityCode());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreetAddress());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactName());
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPhoneNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        // Booleans are stored as 1 or 0, and the readers treat any non-zero value as true.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The column names join the prefix geoLocation_ to the field names behind get_longitude
        // and get_latitude, which gives geoLocation__longitude and geoLocation__latitude.
        final Geolocation _tmpGeoLocation = value.getGeoLocation();
        if (_tmpGeoLocation != null) {
          // Longitude and latitude are checked separately. A Geolocation with only one field set
          // stores that field and leaves NULL in the other column.
          if (_tmpGeoLocation.get_longitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpGeoLocation.get_longitude());
          }
          if (_tmpGeoLocation.get_latitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpGeoLocation.get_latitude());
          }
        } else {
          // A null geoLocation writes NULL to both columns, and so does a Geolocation whose two
          // fields are both null. Both cases read back as a null geoLocation.
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Deleting needs only the key, so an Address whose other fields are out of date still removes
    // the stored row that has its id.
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `addresses` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Address value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Overwrites every stored column of the row whose id matches. OR ABORT makes a constraint
    // failure throw and undo that statement.
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `addresses` SET `id` = ?,`province` = ?,`city` = ?,`cityCode` = ?,`streetAddress` = ?,`contactName` = ?,`contactPhoneNumber` = ?,`token` = ?,`isDefault` = ?,`available` = ?,`geoLocation__longitude` = ?,`geoLocation__latitude` = ? WHERE `id` = ?";
      }

      // Positions 1 to 12 mirror the insert's bind exactly, and position 13 fills the WHERE key. A
      // change to one bind method must be copied to the other.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Address value) {
        stmt.bindLong(1, value.getId());
        if (value.getProvince() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityCode());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreetAddress());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactName());
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPhoneNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        // Stored as 1 and 0, as on insert, so rows updated here are matched by
        // loadDefaultAddress's isDefault LIKE 1 just like inserted rows.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The geo columns are handled as on insert. A null geoLocation, or one with both fields
        // null, clears both columns, and a later read gives back a null geoLocation.
        final Geolocation _tmpGeoLocation = value.getGeoLocation();
        if (_tmpGeoLocation != null) {
          if (_tmpGeoLocation.get_longitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpGeoLocation.get_longitude());
          }
          if (_tmpGeoLocation.get_latitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpGeoLocation.get_latitude());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The id is bound both as the SET value and as the key. For an item with id 7 the
        // statement sets id to 7 where id is 7, so an update never moves a row to another key.
        stmt.bindLong(13, value.getId());
      }
    };
    // Removes at most one row, because id is the primary key; used only by deleteAddressById.
    this.__preparedStmtOfDeleteAddressById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addresses WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addresses";
        return _query;
      }
    };
  }

  // Suspends until the whole array is written. Passing true makes Room run the callable on its
  // transaction executor.
  @Override
  public Object insertItems(final Address[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The callable opens the transaction itself on the executor thread, because the true flag
        // above only chooses the executor. If insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // With OR REPLACE, a repeated id within one array keeps only the last item: ids 7, 8, 7
          // leave two rows, and row 7 holds the third item's fields. An empty array runs no insert
          // and commits an empty transaction.
          __insertionAdapterOfAddress.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Follows the same path as insertItems, but for a List; a failing item rolls back the whole
  // list.
  @Override
  public Object insertAll(final List<? extends Address> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are written in list order, so when an id repeats, the later item's fields are
          // the ones that stay.
          __insertionAdapterOfAddress.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes one item and suspends until the transaction has ended, then returns the new rowid as a
  // boxed Long.
  @Override
  public Object insertItem(final Address item, final Continuation<? super Long> continuation) {
    // true sends this to Room's transaction executor, so it waits behind other queued writes
    // instead of running on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The id is captured before the commit, and it is returned only after endTransaction in
        // the finally block has run.
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfAddress.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final Address item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also checks the thread, so calling this from the main thread throws
    // unless the database allows main-thread queries.
    __db.beginTransaction();
    try {
      // Uses the same insertion adapter as the suspending inserts, so OR REPLACE applies here too,
      // and the rowid comes back as a primitive long.
      final long _result = __insertionAdapterOfAddress.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends until every item's row has been deleted, all in one transaction.
  @Override
  public Object deleteItems(final Address[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes item by item and returns a row count, which is dropped here. An
          // item whose id has no row deletes nothing and raises no error.
          __deletionAdapterOfAddress.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final Address[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are applied in array order. If one throws under OR ABORT,
          // setTransactionSuccessful is skipped, and endTransaction rolls back the earlier items
          // as well.
          __updateAdapterOfAddress.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Does the same work as insertAll, but its list parameter is typed exactly as List of Address.
  @Override
  public Object insertAllIntoAddress(final List<Address> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddress.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The body gets this instance as its receiver, so any DAO calls it makes run here and join the
  // surrounding withTransaction. Flow observers see those writes only after the whole block
  // commits.
  @Override
  public Object deleteAndInsertAll(final List<Address> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AddressDao.DefaultImpls.deleteAndInsertAll(AddressDao_Impl.this, list, __cont), continuation);
  }

  // Deletes the row with this id, or nothing when no row has it; either way the call completes
  // normally.
  @Override
  public Object deleteAddressById(final long id, final Continuation<? super Unit> continuation) {
    // Runs on the transaction executor, like the adapter-based writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts, and the id is bound to
        // the only placeholder in its query.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is not returned, so callers cannot tell whether a row was
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the statement goes back for reuse even when the
          // delete or the transaction throws.
          __preparedStmtOfDeleteAddressById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the table. Collected Flows then emit an empty list from loadAddresses and null from
  // loadAddressById and loadDefaultAddress.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The query has no placeholders, so the statement is executed as acquired.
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
          // Uses the same acquire and release pairing as deleteAddressById, with no argument to
          // bind.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // The id is bound once here and stays in the statement for every re-run, so the Flow keeps
  // following that one id. It emits null for as long as no row has that id.
  @Override
  public Flow<Address> loadAddressById(final long id) {
    final String _sql = "SELECT * FROM addresses WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs the query after every write to addresses and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"addresses"}, new Callable<Address>() {
      @Override
      public Address call() throws Exception {
        // maybeCopy false leaves the cursor uncopied, and null passes no cancellation signal to
        // the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not by position, because SELECT * returns the table's
          // own column order. A renamed or missing column throws IllegalArgumentException here,
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          final Address _result;
          // Only the first row is read; LIMIT 1 already caps the result at one row.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read without a NULL check, since it is the primary key and is always bound as
            // a long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            // Any non-zero stored value reads as true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            // A Geolocation is built whenever at least one geo column holds text. A stored
            // longitude with a NULL latitude therefore gives a Geolocation whose latitude is null.
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              // Geolocation takes longitude first, then latitude.
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            // The Address constructor takes geoLocation eighth, before token, while its columns
            // sit last in the table. The arguments follow the constructor, not the column order.
            _result = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed after every run, including when building the Address throws.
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

  // Emits the whole table as a list when collection starts and again after each write to
  // addresses. An empty table emits an empty list, never null.
  @Override
  public Flow<List<Address>> loadAddresses() {
    final String _sql = "SELECT * FROM addresses";
    // Has no placeholders. The same statement object serves every re-run of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to addresses and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"addresses"}, new Callable<List<Address>>() {
      @Override
      @NonNull
      public List<Address> call() throws Exception {
        // Each run opens a fresh cursor over the table's current contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          // getCount sizes the list up front, so adding rows never has to grow it; with no rows,
          // the list starts empty.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once. With no
          // ORDER BY, the row order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final Address _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            // Follows the same two-NULL rule as the single-row readers: an item gets a null
            // geoLocation only when both geo columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            // selected is not a column, so every Address in each emission starts with selected
            // false. Choices made on an earlier list are not carried into the next one.
            _item = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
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

  // A one-shot lookup by id that suspends until the row is read and returns null when no row
  // matches. Unlike loadAddressById, it does not watch the table.
  @Override
  public Object findById(final long id, final Continuation<? super Address> continuation) {
    // Uses the same SQL as loadAddressById, but its statement is released after one run instead of
    // staying with a Flow.
    final String _sql = "SELECT * FROM addresses WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read outside a transaction, on Room's query executor rather than its
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Address>() {
      @Override
      public Address call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          final Address _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            _result = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single run, unlike the Flow statements, which are held until
          // finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Follows the default address: emits null while no row has isDefault set, and emits a new value
  // whenever a write to addresses changes the result.
  @Override
  public Flow<Address> loadDefaultAddress() {
    // There is no ORDER BY, so when more than one row has isDefault 1, SQLite chooses which one
    // LIMIT 1 keeps.
    final String _sql = "SELECT * FROM addresses WHERE isDefault LIKE 1 LIMIT 1";
    // Has no placeholders; the 1 is written into the SQL and matches the 1 that bind stores for
    // true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to addresses and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"addresses"}, new Callable<Address>() {
      @Override
      public Address call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          final Address _result;
          // moveToFirst fails on an empty table, or when no row has isDefault 1, and the Flow then
          // emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            // Built like the other single-row reads; selected starts false because it is not
            // stored.
            _result = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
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

  // A one-shot lookup of the first row whose token matches. It suspends until the read is done and
  // returns null when no row matches.
  @Override
  public Object findByToken(final String token, final Continuation<? super Address> continuation) {
    final String _sql = "SELECT * FROM addresses WHERE token LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The token is bound as text to the query's only placeholder.
    _statement.bindString(_argIndex, token);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read outside a transaction; the suspending caller resumes with the row or
    // with null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Address>() {
      @Override
      public Address call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          final Address _result;
          // With no matching token, the cursor is empty and the caller gets null. When several
          // rows share a token, the first one SQLite yields wins, since no ORDER BY fixes which.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            _result = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are both freed after the one run, whether or not a row
          // was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the whole table once and suspends until done. Unlike loadAddresses, it emits nothing
  // later.
  @Override
  public Object getAddresses(final Continuation<? super List<Address>> continuation) {
    final String _sql = "SELECT * FROM addresses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once on the query executor, not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Address>>() {
      @Override
      @NonNull
      public List<Address> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__longitude");
          final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocation__latitude");
          // Sized from getCount; with no rows, the method returns an empty list, not null.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          // Visits rows in the order SQLite yields them; with no ORDER BY, callers cannot count on
          // any particular order.
          while(_cursor.moveToNext()) {
            final Address _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_1 != 0;
            final Geolocation _tmpGeoLocation;
            // A row with only one geo column set still gets a Geolocation, with the other field
            // null.
            if (!(_cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLatitude))) {
              final String _tmp_longitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLongitude)) {
                _tmp_longitude = null;
              } else {
                _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLocationLongitude);
              }
              final String _tmp_latitude;
              if (_cursor.isNull(_cursorIndexOfGeoLocationLatitude)) {
                _tmp_latitude = null;
              } else {
                _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLocationLatitude);
              }
              _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
            }  else  {
              _tmpGeoLocation = null;
            }
            // Each row becomes a new Address in cursor order. Two calls return objects that are
            // equal but not the same instances.
            _item = new Address(_tmpId,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is freed after its one run, in the same finally block that closes the
          // cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column is a long, text, or a 0/1 integer that Room reads
  // and writes directly, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores, reads, updates and deletes PartialAddress rows in the partialAddress table of a Room
 * database. Each object's fields map to twelve columns, including the two coordinate strings of
 * its nested Geolocation. The constructor builds one insert adapter, one delete adapter and one
 * update adapter, plus two reusable DELETE statements, and every method works through these shared
 * helpers. Suspending methods hand a Callable to CoroutinesRoom.execute, which resumes the given
 * Continuation with the result. Every write runs in its own transaction, so a failure partway
 * through a batch rolls back the whole batch. Reads select one row by id and yield null when it is
 * absent, and the Flow variants re-run that query whenever Room reports a change to the table.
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

import ro.pelvibex.app.data.models.local.Geolocation;
import ro.pelvibex.app.data.models.local.PartialAddress;

/**
 * All methods share one database handle and five statement helpers built once in the constructor.
 * The SQL text and the column order in those helpers must match the partialAddress table's schema,
 * or binding and reading go to the wrong columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartialAddressDao_Impl implements PartialAddressDao {
  // The database that every helper and query runs against; it also supplies the begin, success and
  // end transaction calls that wrap each write.
  private final RoomDatabase database;

  // Insert adapter used by insertAll, insertItems, insertItem and insertItemSync. Because its SQL
  // is INSERT OR REPLACE, a row whose key already exists is replaced instead of raising a conflict
  // error.
  private final EntityInsertionAdapter<PartialAddress> insertionAdapter;

  // Deletes by the entity's id alone; no other field of the passed object affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<PartialAddress> deletionAdapter;

  // Rewrites all twelve columns of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<PartialAddress> updateAdapter;

  // One DELETE-by-id statement reused by both deleteById and deletePartialWIPAddress. Each use
  // must pair acquire with release so the compiled statement can be handed out again.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Reusable statement that empties the whole table, used only by deleteAll.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only builds the helpers and keeps the database reference; no SQL is compiled or run until a
  // method first acquires a helper.
  public PartialAddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PartialAddress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: 1 to 7 are
        // placeId through subLabel, 8 is id, 9 is additionalInfo, 10 is token, 11 is longitude and
        // 12 is latitude. Because id is bound from the object, the stored id is whatever value the
        // object carries.
        return "INSERT OR REPLACE INTO `partialAddress` (`placeId`,`province`,`city`,`streetName`,`streetNumber`,`label`,`subLabel`,`id`,`additionalInfo`,`token`,`partial_address__longitude`,`partial_address__latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable string goes through bindNull or bindString, so a null field is stored as SQL
      // NULL. The int id is always bound directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartialAddress value) {
        if (value.getPlaceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPlaceId());
        }
        if (value.getProvince() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCity());
        }
        if (value.getStreetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStreetName());
        }
        if (value.getStreetNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStreetNumber());
        }
        if (value.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLabel());
        }
        if (value.getSubLabel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSubLabel());
        }
        // The id goes at position 8 to match its place in the column list above, not at the end.
        statement.bindLong(8, value.getId());
        if (value.getAdditionalInfo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAdditionalInfo());
        }
        if (value.getToken() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getToken());
        }
        // getGeo() must return a non-null Geolocation, since its getters are called without a
        // check. Its longitude and latitude strings fill the prefixed columns 11 and 12.
        final Geolocation _tmpGeo = value.getGeo();
        if (_tmpGeo.get_longitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpGeo.get_longitude());
        }
        if (_tmpGeo.get_latitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpGeo.get_latitude());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PartialAddress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id placeholder is bound, so two objects with the same id delete the same row.
        return "DELETE FROM `partialAddress` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartialAddress value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PartialAddress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 12 set the columns in the same order as the insert, and placeholder 13
        // is the WHERE id. Both 8 and 13 take the same getId() value, so this path rewrites the id
        // column to its own value and never moves a row to a new id.
        return "UPDATE OR ABORT `partialAddress` SET `placeId` = ?,`province` = ?,`city` = ?,`streetName` = ?,`streetNumber` = ?,`label` = ?,`subLabel` = ?,`id` = ?,`additionalInfo` = ?,`token` = ?,`partial_address__longitude` = ?,`partial_address__latitude` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartialAddress value) {
        if (value.getPlaceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPlaceId());
        }
        if (value.getProvince() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCity());
        }
        if (value.getStreetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStreetName());
        }
        if (value.getStreetNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStreetNumber());
        }
        if (value.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLabel());
        }
        if (value.getSubLabel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSubLabel());
        }
        // Same value as position 13 below. For an object with id 5, the statement sets id to 5 for
        // the row where id is 5.
        statement.bindLong(8, value.getId());
        if (value.getAdditionalInfo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAdditionalInfo());
        }
        if (value.getToken() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getToken());
        }
        // The same non-null Geolocation precondition as in the insert bind applies here.
        final Geolocation _tmpGeo = value.getGeo();
        if (_tmpGeo.get_longitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpGeo.get_longitude());
        }
        if (_tmpGeo.get_latitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpGeo.get_latitude());
        }
        // Selects the target row. An object whose id has no row updates nothing and raises no
        // error.
        statement.bindLong(13, value.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes the id as a plain parameter, so a caller can delete a row without building a
        // PartialAddress.
        final String _query = "DELETE FROM partialAddress WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM partialAddress";
        return _query;
      }
    };
  }

  // Empty because every value bound or read here is a string or an int, which SQLite stores
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true flag tells Room that the Callable runs inside a transaction, so Room dispatches it
    // accordingly before resuming the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before both try blocks, so the outer finally always returns the statement, even
        // when the transaction throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The affected-row count is discarded, so an already empty table is not treated as an
            // error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            // Unit.INSTANCE stands in for a void result of the suspending call.
            return Unit.INSTANCE;
          } finally {
            // Commits only if setTransactionSuccessful was reached; on an exception the delete is
            // rolled back.
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> continuation) {
    // Follows the same acquire, transaction and release pattern as deleteAll, with one bound
    // argument.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // The id is bound to the single placeholder right after acquire, before the transaction
        // starts, and it stays bound until release.
        _stmt.bindLong(_argIndex, id);
        try {
          database.beginTransaction();
          try {
            // If no row has this id, nothing is deleted and no exception is thrown.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the same DELETE by id through the same shared statement as deleteById, so calling either
  // has identical effect on the table.
  @Override
  public Object deletePartialWIPAddress(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPartialConfirmedAddress(final int id, final Continuation<? super PartialAddress> continuation) {
    final String _sql = "SELECT * FROM partialAddress WHERE id = ? LIMIT 1";
    // Takes a pooled query sized for one argument. It is bound here on the caller's side and
    // released in the finally block after the cursor closes, so each call uses it exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is created so the query can be cancelled along with the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PartialAddress>() {
      @Override
      public PartialAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws here, which surfaces a schema mismatch instead of reading values from the wrong
          // place.
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__longitude");
          final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__latitude");
          final PartialAddress _result;
          // LIMIT 1 leaves at most one row. An empty cursor makes moveToFirst false, and the
          // result becomes null.
          if(_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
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
            final String _tmpStreetName;
            if (_cursor.isNull(_cursorIndexOfStreetName)) {
              _tmpStreetName = null;
            } else {
              _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpSubLabel;
            if (_cursor.isNull(_cursorIndexOfSubLabel)) {
              _tmpSubLabel = null;
            } else {
              _tmpSubLabel = _cursor.getString(_cursorIndexOfSubLabel);
            }
            // Both coordinate strings are read before the object is built, because the constructor
            // takes the Geolocation.
            final String _tmp_longitude;
            if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
              _tmp_longitude = null;
            } else {
              _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLongitude);
            }
            final String _tmp_latitude;
            if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
              _tmp_latitude = null;
            } else {
              _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLatitude);
            }
            // The constructor takes placeId, geo and the six address strings. id, additionalInfo
            // and token are filled afterwards through setters. For a stored row with id 7 and a
            // NULL token, the result's id is 7 and its token is null.
            final Geolocation _tmpGeo = new Geolocation(_tmp_longitude,_tmp_latitude);
            _result = new PartialAddress(_tmpPlaceId,_tmpGeo,_tmpProvince,_tmpCity,_tmpStreetName,_tmpStreetNumber,_tmpLabel,_tmpSubLabel);
            // The id column is read as an int, matching the int id bound on writes.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            _result.setAdditionalInfo(_tmpAdditionalInfo);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query is returned to the pool, so _statement must
          // not be touched after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPartialWIPAddress(final int id, final Continuation<? super PartialAddress> continuation) {
    final String _sql = "SELECT * FROM partialAddress WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PartialAddress>() {
      @Override
      public PartialAddress call() throws Exception {
        // Like the other one-shot read, the cursor is read in place rather than copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__longitude");
          final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__latitude");
          final PartialAddress _result;
          // No row for the id gives a null result rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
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
            final String _tmpStreetName;
            if (_cursor.isNull(_cursorIndexOfStreetName)) {
              _tmpStreetName = null;
            } else {
              _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpSubLabel;
            if (_cursor.isNull(_cursorIndexOfSubLabel)) {
              _tmpSubLabel = null;
            } else {
              _tmpSubLabel = _cursor.getString(_cursorIndexOfSubLabel);
            }
            final String _tmp_longitude;
            if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
              _tmp_longitude = null;
            } else {
              _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLongitude);
            }
            final String _tmp_latitude;
            if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
              _tmp_latitude = null;
            } else {
              _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLatitude);
            }
            // The two coordinate strings become one Geolocation, mirroring how the insert splits
            // it into columns 11 and 12.
            final Geolocation _tmpGeo = new Geolocation(_tmp_longitude,_tmp_latitude);
            _result = new PartialAddress(_tmpPlaceId,_tmpGeo,_tmpProvince,_tmpCity,_tmpStreetName,_tmpStreetNumber,_tmpLabel,_tmpSubLabel);
            // The id, additionalInfo and token fields are set after construction because the
            // constructor does not take them.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            _result.setAdditionalInfo(_tmpAdditionalInfo);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releasing the query here means each call to this method acquires a fresh one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends PartialAddress> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds and runs INSERT OR REPLACE once per item, in list order. A later item with an
          // already used id replaces the row written earlier.
          insertionAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<PartialAddress> loadPartialConfirmedAddress(final int id) {
    final String _sql = "SELECT * FROM partialAddress WHERE id = ? LIMIT 1";
    // The query is acquired and bound once, when the Flow is built, and reused for every re-query.
    // For that reason call() does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The observed table list holds only partialAddress. A write to any row of it, even one with
    // another id, triggers a re-query and a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"partialAddress"}, new Callable<PartialAddress>() {
      @Override
      public PartialAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__longitude");
          final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__latitude");
          final PartialAddress _result;
          // A row deleted while the Flow is being collected makes the next emission null.
          if(_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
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
            final String _tmpStreetName;
            if (_cursor.isNull(_cursorIndexOfStreetName)) {
              _tmpStreetName = null;
            } else {
              _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpSubLabel;
            if (_cursor.isNull(_cursorIndexOfSubLabel)) {
              _tmpSubLabel = null;
            } else {
              _tmpSubLabel = _cursor.getString(_cursorIndexOfSubLabel);
            }
            final String _tmp_longitude;
            if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
              _tmp_longitude = null;
            } else {
              _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLongitude);
            }
            final String _tmp_latitude;
            if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
              _tmp_latitude = null;
            } else {
              _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLatitude);
            }
            final Geolocation _tmpGeo = new Geolocation(_tmp_longitude,_tmp_latitude);
            _result = new PartialAddress(_tmpPlaceId,_tmpGeo,_tmpProvince,_tmpCity,_tmpStreetName,_tmpStreetNumber,_tmpLabel,_tmpSubLabel);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            _result.setAdditionalInfo(_tmpAdditionalInfo);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the bound query stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this Callable is finalized, that is, after
      // nothing references the Flow's Callable any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PartialAddress> loadPartialWIPAddress(final int id) {
    final String _sql = "SELECT * FROM partialAddress WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Also observes only partialAddress, so any write to that table re-runs this query.
    return CoroutinesRoom.createFlow(database, false, new String[]{"partialAddress"}, new Callable<PartialAddress>() {
      @Override
      public PartialAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__longitude");
          final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "partial_address__latitude");
          final PartialAddress _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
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
            final String _tmpStreetName;
            if (_cursor.isNull(_cursorIndexOfStreetName)) {
              _tmpStreetName = null;
            } else {
              _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpSubLabel;
            if (_cursor.isNull(_cursorIndexOfSubLabel)) {
              _tmpSubLabel = null;
            } else {
              _tmpSubLabel = _cursor.getString(_cursorIndexOfSubLabel);
            }
            final String _tmp_longitude;
            if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
              _tmp_longitude = null;
            } else {
              _tmp_longitude = _cursor.getString(_cursorIndexOfGeoLongitude);
            }
            final String _tmp_latitude;
            if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
              _tmp_latitude = null;
            } else {
              _tmp_latitude = _cursor.getString(_cursorIndexOfGeoLatitude);
            }
            final Geolocation _tmpGeo = new Geolocation(_tmp_longitude,_tmp_latitude);
            _result = new PartialAddress(_tmpPlaceId,_tmpGeo,_tmpProvince,_tmpCity,_tmpStreetName,_tmpStreetNumber,_tmpLabel,_tmpSubLabel);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            _result.setAdditionalInfo(_tmpAdditionalInfo);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, while the query object is kept for reuse.
          _cursor.close();
        }
      }

      // Releases the query once the Callable is garbage-collected, as in
      // loadPartialConfirmedAddress.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteItems(final PartialAddress[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds each item's id and runs the delete once per item. The total deleted count it
          // returns is discarded.
          deletionAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertItem(final PartialAddress address, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With INSERT OR REPLACE, inserting an object whose id already exists replaces that row
          // and still returns a row id.
          Long _result = insertionAdapter.insertAndReturnId(address);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final PartialAddress address) {
    // Throws when called inside a suspending Room transaction, where a blocking transaction on
    // this thread is not allowed.
    database.assertNotSuspendingTransaction();
    // Room's beginTransaction also checks the thread, so calling this on the main thread fails
    // unless main-thread queries are enabled.
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(address);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertItems(final PartialAddress[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Items are written in array order, so when two items share an id the later one is the
          // row that remains.
          insertionAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final PartialAddress[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT once per item. A constraint failure throws out before
          // setTransactionSuccessful, so endTransaction rolls back the updates of the earlier
          // items too.
          updateAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}

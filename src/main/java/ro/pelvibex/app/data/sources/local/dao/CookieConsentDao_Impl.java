/*
 * Maps CookieConsentEntity objects to rows of the cookies_consent table. Rows are keyed by slug,
 * and the two flags are stored as the integers 1 or 0. The constructor builds three statement
 * adapters and one shared DELETE. Each suspending write wraps its adapter call in a transaction
 * inside CoroutinesRoom.execute. Reads either run once and return a list, or return a Flow that
 * queries again whenever the table changes. Every slug crosses the database boundary through the
 * two private switch helpers at the end, so enum constants and stored strings must stay in step.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity;
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug;

/**
 * Persists cookie consents in the cookies_consent table. The slug is stored as the name of
 * its CookieSlug constant.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CookieConsentDao_Impl implements CookieConsentDao {
  // The database that every adapter and query in this class runs against; transactions are begun
  // and ended on it directly.
  private final RoomDatabase __db;

  // Upsert adapter shared by insertItems, insertAll, insertItem and insertItemSync.
  private final EntityInsertionAdapter<CookieConsentEntity> __insertionAdapterOfCookieConsentEntity;

  // Deletes one row per entity, matched on slug.
  private final EntityDeletionOrUpdateAdapter<CookieConsentEntity> __deletionAdapterOfCookieConsentEntity;

  // Rewrites a whole row, located by the entity's own slug.
  private final EntityDeletionOrUpdateAdapter<CookieConsentEntity> __updateAdapterOfCookieConsentEntity;

  // Reusable statement for deleteAll; each acquire must be paired with a release so the next call
  // can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the adapters; no SQL runs until a DAO method is called.
  public CookieConsentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookieConsentEntity = new EntityInsertionAdapter<CookieConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `cookies_consent` (`slug`,`isAccepted`,`isNew`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieConsentEntity value) {
        // The slug is written as the constant's name, so CookieSlug.NULL is stored as the text
        // NULL. A null slug fails inside the helper before any SQL runs, because switching on a
        // null enum throws NullPointerException.
        stmt.bindString(1, __CookieSlug_enumToString(value.getSlug()));
        // Booleans are bound as 1 or 0 because SQLite has no boolean type; the readers below turn
        // any nonzero value back into true.
        final int _tmp = value.isAccepted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__deletionAdapterOfCookieConsentEntity = new EntityDeletionOrUpdateAdapter<CookieConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `cookies_consent` WHERE `slug` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieConsentEntity value) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        stmt.bindString(1, __CookieSlug_enumToString(value.getSlug()));
      }
    };
    this.__updateAdapterOfCookieConsentEntity = new EntityDeletionOrUpdateAdapter<CookieConsentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `cookies_consent` SET `slug` = ?,`isAccepted` = ?,`isNew` = ? WHERE `slug` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CookieConsentEntity value) {
        // Positions 1 and 4 both receive the same slug, so an update never moves a row to a new
        // key; it only rewrites the two flags.
        stmt.bindString(1, __CookieSlug_enumToString(value.getSlug()));
        final int _tmp = value.isAccepted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindString(4, __CookieSlug_enumToString(value.getSlug()));
      }
    };
    // One object serves every deleteAll call; acquire hands out its compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cookies_consent";
        return _query;
      }
    };
  }

  // Suspends the caller. The callable still opens its own transaction, so every item in the array
  // commits as one unit.
  @Override
  public Object insertItems(final CookieConsentEntity[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR REPLACE, two entities with the same slug in one array leave only the later
          // one: inserting X accepted and then X rejected stores X rejected.
          __insertionAdapterOfCookieConsentEntity.insert(items);
          // Marking success before endTransaction is what makes it commit; an exception skips this
          // line, and endTransaction then rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like insertItems but takes a List; an empty list opens and commits an empty transaction.
  @Override
  public Object insertAll(final List<? extends CookieConsentEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookieConsentEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the rowid as a Long; the slug key is already in item, so callers do not need the id to
  // find the row again.
  @Override
  public Object insertItem(final CookieConsentEntity item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfCookieConsentEntity.insertAndReturnId(item);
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
  public long insertItemSync(final CookieConsentEntity item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCookieConsentEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity issues one DELETE by slug; an entity whose slug has no row is passed over without
  // error, and the whole batch commits or rolls back together.
  @Override
  public Object deleteItems(final CookieConsentEntity[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCookieConsentEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // With UPDATE OR ABORT, a constraint failure throws. setTransactionSuccessful is then never
  // reached, so the updates already made for earlier items in the array are rolled back too.
  @Override
  public Object updateItems(final CookieConsentEntity[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCookieConsentEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears every consent row with one statement; collectors of loadCookies and loadNewCookies then
  // receive an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally,
        // after endTransaction, so it goes back to the shared holder even if the delete throws.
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

  // One-shot read of every row. The order is not fixed, because the query has no ORDER BY.
  @Override
  public Object getAllCookies(final Continuation<? super List<CookieConsentEntity>> continuation) {
    final String _sql = "SELECT * FROM cookies_consent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CookieConsentEntity>>() {
      @Override
      @NonNull
      public List<CookieConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          // Sized to the row count so the list does not have to grow; zero rows give an empty
          // list, never null.
          final List<CookieConsentEntity> _result = new ArrayList<CookieConsentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieConsentEntity _item;
            final CookieSlug _tmpSlug;
            // A stored slug that the helper does not list makes the whole read throw; the row is
            // not skipped.
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final boolean _tmpIsAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccepted);
            // Any nonzero integer reads as true: a stored 1 or 2 gives true, and 0 gives false.
            _tmpIsAccepted = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item = new CookieConsentEntity(_tmpSlug,_tmpIsAccepted,_tmpIsNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a throw
          // from the slug conversion; the query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Queries only once collected; each emission is a fresh list built the same way as in
  // getAllCookies.
  @Override
  public Flow<List<CookieConsentEntity>> loadCookies() {
    final String _sql = "SELECT * FROM cookies_consent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to cookies_consent and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cookies_consent"}, new Callable<List<CookieConsentEntity>>() {
      @Override
      @NonNull
      public List<CookieConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<CookieConsentEntity> _result = new ArrayList<CookieConsentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieConsentEntity _item;
            final CookieSlug _tmpSlug;
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final boolean _tmpIsAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccepted);
            _tmpIsAccepted = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item = new CookieConsentEntity(_tmpSlug,_tmpIsAccepted,_tmpIsNew);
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

  // Matches only rows whose isNew column equals 1, which are the rows written with isNew true,
  // since bind stores true as 1.
  @Override
  public Object getNewCookies(final Continuation<? super List<CookieConsentEntity>> continuation) {
    final String _sql = "SELECT * FROM cookies_consent WHERE isNew = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CookieConsentEntity>>() {
      @Override
      @NonNull
      public List<CookieConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<CookieConsentEntity> _result = new ArrayList<CookieConsentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieConsentEntity _item;
            final CookieSlug _tmpSlug;
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final boolean _tmpIsAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccepted);
            _tmpIsAccepted = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item = new CookieConsentEntity(_tmpSlug,_tmpIsAccepted,_tmpIsNew);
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

  // Observable form of getNewCookies: after a write sets isNew to false on a row, the next
  // emission no longer contains it.
  @Override
  public Flow<List<CookieConsentEntity>> loadNewCookies() {
    final String _sql = "SELECT * FROM cookies_consent WHERE isNew = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to cookies_consent and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cookies_consent"}, new Callable<List<CookieConsentEntity>>() {
      @Override
      @NonNull
      public List<CookieConsentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final List<CookieConsentEntity> _result = new ArrayList<CookieConsentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookieConsentEntity _item;
            final CookieSlug _tmpSlug;
            _tmpSlug = __CookieSlug_stringToEnum(_cursor.getString(_cursorIndexOfSlug));
            final boolean _tmpIsAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAccepted);
            _tmpIsAccepted = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item = new CookieConsentEntity(_tmpSlug,_tmpIsAccepted,_tmpIsNew);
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

  // The list is empty because slug conversion is done by the two private helpers below, not by
  // separate converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant maps to its own name. A CookieSlug constant missing from this switch reaches
  // default, so any write of it throws IllegalArgumentException.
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

  // Inverse of the helper above. Matching is exact and case-sensitive, so a stored value that
  // differs only in case throws.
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
      // The text NULL maps to the NULL constant; here it is an ordinary string, not an SQL null.
      case "NULL": return CookieSlug.NULL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}

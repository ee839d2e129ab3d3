/*
 * Implements the announcement DAO on Room by mapping AnnouncementEntity objects to and from the
 * eight columns of the `announcement` table. The constructor builds three statement adapters for
 * insert, delete and update once, and every write method reuses them against the shared database.
 * Each write runs inside its own transaction, mostly through CoroutinesRoom so callers suspend.
 * The single read maps one cursor row back into an entity. Bind positions and cursor columns all
 * follow the same fixed column order.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.pelvibex.app.data.models.local.AnnouncementEntity;

/**
 * Persists the announcement bar in the announcement table; reads return the first row or null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDao_Impl implements AnnouncementDao {
  // The one database every adapter, transaction and query in this class runs against; it is set
  // once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Shared by insertItems, insertAll, insertItem and insertItemSync, so a change to its SQL or
  // binding affects all four write paths at once.
  private final EntityInsertionAdapter<AnnouncementEntity> __insertionAdapterOfAnnouncementEntity;

  // Used only by deleteItems.
  private final EntityDeletionOrUpdateAdapter<AnnouncementEntity> __deletionAdapterOfAnnouncementEntity;

  // Used only by updateItems.
  private final EntityDeletionOrUpdateAdapter<AnnouncementEntity> __updateAdapterOfAnnouncementEntity;

  // Builds the three adapters over the given database, so the instance is usable as soon as it is
  // constructed and needs no further setup before the first call.
  public AnnouncementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncementEntity = new EntityInsertionAdapter<AnnouncementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `announcement` (`id`,`announcement`,`icon`,`title`,`bgColor`,`titleColor`,`barColor`,`link`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AnnouncementEntity value) {
        stmt.bindLong(1, value.getId());
        // The id is bound as a long with no null check, while each text column below becomes SQL
        // NULL when its getter returns null; getAnnouncement maps NULL back to null, so a null
        // field reads back unchanged.
        if (value.getAnnouncement() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnnouncement());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgColor());
        }
        if (value.getTitleColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitleColor());
        }
        if (value.getBarColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarColor());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
      }
    };
    this.__deletionAdapterOfAnnouncementEntity = new EntityDeletionOrUpdateAdapter<AnnouncementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `announcement` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AnnouncementEntity value) {
        // Only the key is bound, filling the single placeholder of the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAnnouncementEntity = new EntityDeletionOrUpdateAdapter<AnnouncementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `announcement` SET `id` = ?,`announcement` = ?,`icon` = ?,`title` = ?,`bgColor` = ?,`titleColor` = ?,`barColor` = ?,`link` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AnnouncementEntity value) {
        // Positions 1 to 8 are bound exactly as in the insertion adapter, one per SET column.
        stmt.bindLong(1, value.getId());
        if (value.getAnnouncement() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnnouncement());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgColor());
        }
        if (value.getTitleColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitleColor());
        }
        if (value.getBarColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarColor());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        // Position 9 fills the WHERE key with the same id that position 1 writes into `id`, so an
        // update never moves a row to a different key; the item's id both chooses the row and
        // keeps it unchanged.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public Object insertItems(final AnnouncementEntity[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the transaction back; the exception then reaches the caller through
        // the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnnouncementEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Does the same as insertItems but takes a List; an empty list writes no row and still commits
  // an empty transaction.
  @Override
  public Object insertAll(final List<? extends AnnouncementEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnnouncementEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending single insert that hands the caller the new row's rowid, boxed as a Long.
  @Override
  public Object insertItem(final AnnouncementEntity item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfAnnouncementEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Does the same write as insertItem, but returns a primitive long directly instead of resuming a
  // continuation.
  @Override
  public long insertItemSync(final AnnouncementEntity item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the finally block still ends the transaction, and the exception
      // propagates to the caller with nothing written.
      final long _result = __insertionAdapterOfAnnouncementEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key only; an item whose id matches no row is skipped silently, and the whole array
  // is removed in one transaction.
  @Override
  public Object deleteItems(final AnnouncementEntity[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each item in turn into the one DELETE statement and runs it once
          // per item.
          __deletionAdapterOfAnnouncementEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final AnnouncementEntity[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT stops on a constraint failure and throws; the finally block then ends
          // the transaction unsuccessfully, so updates already made for earlier items in the array
          // are rolled back too.
          __updateAdapterOfAnnouncementEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs outside a transaction (the false argument), and the cancellation signal lets cancelling
  // the calling coroutine stop the running query.
  @Override
  public Object getAnnouncement(final Continuation<? super AnnouncementEntity> continuation) {
    final String _sql = "SELECT * FROM announcement";
    // The query takes no bind arguments, so the statement is acquired with a count of 0; it is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnnouncementEntity>() {
      @Override
      public AnnouncementEntity call() throws Exception {
        // The SQL has no ORDER BY, so if the table holds rows with several ids, which one comes
        // first is up to SQLite and is not fixed by this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read; if a column is
          // missing from the result, this throws instead of returning a partly filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
          final int _cursorIndexOfBarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "barColor");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final AnnouncementEntity _result;
          // On an empty table moveToFirst returns false, so the method resumes with null instead
          // of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read with no isNull check; each text column below checks for NULL first,
            // so a NULL column becomes a null field rather than being read as a string.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpTitleColor;
            if (_cursor.isNull(_cursorIndexOfTitleColor)) {
              _tmpTitleColor = null;
            } else {
              _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
            }
            final String _tmpBarColor;
            if (_cursor.isNull(_cursorIndexOfBarColor)) {
              _tmpBarColor = null;
            } else {
              _tmpBarColor = _cursor.getString(_cursorIndexOfBarColor);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            // The constructor arguments follow the table's column order, id first and link last,
            // matching the order used by both write adapters.
            _result = new AnnouncementEntity(_tmpId,_tmpAnnouncement,_tmpIcon,_tmpTitle,_tmpBgColor,_tmpTitleColor,_tmpBarColor,_tmpLink);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement is released back to Room in the finally block,
          // so both happen even when index lookup or mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to a long or a String and needs no
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

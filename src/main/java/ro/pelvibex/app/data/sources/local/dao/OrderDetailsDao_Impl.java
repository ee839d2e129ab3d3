/*
 * Implements the OrderDetailsDao contract over a RoomDatabase. Each write method runs a prepared
 * adapter or statement inside a transaction, and the two read methods turn the matching row back
 * into an OrderDetail. The insert, delete and update adapters and the delete-all statement are
 * built once in the constructor and shared by every call. Their column lists, their bind positions
 * and the read mapping must therefore stay in step with each other. Suspending methods hand their
 * callable to CoroutinesRoom, which runs it on Room's executors; insertItemSync is the only
 * blocking path. The two enum helpers at the end convert the problem type in both directions and
 * must agree on its names.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.ItemSelectionGroup;
import ro.pelvibex.app.data.models.local.OrderDetail;
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum;
import ro.pelvibex.app.data.models.local.OrderReason;
import ro.pelvibex.app.data.models.local.ProductSummary;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Persists OrderDetail rows in the orderDetail table, keyed by the order's token. The problem
 * type is stored as the name of its constant; the lists go through DBConverters as JSON text, and
 * a null list is stored as NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDetailsDao_Impl implements OrderDetailsDao {
  // The database that every adapter and statement below is bound to; it also owns the transactions
  // each method opens.
  private final RoomDatabase __db;

  // Built once and reused by every insert method; its statement writes all ten columns of a row.
  private final EntityInsertionAdapter<OrderDetail> __insertionAdapterOfOrderDetail;

  // Converters are created here rather than supplied from outside, so getRequiredConverters
  // lists none.
  private final DBConverters __dBConverters = new DBConverters();

  // Used only by deleteItems; it matches rows by tokenValue alone.
  private final EntityDeletionOrUpdateAdapter<OrderDetail> __deletionAdapterOfOrderDetail;

  // Used only by updateItems; it rewrites all ten columns of the row whose tokenValue matches.
  private final EntityDeletionOrUpdateAdapter<OrderDetail> __updateAdapterOfOrderDetail;

  // Used only by deleteAll; it empties the table with one statement that takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters here; no SQL runs in the constructor, and each adapter compiles its
  // statement the first time a write needs it.
  public OrderDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Shared by insertItems, insertAll, insertItem, insertItemSync and insertIntoOrderDetails, so
    // a change to its SQL or to bind() changes all of them at once.
    this.__insertionAdapterOfOrderDetail = new EntityInsertionAdapter<OrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `orderDetail` (`tokenValue`,`orderNumber`,`items`,`type`,`itemSelectionGroups`,`itemSelectionTitle`,`itemSelectionMultiple`,`secondTypes`,`secondTypeLabel`,`itemSelectionName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 10 in the order of the column list above, and binds each null field
      // as NULL rather than as a value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OrderDetail value) {
        if (value.getTokenValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenValue());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNumber());
        }
        // The items list goes to the converter without a null check of its own; only a null result
        // from the converter is bound as NULL.
        final String _tmp = __dBConverters.productSummaryToString(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The type is stored as its constant's name, so DELIVERY is written as the text DELIVERY,
        // and the reads turn it back through the matching helper.
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __OrderProblemTypeEnum_enumToString(value.getType()));
        }
        // Unlike items, a null list here never reaches the converter and is bound as NULL
        // directly; secondTypes below follows the same rule.
        final String _tmp_1;
        if (value.getItemSelectionGroups() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dBConverters.listOfItemSelectionGroupToString(value.getItemSelectionGroups());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getItemSelectionTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemSelectionTitle());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds NULL, so
        // the column keeps all three states.
        final Integer _tmp_2;
        if (value.getItemSelectionMultiple() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getItemSelectionMultiple() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final String _tmp_3;
        if (value.getSecondTypes() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __dBConverters.listOfOrderReasonToString(value.getSecondTypes());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getSecondTypeLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondTypeLabel());
        }
        if (value.getItemSelectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemSelectionName());
        }
      }
    };
    this.__deletionAdapterOfOrderDetail = new EntityDeletionOrUpdateAdapter<OrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `orderDetail` WHERE `tokenValue` = ?";
      }

      // Only the key is bound. A null tokenValue binds NULL, and because NULL never equals
      // anything in SQL, such an item deletes no row.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OrderDetail value) {
        if (value.getTokenValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenValue());
        }
      }
    };
    // Used by updateItems; its bind takes eleven values, one more than the insert, because the key
    // is bound a second time for the WHERE clause.
    this.__updateAdapterOfOrderDetail = new EntityDeletionOrUpdateAdapter<OrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `orderDetail` SET `tokenValue` = ?,`orderNumber` = ?,`items` = ?,`type` = ?,`itemSelectionGroups` = ?,`itemSelectionTitle` = ?,`itemSelectionMultiple` = ?,`secondTypes` = ?,`secondTypeLabel` = ?,`itemSelectionName` = ? WHERE `tokenValue` = ?";
      }

      // Positions 1 to 10 mirror the insert adapter's bind, so a change to one must also be made
      // to the other and to both column lists.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OrderDetail value) {
        if (value.getTokenValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenValue());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNumber());
        }
        final String _tmp = __dBConverters.productSummaryToString(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __OrderProblemTypeEnum_enumToString(value.getType()));
        }
        final String _tmp_1;
        if (value.getItemSelectionGroups() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dBConverters.listOfItemSelectionGroupToString(value.getItemSelectionGroups());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getItemSelectionTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemSelectionTitle());
        }
        final Integer _tmp_2;
        if (value.getItemSelectionMultiple() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getItemSelectionMultiple() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final String _tmp_3;
        if (value.getSecondTypes() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __dBConverters.listOfOrderReasonToString(value.getSecondTypes());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getSecondTypeLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondTypeLabel());
        }
        if (value.getItemSelectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemSelectionName());
        }
        // Position 11 is the WHERE key and repeats position 1. A row is therefore found by the
        // same token it is rewritten with, and an update never changes the key.
        if (value.getTokenValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTokenValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orderDetail";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final OrderDetail[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Each write opens its own transaction, even for a single statement; inside an outer
        // transaction it nests and commits only when the outer one does.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderDetail.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Does the same as insertItems, but for a List; an empty list writes nothing and still commits
  // an empty transaction.
  @Override
  public Object insertAll(final List<? extends OrderDetail> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderDetail.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Upserts one item and resumes the caller with its rowid, boxed as Long.
  @Override
  public Object insertItem(final OrderDetail item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfOrderDetail.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final OrderDetail item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the same id as insertItem, but as a primitive long returned on the calling thread.
      final long _result = __insertionAdapterOfOrderDetail.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each item by its tokenValue in one transaction. Items with no matching row are skipped
  // without error, and the number of removed rows is discarded.
  @Override
  public Object deleteItems(final OrderDetail[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrderDetail.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final OrderDetail[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With UPDATE OR ABORT, a constraint failure on any item throws out of this call before
          // the transaction is marked successful, so the updates of earlier items are rolled back
          // too.
          __updateAdapterOfOrderDetail.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Upserts a single item in the same way as insertItem, but gives back no rowid.
  @Override
  public Object insertIntoOrderDetails(final OrderDetail order, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderDetail.insert(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertAll(final OrderDetail orderDetail, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> OrderDetailsDao.DefaultImpls.deleteAndInsertAll(OrderDetailsDao_Impl.this, orderDetail, __cont), continuation);
  }

  // Removes every row with one statement; observers of loadCurrentOrder then receive null.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and handed back in the outer
        // finally, so it is returned even when the delete or the commit throws.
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

  // One-shot read of the row whose tokenValue equals orderToken; the caller resumes with null when
  // there is no such row.
  @Override
  public Object getCurrentOrder(final String orderToken, final Continuation<? super OrderDetail> continuation) {
    final String _sql = "SELECT * FROM orderDetail WHERE tokenValue = ?";
    // The argument is bound here on the calling thread, before the work is dispatched, so the
    // callable only has to run the prepared query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderToken);
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderDetail>() {
      @Override
      public OrderDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a table that lacks any of them makes the read throw
          // instead of returning a partial object.
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenValue");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemSelectionGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionGroups");
          final int _cursorIndexOfItemSelectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionTitle");
          final int _cursorIndexOfItemSelectionMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionMultiple");
          final int _cursorIndexOfSecondTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTypes");
          final int _cursorIndexOfSecondTypeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTypeLabel");
          final int _cursorIndexOfItemSelectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionName");
          final OrderDetail _result;
          // Only the first row is read; because tokenValue is the key, at most one row can match.
          if(_cursor.moveToFirst()) {
            final String _tmpTokenValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpTokenValue = null;
            } else {
              _tmpTokenValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final List<ProductSummary> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            // The items converter is called even when the column is NULL, so the converter alone
            // decides what a missing list becomes; the other two lists skip their converter and
            // stay null.
            _tmpItems = __dBConverters.stringToProductSummary(_tmp);
            final OrderProblemTypeEnum _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              // Text that is not one of the four names makes the helper throw, which fails the
              // whole read instead of yielding a null type.
              _tmpType = __OrderProblemTypeEnum_stringToEnum(_cursor.getString(_cursorIndexOfType));
            }
            final List<ItemSelectionGroup> _tmpItemSelectionGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItemSelectionGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItemSelectionGroups);
            }
            if (_tmp_1 == null) {
              _tmpItemSelectionGroups = null;
            } else {
              _tmpItemSelectionGroups = __dBConverters.stringToListOfItemSelectionGroup(_tmp_1);
            }
            final String _tmpItemSelectionTitle;
            if (_cursor.isNull(_cursorIndexOfItemSelectionTitle)) {
              _tmpItemSelectionTitle = null;
            } else {
              _tmpItemSelectionTitle = _cursor.getString(_cursorIndexOfItemSelectionTitle);
            }
            final Boolean _tmpItemSelectionMultiple;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItemSelectionMultiple)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfItemSelectionMultiple);
            }
            if (_tmp_2 == null) {
              _tmpItemSelectionMultiple = null;
            } else {
              // Any non-zero value reads as true: 1 and 2 both give true, and 0 gives false.
              _tmpItemSelectionMultiple = _tmp_2 != 0;
            }
            final List<OrderReason> _tmpSecondTypes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSecondTypes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSecondTypes);
            }
            if (_tmp_3 == null) {
              _tmpSecondTypes = null;
            } else {
              _tmpSecondTypes = __dBConverters.stringToListOfOrderReason(_tmp_3);
            }
            final String _tmpSecondTypeLabel;
            if (_cursor.isNull(_cursorIndexOfSecondTypeLabel)) {
              _tmpSecondTypeLabel = null;
            } else {
              _tmpSecondTypeLabel = _cursor.getString(_cursorIndexOfSecondTypeLabel);
            }
            final String _tmpItemSelectionName;
            if (_cursor.isNull(_cursorIndexOfItemSelectionName)) {
              _tmpItemSelectionName = null;
            } else {
              _tmpItemSelectionName = _cursor.getString(_cursorIndexOfItemSelectionName);
            }
            // The arguments follow OrderDetail's constructor order; the column indexes above make
            // the mapping independent of the table's column order.
            _result = new OrderDetail(_tmpTokenValue,_tmpOrderNumber,_tmpItems,_tmpType,_tmpItemSelectionGroups,_tmpItemSelectionTitle,_tmpItemSelectionMultiple,_tmpSecondTypes,_tmpSecondTypeLabel,_tmpItemSelectionName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are both freed after this single run, unlike in the flow
          // below, which keeps its query for later runs.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observing version of getCurrentOrder: the row mapping is the same, and each emission is the
  // current row or null.
  @Override
  public Flow<OrderDetail> loadCurrentOrder(final String orderToken) {
    final String _sql = "SELECT * FROM orderDetail WHERE tokenValue = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderToken);
    // Re-runs the query after every write to orderDetail and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"orderDetail"}, new Callable<OrderDetail>() {
      @Override
      public OrderDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenValue");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemSelectionGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionGroups");
          final int _cursorIndexOfItemSelectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionTitle");
          final int _cursorIndexOfItemSelectionMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionMultiple");
          final int _cursorIndexOfSecondTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTypes");
          final int _cursorIndexOfSecondTypeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTypeLabel");
          final int _cursorIndexOfItemSelectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSelectionName");
          final OrderDetail _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTokenValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpTokenValue = null;
            } else {
              _tmpTokenValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final List<ProductSummary> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __dBConverters.stringToProductSummary(_tmp);
            final OrderProblemTypeEnum _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = __OrderProblemTypeEnum_stringToEnum(_cursor.getString(_cursorIndexOfType));
            }
            final List<ItemSelectionGroup> _tmpItemSelectionGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItemSelectionGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItemSelectionGroups);
            }
            if (_tmp_1 == null) {
              _tmpItemSelectionGroups = null;
            } else {
              _tmpItemSelectionGroups = __dBConverters.stringToListOfItemSelectionGroup(_tmp_1);
            }
            final String _tmpItemSelectionTitle;
            if (_cursor.isNull(_cursorIndexOfItemSelectionTitle)) {
              _tmpItemSelectionTitle = null;
            } else {
              _tmpItemSelectionTitle = _cursor.getString(_cursorIndexOfItemSelectionTitle);
            }
            final Boolean _tmpItemSelectionMultiple;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItemSelectionMultiple)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfItemSelectionMultiple);
            }
            if (_tmp_2 == null) {
              _tmpItemSelectionMultiple = null;
            } else {
              _tmpItemSelectionMultiple = _tmp_2 != 0;
            }
            final List<OrderReason> _tmpSecondTypes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSecondTypes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSecondTypes);
            }
            if (_tmp_3 == null) {
              _tmpSecondTypes = null;
            } else {
              _tmpSecondTypes = __dBConverters.stringToListOfOrderReason(_tmp_3);
            }
            final String _tmpSecondTypeLabel;
            if (_cursor.isNull(_cursorIndexOfSecondTypeLabel)) {
              _tmpSecondTypeLabel = null;
            } else {
              _tmpSecondTypeLabel = _cursor.getString(_cursorIndexOfSecondTypeLabel);
            }
            final String _tmpItemSelectionName;
            if (_cursor.isNull(_cursorIndexOfItemSelectionName)) {
              _tmpItemSelectionName = null;
            } else {
              _tmpItemSelectionName = _cursor.getString(_cursorIndexOfItemSelectionName);
            }
            _result = new OrderDetail(_tmpTokenValue,_tmpOrderNumber,_tmpItems,_tmpType,_tmpItemSelectionGroups,_tmpItemSelectionTitle,_tmpItemSelectionMultiple,_tmpSecondTypes,_tmpSecondTypeLabel,_tmpItemSelectionName);
          } else {
            // An absent or deleted order emits null and the flow keeps running, so collectors must
            // handle null values.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound to orderToken for
          // the next one.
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

  // Always returns an empty list, so nothing has to be registered with the database for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its own name, and that text is what the type column holds. It must match
  // the strings in __OrderProblemTypeEnum_stringToEnum exactly, or stored rows will fail to read
  // back.
  private String __OrderProblemTypeEnum_enumToString(@NonNull final OrderProblemTypeEnum _value) {
    switch (_value) {
      case INCOMPLETE: return "INCOMPLETE";
      case DELIVERY: return "DELIVERY";
      case RETURN: return "RETURN";
      case OTHER: return "OTHER";
      // This branch is reached only by a constant other than the four listed; the write then
      // throws, and its transaction is not committed.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above. Java string switches are case-sensitive, so lower-case text such
  // as delivery throws instead of mapping to DELIVERY.
  private OrderProblemTypeEnum __OrderProblemTypeEnum_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "INCOMPLETE": return OrderProblemTypeEnum.INCOMPLETE;
      case "DELIVERY": return OrderProblemTypeEnum.DELIVERY;
      case "RETURN": return OrderProblemTypeEnum.RETURN;
      case "OTHER": return OrderProblemTypeEnum.OTHER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}

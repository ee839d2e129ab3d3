/*
 * Implements ProductCategoryDao over a RoomDatabase. Write methods run an adapter or the shared
 * delete-all statement inside a transaction, and loadItems maps every row of the table back into a
 * ProductCategory. The adapters are built once in the constructor and reused by every call. The
 * five-column order in the insert, the update's SET list and the read mapping must therefore stay
 * aligned. Writes go through CoroutinesRoom on Room's executors, except insertItemSync, which
 * blocks the calling thread.
 */
package ro.pelvibex.app.data.sources.local.dao;

import android.database.Cursor;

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

import ro.pelvibex.app.data.models.local.ProductCategory;
import ro.pelvibex.app.data.models.local.ProductSubCategory;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Persists the category tree in the product_categories table, keyed by slug. Subcategories
 * are stored as JSON text through DBConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductCategoryDao_Impl implements ProductCategoryDao {
  // The database that every adapter and statement below is bound to, and that owns each
  // transaction the methods open.
  private final RoomDatabase __db;

  // Shared by every insert method, so a change to its SQL or to bind() affects all of them.
  private final EntityInsertionAdapter<ProductCategory> __insertionAdapterOfProductCategory;

  // Converters are created here rather than supplied from outside, so getRequiredConverters
  // lists none.
  private final DBConverters __dBConverters = new DBConverters();

  // Used only by deleteItems; it matches rows by slug.
  private final EntityDeletionOrUpdateAdapter<ProductCategory> __deletionAdapterOfProductCategory;

  // Used only by updateItems; it rewrites all five columns of the row with the matching slug.
  private final EntityDeletionOrUpdateAdapter<ProductCategory> __updateAdapterOfProductCategory;

  // Used only by deleteAll; it empties the table with one statement that takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCategory = new EntityInsertionAdapter<ProductCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `product_categories` (`name`,`slug`,`iconPng`,`gridImage`,`children`) VALUES (?,?,?,?,?)";
      }

      // Fills positions 1 to 5 in the column order above; null strings are bound as NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductCategory value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getIconPng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconPng());
        }
        if (value.getGridImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGridImage());
        }
        // The children list reaches the converter with no null check here, so only a null result
        // from the converter is stored as NULL.
        final String _tmp = __dBConverters.listOfProductSubCategoryToString(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfProductCategory = new EntityDeletionOrUpdateAdapter<ProductCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `product_categories` WHERE `slug` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductCategory value) {
        // A null slug binds NULL, and since NULL equals nothing in SQL, such an item deletes no
        // row.
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
      }
    };
    this.__updateAdapterOfProductCategory = new EntityDeletionOrUpdateAdapter<ProductCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `product_categories` SET `name` = ?,`slug` = ?,`iconPng` = ?,`gridImage` = ?,`children` = ? WHERE `slug` = ?";
      }

      // Positions 1 to 5 mirror the insert adapter's bind and must change together with it.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductCategory value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getIconPng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconPng());
        }
        if (value.getGridImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGridImage());
        }
        final String _tmp = __dBConverters.listOfProductSubCategoryToString(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Position 6 is the WHERE key and repeats position 2, so the row is found by the same slug
        // it is written with and the slug is never changed by an update.
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM product_categories";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final ProductCategory[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductCategory.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Does the same as insertItems, but for a List; an empty list writes nothing and still commits.
  @Override
  public Object insertAll(final List<? extends ProductCategory> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductCategory.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Upserts one category and resumes the caller with the rowid of the written row.
  @Override
  public Object insertItem(final ProductCategory item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfProductCategory.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final ProductCategory item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the same id as insertItem, as a primitive long on the calling thread.
      final long _result = __insertionAdapterOfProductCategory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each item by its slug in one transaction; an item without a matching row is skipped
  // without error.
  @Override
  public Object deleteItems(final ProductCategory[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProductCategory.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final ProductCategory[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With UPDATE OR ABORT, a constraint failure throws before the transaction is marked
          // successful, so the updates of earlier items are rolled back as well.
          __updateAdapterOfProductCategory.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertAll(final List<ProductCategory> list, final Continuation<? super Unit> continuation) {
    // The interface's own body runs inside one withTransaction block, so its steps
    // commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ProductCategoryDao.DefaultImpls.deleteAndInsertAll(ProductCategoryDao_Impl.this, list, __cont), continuation);
  }

  // Clears the whole table; observers of loadItems then receive an empty list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in the outer finally, so it
        // goes back even when the delete throws.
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

  // Emits every category once on collection and again after each write to the table.
  @Override
  public Flow<List<ProductCategory>> loadItems() {
    final String _sql = "SELECT * FROM product_categories";
    // The query has no arguments, so zero bind slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every write to product_categories and emits the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"product_categories"}, new Callable<List<ProductCategory>>() {
      @Override
      @NonNull
      public List<ProductCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfIconPng = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPng");
          final int _cursorIndexOfGridImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gridImage");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          // The list is sized to the row count up front, so the loop below fills it without
          // growing it.
          final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
          // Rows come in the order SQLite returns them, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final ProductCategory _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpIconPng;
            if (_cursor.isNull(_cursorIndexOfIconPng)) {
              _tmpIconPng = null;
            } else {
              _tmpIconPng = _cursor.getString(_cursorIndexOfIconPng);
            }
            final String _tmpGridImage;
            if (_cursor.isNull(_cursorIndexOfGridImage)) {
              _tmpGridImage = null;
            } else {
              _tmpGridImage = _cursor.getString(_cursorIndexOfGridImage);
            }
            final List<ProductSubCategory> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            // The converter is called even when the column is NULL, so it alone decides what a row
            // without children yields.
            _tmpChildren = __dBConverters.stringToListOfProductSubCategory(_tmp);
            // The arguments follow ProductCategory's constructor order; the column indexes keep
            // this independent of the table's layout.
            _item = new ProductCategory(_tmpName,_tmpSlug,_tmpIconPng,_tmpGridImage,_tmpChildren);
            _result.add(_item);
          }
          // An empty table gives an empty list, never null.
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays held for the next run of the flow.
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
}

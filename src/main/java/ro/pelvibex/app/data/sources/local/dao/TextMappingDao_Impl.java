/*
 * Stores one TextMapping object of texts and settings as a row in the textMapping table, and reads
 * it back either whole or one column at a time. Apart from id, announcement, deviceIdPrefix and
 * testimonialDisclaimer, every column holds text that the one DBConverters instance writes and
 * parses, so both write adapters convert each field before binding and every read converts back.
 * Writes follow the other tables' pattern: an adapter or a shared statement inside a transaction
 * on Room's coroutine executor. Each read selects without ORDER BY, maps only the first row the
 * cursor returns and yields null when there is none. getCheckoutProblems and
 * loadReportProblemByType run bodies written on the interface.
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

import ro.pelvibex.app.data.models.local.AccountLoyaltyTextMappingDto;
import ro.pelvibex.app.data.models.local.AddToOrderPopupDto;
import ro.pelvibex.app.data.models.local.AddressMappingDto;
import ro.pelvibex.app.data.models.local.CheckoutProblem;
import ro.pelvibex.app.data.models.local.CourierTipMapping;
import ro.pelvibex.app.data.models.local.FeatureFlags;
import ro.pelvibex.app.data.models.local.MealVouchers;
import ro.pelvibex.app.data.models.local.NewsletterInfo;
import ro.pelvibex.app.data.models.local.NewsletterSubscribeInfoDto;
import ro.pelvibex.app.data.models.local.OrderPaymentMapping;
import ro.pelvibex.app.data.models.local.OrderProblemTypes;
import ro.pelvibex.app.data.models.local.OrderStateMapping;
import ro.pelvibex.app.data.models.local.OrderThankYouDto;
import ro.pelvibex.app.data.models.local.QuantityErrorsMapping;
import ro.pelvibex.app.data.models.local.TextMapping;
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto;
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto;
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping;
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto;
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Persists the backend's text mappings in the single-row textMapping table. Every mapping
 * object is stored as JSON text through DBConverters; the single-column reads return null when
 * the table is empty.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextMappingDao_Impl implements TextMappingDao {
  // Database that every adapter, statement and query here runs against.
  private final RoomDatabase __db;

  // Upsert over all 23 columns, shared by insertItems, insertAll, insertItem and insertItemSync.
  private final EntityInsertionAdapter<TextMapping> __insertionAdapterOfTextMapping;

  // Converters are created here rather than supplied from outside, so getRequiredConverters
  // lists none.
  private final DBConverters __dBConverters = new DBConverters();

  // Delete-by-id statement; deleteItems runs it once per item.
  private final EntityDeletionOrUpdateAdapter<TextMapping> __deletionAdapterOfTextMapping;

  // Rewrites all 23 columns of the row with the item's id; updateItems runs it once per item.
  private final EntityDeletionOrUpdateAdapter<TextMapping> __updateAdapterOfTextMapping;

  // Empties the table; deleteAll acquires this shared statement and releases it after each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each adapter captures __db here, so everything it prepares runs on this database.
  public TextMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextMapping = new EntityInsertionAdapter<TextMapping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row with the same key before writing, so every insert acts as
        // an upsert. The column order fixes the bind positions used in bind() below.
        return "INSERT OR REPLACE INTO `textMapping` (`id`,`orders`,`orderPayments`,`errors`,`orderProblemTypes`,`checkoutProblems`,`announcement`,`featureFlags`,`mealVouchers`,`deliveryIntervals`,`newsletterInfo`,`courierTip`,`newsletterFooter`,`deviceIdPrefix`,`orderThankYou`,`addToOrderPopup`,`testimonialDisclaimer`,`mobileNotificationsInfo`,`geniusTrial`,`address`,`verifyPhoneNumber`,`geniusTrial3M`,`loyalty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions follow the column list in createQuery: 1 is id and 2 to 23 are the other columns
      // in order. A new column has to be added in the same place in that list, in this method, in
      // the update adapter's query and bind, and in getTextMapping, or every later position
      // shifts.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TextMapping value) {
        // id goes through bindLong with no null branch, so every written row has a numeric key.
        stmt.bindLong(1, value.getId());
        // Every converted field follows the same rule: the converter's text is bound, and a null
        // result binds NULL.
        final String _tmp = __dBConverters.orderStateMappingToString(value.getOrders());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dBConverters.orderPaymentMappingToString(value.getOrderPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dBConverters.quantityErrorsMappingToString(value.getErrors());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dBConverters.listOfOrderProblemTypesToString(value.getOrderProblemTypes());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __dBConverters.listOfCheckoutProblemToString(value.getCheckoutProblems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        // announcement is a plain string, like deviceIdPrefix and testimonialDisclaimer, and is
        // bound without a converter.
        if (value.getAnnouncement() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnnouncement());
        }
        final String _tmp_5 = __dBConverters.featureFlagsToString(value.getFeatureFlags());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __dBConverters.mealVouchersToString(value.getMealVouchers());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __dBConverters.deliveryIntervalMappingToString(value.getDeliveryIntervals());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __dBConverters.newsletterInfoToString(value.getNewsletterInfo());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9 = __dBConverters.courierTipMappingToString(value.getCourierTip());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10 = __dBConverters.newsletterSubscribeToString(value.getNewsletterFooter());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
        // deviceIdPrefix is stored as given, at position 14, with no converter.
        if (value.getDeviceIdPrefix() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceIdPrefix());
        }
        final String _tmp_11 = __dBConverters.orderThankYouToString(value.getOrderThankYou());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12 = __dBConverters.addToOrderPopupToString(value.getAddToOrderPopup());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        // testimonialDisclaimer, position 17, is the last plain-string column.
        if (value.getTestimonialDisclaimer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTestimonialDisclaimer());
        }
        // The write converter here is mobileNotificationDtToString; the read side pairs it with
        // stringMobileNotificationDto.
        final String _tmp_13 = __dBConverters.mobileNotificationDtToString(value.getMobileNotificationsInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_13);
        }
        final String _tmp_14 = __dBConverters.geniusTrialDtoToString(value.getGeniusTrial());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
        final String _tmp_15 = __dBConverters.addressMappingDtoToString(value.getAddress());
        if (_tmp_15 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_15);
        }
        final String _tmp_16 = __dBConverters.verifyPhoneNumberToString(value.getVerifyPhoneNumber());
        if (_tmp_16 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_16);
        }
        // geniusTrial3M goes through genius3MToString and lands at position 22.
        final String _tmp_17 = __dBConverters.genius3MToString(value.getGeniusTrial3M());
        if (_tmp_17 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_17);
        }
        // loyalty is the last column, at position 23. A new column would take 24 and push the
        // update's WHERE key to 25.
        final String _tmp_18 = __dBConverters.accountLoyaltyMappingToString(value.getLoyalty());
        if (_tmp_18 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_18);
        }
      }
    };
    this.__deletionAdapterOfTextMapping = new EntityDeletionOrUpdateAdapter<TextMapping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by their key alone; the other fields of the item are ignored.
        return "DELETE FROM `textMapping` WHERE `id` = ?";
      }

      // Only the id is bound; a delete calls no converter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TextMapping value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTextMapping = new EntityDeletionOrUpdateAdapter<TextMapping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert's column order; the last position is the WHERE key.
        return "UPDATE OR ABORT `textMapping` SET `id` = ?,`orders` = ?,`orderPayments` = ?,`errors` = ?,`orderProblemTypes` = ?,`checkoutProblems` = ?,`announcement` = ?,`featureFlags` = ?,`mealVouchers` = ?,`deliveryIntervals` = ?,`newsletterInfo` = ?,`courierTip` = ?,`newsletterFooter` = ?,`deviceIdPrefix` = ?,`orderThankYou` = ?,`addToOrderPopup` = ?,`testimonialDisclaimer` = ?,`mobileNotificationsInfo` = ?,`geniusTrial` = ?,`address` = ?,`verifyPhoneNumber` = ?,`geniusTrial3M` = ?,`loyalty` = ? WHERE `id` = ?";
      }

      // Same bindings as the insert adapter for positions 1 to 23, then the id again at 24 for the
      // WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TextMapping value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __dBConverters.orderStateMappingToString(value.getOrders());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dBConverters.orderPaymentMappingToString(value.getOrderPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dBConverters.quantityErrorsMappingToString(value.getErrors());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dBConverters.listOfOrderProblemTypesToString(value.getOrderProblemTypes());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __dBConverters.listOfCheckoutProblemToString(value.getCheckoutProblems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        if (value.getAnnouncement() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnnouncement());
        }
        final String _tmp_5 = __dBConverters.featureFlagsToString(value.getFeatureFlags());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __dBConverters.mealVouchersToString(value.getMealVouchers());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __dBConverters.deliveryIntervalMappingToString(value.getDeliveryIntervals());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __dBConverters.newsletterInfoToString(value.getNewsletterInfo());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9 = __dBConverters.courierTipMappingToString(value.getCourierTip());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10 = __dBConverters.newsletterSubscribeToString(value.getNewsletterFooter());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
        if (value.getDeviceIdPrefix() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceIdPrefix());
        }
        final String _tmp_11 = __dBConverters.orderThankYouToString(value.getOrderThankYou());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12 = __dBConverters.addToOrderPopupToString(value.getAddToOrderPopup());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        if (value.getTestimonialDisclaimer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTestimonialDisclaimer());
        }
        final String _tmp_13 = __dBConverters.mobileNotificationDtToString(value.getMobileNotificationsInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_13);
        }
        final String _tmp_14 = __dBConverters.geniusTrialDtoToString(value.getGeniusTrial());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
        final String _tmp_15 = __dBConverters.addressMappingDtoToString(value.getAddress());
        if (_tmp_15 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_15);
        }
        final String _tmp_16 = __dBConverters.verifyPhoneNumberToString(value.getVerifyPhoneNumber());
        if (_tmp_16 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_16);
        }
        final String _tmp_17 = __dBConverters.genius3MToString(value.getGeniusTrial3M());
        if (_tmp_17 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_17);
        }
        final String _tmp_18 = __dBConverters.accountLoyaltyMappingToString(value.getLoyalty());
        if (_tmp_18 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_18);
        }
        // Position 24 is the WHERE key. With 23 SET columns before it, any change to the SET list
        // has to move this index too.
        stmt.bindLong(24, value.getId());
      }
    };
    // Deletes every row; the statement has no placeholder, so nothing is bound.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM textMapping";
        return _query;
      }
    };
  }

  // Inserts in array order within one transaction, so two items with the same id leave only the
  // later one.
  @Override
  public Object insertItems(final TextMapping[] items, final Continuation<? super Unit> continuation) {
    // All items are written in one transaction, so one failure rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTextMapping.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertItems, in the same kind of single transaction.
  @Override
  public Object insertAll(final List<? extends TextMapping> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTextMapping.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The rowid of the written row reaches the caller as a Long through the continuation.
  @Override
  public Object insertItem(final TextMapping item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row; through OR REPLACE, that of the replacing row.
          final Long _result = __insertionAdapterOfTextMapping.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertItemSync(final TextMapping item) {
    // Blocking variant on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTextMapping.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one delete per item inside a single transaction; an id with no row is skipped without
  // error.
  @Override
  public Object deleteItems(final TextMapping[] items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTextMapping.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateItems(final TextMapping[] items, final Continuation<? super Unit> continuation) {
    // Each item is updated by its key; an item whose key has no row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction wraps all items, so one failing UPDATE OR ABORT also rolls back the
        // updates made before it in this call.
        __db.beginTransaction();
        try {
          __updateAdapterOfTextMapping.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement returns for reuse even when the delete throws.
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

  // A one-shot read of the whole row. The pooled query is released in the finally block once this
  // single run ends.
  @Override
  public Object getTextMapping(final Continuation<? super TextMapping> continuation) {
    final String _sql = "SELECT * FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to Room's execute, which cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TextMapping>() {
      @Override
      public TextMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 23 column indexes are looked up by name before any value is read, so a missing
          // column throws here and no partly mapped object is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfOrderPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayments");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfOrderProblemTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "orderProblemTypes");
          final int _cursorIndexOfCheckoutProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutProblems");
          final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
          final int _cursorIndexOfFeatureFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlags");
          final int _cursorIndexOfMealVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "mealVouchers");
          final int _cursorIndexOfDeliveryIntervals = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryIntervals");
          final int _cursorIndexOfNewsletterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterInfo");
          final int _cursorIndexOfCourierTip = CursorUtil.getColumnIndexOrThrow(_cursor, "courierTip");
          final int _cursorIndexOfNewsletterFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterFooter");
          final int _cursorIndexOfDeviceIdPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIdPrefix");
          final int _cursorIndexOfOrderThankYou = CursorUtil.getColumnIndexOrThrow(_cursor, "orderThankYou");
          final int _cursorIndexOfAddToOrderPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "addToOrderPopup");
          final int _cursorIndexOfTestimonialDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "testimonialDisclaimer");
          final int _cursorIndexOfMobileNotificationsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotificationsInfo");
          final int _cursorIndexOfGeniusTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "geniusTrial");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfVerifyPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyPhoneNumber");
          final int _cursorIndexOfGeniusTrial3M = CursorUtil.getColumnIndexOrThrow(_cursor, "geniusTrial3M");
          final int _cursorIndexOfLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty");
          final TextMapping _result;
          // Only the first row is mapped. With no ORDER BY, SQLite decides which row comes first
          // if more than one exists, and an empty table returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read as a long with no null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OrderStateMapping _tmpOrders;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrders);
            }
            // The orders text goes to the converter even when the column is NULL, so
            // stringToOrderStateMapping decides what a NULL becomes. getOrderStateMapping instead
            // returns null without calling it.
            _tmpOrders = __dBConverters.stringToOrderStateMapping(_tmp);
            final OrderPaymentMapping _tmpOrderPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderPayments);
            }
            // orderPayments is guarded: a NULL column becomes null without calling the converter.
            // featureFlags and deliveryIntervals below follow the same guard.
            if (_tmp_1 == null) {
              _tmpOrderPayments = null;
            } else {
              _tmpOrderPayments = __dBConverters.stringToOrderPaymentMapping(_tmp_1);
            }
            final QuantityErrorsMapping _tmpErrors;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfErrors);
            }
            // The errors text, null or not, goes straight to the converter, while
            // getQuantityErrorsMapping skips the converter for NULL.
            _tmpErrors = __dBConverters.stringToQuantityErrorsMapping(_tmp_2);
            final List<OrderProblemTypes> _tmpOrderProblemTypes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderProblemTypes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOrderProblemTypes);
            }
            // Each list column is parsed from one text value, and the converter also decides what
            // a NULL column becomes.
            _tmpOrderProblemTypes = __dBConverters.stringToListOfOrderProblemTypes(_tmp_3);
            final List<CheckoutProblem> _tmpCheckoutProblems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCheckoutProblems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCheckoutProblems);
            }
            _tmpCheckoutProblems = __dBConverters.stringToListOfCheckoutProblem(_tmp_4);
            final String _tmpAnnouncement;
            // Plain string column: NULL stays null, and any text is returned as stored.
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            final FeatureFlags _tmpFeatureFlags;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFeatureFlags)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFeatureFlags);
            }
            // featureFlags guard: the converter sees only non-null text.
            if (_tmp_5 == null) {
              _tmpFeatureFlags = null;
            } else {
              _tmpFeatureFlags = __dBConverters.stringToFeatureFlags(_tmp_5);
            }
            final MealVouchers _tmpMealVouchers;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMealVouchers)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMealVouchers);
            }
            // mealVouchers has no guard, so stringToMealVouchers also receives null.
            _tmpMealVouchers = __dBConverters.stringToMealVouchers(_tmp_6);
            final DeliveryIntervalsMapping _tmpDeliveryIntervals;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeliveryIntervals)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDeliveryIntervals);
            }
            // deliveryIntervals guard: a NULL column yields null without calling the converter.
            if (_tmp_7 == null) {
              _tmpDeliveryIntervals = null;
            } else {
              _tmpDeliveryIntervals = __dBConverters.stringToDeliveryIntervalMapping(_tmp_7);
            }
            final NewsletterInfo _tmpNewsletterInfo;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNewsletterInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNewsletterInfo);
            }
            _tmpNewsletterInfo = __dBConverters.stringToNewsletterInfo(_tmp_8);
            final CourierTipMapping _tmpCourierTip;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCourierTip)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCourierTip);
            }
            // courierTip, newsletterFooter and every later converted column are unguarded and pass
            // null straight to their converters.
            _tmpCourierTip = __dBConverters.stringToCourierTipMapping(_tmp_9);
            final NewsletterSubscribeInfoDto _tmpNewsletterFooter;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNewsletterFooter)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfNewsletterFooter);
            }
            _tmpNewsletterFooter = __dBConverters.stringToNewsletterSubscribe(_tmp_10);
            final String _tmpDeviceIdPrefix;
            // deviceIdPrefix is plain text and needs no converter.
            if (_cursor.isNull(_cursorIndexOfDeviceIdPrefix)) {
              _tmpDeviceIdPrefix = null;
            } else {
              _tmpDeviceIdPrefix = _cursor.getString(_cursorIndexOfDeviceIdPrefix);
            }
            final OrderThankYouDto _tmpOrderThankYou;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfOrderThankYou)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfOrderThankYou);
            }
            _tmpOrderThankYou = __dBConverters.stringToOrderThankYou(_tmp_11);
            final AddToOrderPopupDto _tmpAddToOrderPopup;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAddToOrderPopup)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAddToOrderPopup);
            }
            _tmpAddToOrderPopup = __dBConverters.stringToAddToOrderPopup(_tmp_12);
            final String _tmpTestimonialDisclaimer;
            if (_cursor.isNull(_cursorIndexOfTestimonialDisclaimer)) {
              _tmpTestimonialDisclaimer = null;
            } else {
              _tmpTestimonialDisclaimer = _cursor.getString(_cursorIndexOfTestimonialDisclaimer);
            }
            final MobileNotificationsInfoDto _tmpMobileNotificationsInfo;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfMobileNotificationsInfo)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfMobileNotificationsInfo);
            }
            // The read converter for this column is stringMobileNotificationDto, which pairs with
            // mobileNotificationDtToString on the write side.
            _tmpMobileNotificationsInfo = __dBConverters.stringMobileNotificationDto(_tmp_13);
            final GeniusTrialDto _tmpGeniusTrial;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfGeniusTrial)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfGeniusTrial);
            }
            _tmpGeniusTrial = __dBConverters.stringGeniusTrialDto(_tmp_14);
            final AddressMappingDto _tmpAddress;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = __dBConverters.stringAddressMappingDto(_tmp_15);
            final VerifyPhoneNumberDto _tmpVerifyPhoneNumber;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfVerifyPhoneNumber)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfVerifyPhoneNumber);
            }
            _tmpVerifyPhoneNumber = __dBConverters.stringVerifyPhoneNumber(_tmp_16);
            final GeniusTrial3MDto _tmpGeniusTrial3M;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfGeniusTrial3M)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfGeniusTrial3M);
            }
            _tmpGeniusTrial3M = __dBConverters.stringGenius3MDto(_tmp_17);
            final AccountLoyaltyTextMappingDto _tmpLoyalty;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfLoyalty)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfLoyalty);
            }
            _tmpLoyalty = __dBConverters.stringToAccountLoyaltyMapping(_tmp_18);
            // The arguments follow the insert's column order. Values of the same type, such as the
            // three plain strings, would swap without any compile error if this order changed.
            _result = new TextMapping(_tmpId,_tmpOrders,_tmpOrderPayments,_tmpErrors,_tmpOrderProblemTypes,_tmpCheckoutProblems,_tmpAnnouncement,_tmpFeatureFlags,_tmpMealVouchers,_tmpDeliveryIntervals,_tmpNewsletterInfo,_tmpCourierTip,_tmpNewsletterFooter,_tmpDeviceIdPrefix,_tmpOrderThankYou,_tmpAddToOrderPopup,_tmpTestimonialDisclaimer,_tmpMobileNotificationsInfo,_tmpGeniusTrial,_tmpAddress,_tmpVerifyPhoneNumber,_tmpGeniusTrial3M,_tmpLoyalty);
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

  // Reads only the orders column. The result is null when the table is empty or the column is
  // NULL, and the converter is called only for non-null text.
  @Override
  public Object getOrderStateMapping(final Continuation<? super OrderStateMapping> continuation) {
    final String _sql = "SELECT orders FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderStateMapping>() {
      @Override
      public OrderStateMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrderStateMapping _result;
          // moveToFirst is false on an empty table, which gives null.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // The query selects one column, so its value is always at index 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = __dBConverters.stringToOrderStateMapping(_tmp);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this run, so each call acquires its own pooled query.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads only loyalty. An empty table gives null, while a NULL column still goes to
  // stringToAccountLoyaltyMapping, which decides the result.
  @Override
  public Object getAccountLoyaltyMapping(final Continuation<? super AccountLoyaltyTextMappingDto> continuation) {
    final String _sql = "SELECT loyalty FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountLoyaltyTextMappingDto>() {
      @Override
      public AccountLoyaltyTextMappingDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AccountLoyaltyTextMappingDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToAccountLoyaltyMapping(_tmp);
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

  // Reads only errors and is guarded like getOrderStateMapping, so both an empty table and a NULL
  // column give null without calling the converter.
  @Override
  public Object getQuantityErrorsMapping(final Continuation<? super QuantityErrorsMapping> continuation) {
    final String _sql = "SELECT errors FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuantityErrorsMapping>() {
      @Override
      public QuantityErrorsMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final QuantityErrorsMapping _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = __dBConverters.stringToQuantityErrorsMapping(_tmp);
            }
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

  // Reads only orderPayments, guarded the same way getTextMapping guards it, so NULL never reaches
  // stringToOrderPaymentMapping.
  @Override
  public Object getOrderPaymentMapping(final Continuation<? super OrderPaymentMapping> continuation) {
    final String _sql = "SELECT orderPayments FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderPaymentMapping>() {
      @Override
      public OrderPaymentMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrderPaymentMapping _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = __dBConverters.stringToOrderPaymentMapping(_tmp);
            }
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

  // Reads only address, with no guard: a NULL column reaches stringAddressMappingDto, and only an
  // empty table yields null directly.
  @Override
  public Object getAddress(final Continuation<? super AddressMappingDto> continuation) {
    final String _sql = "SELECT address FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddressMappingDto>() {
      @Override
      public AddressMappingDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AddressMappingDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringAddressMappingDto(_tmp);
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

  // Reads only courierTip. The converter receives NULL as null, and an empty table returns null
  // without calling it.
  @Override
  public Object getCourierTipMapping(final Continuation<? super CourierTipMapping> continuation) {
    final String _sql = "SELECT courierTip FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CourierTipMapping>() {
      @Override
      public CourierTipMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CourierTipMapping _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToCourierTipMapping(_tmp);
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

  // A plain string column with no converter. An empty table and a NULL column both give null, so a
  // caller cannot tell the two cases apart.
  @Override
  public Object getDeviceIdPrefix(final Continuation<? super String> continuation) {
    final String _sql = "SELECT deviceIdPrefix FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Reads only newsletterInfo. Without a guard, a NULL column still reaches
  // stringToNewsletterInfo.
  @Override
  public Object getNewsletterInfo(final Continuation<? super NewsletterInfo> continuation) {
    final String _sql = "SELECT newsletterInfo FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewsletterInfo>() {
      @Override
      public NewsletterInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NewsletterInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToNewsletterInfo(_tmp);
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

  // Selects the newsletterFooter column, which stringToNewsletterSubscribe parses; the method's
  // name differs from the column's name.
  @Override
  public Object getNewsletterSubscribeInfo(final Continuation<? super NewsletterSubscribeInfoDto> continuation) {
    final String _sql = "SELECT newsletterFooter FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewsletterSubscribeInfoDto>() {
      @Override
      public NewsletterSubscribeInfoDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NewsletterSubscribeInfoDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToNewsletterSubscribe(_tmp);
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

  // Reads only verifyPhoneNumber and passes its text, null included, to stringVerifyPhoneNumber.
  @Override
  public Object getVerifyPhone(final Continuation<? super VerifyPhoneNumberDto> continuation) {
    final String _sql = "SELECT verifyPhoneNumber FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VerifyPhoneNumberDto>() {
      @Override
      public VerifyPhoneNumberDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final VerifyPhoneNumberDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringVerifyPhoneNumber(_tmp);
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

  // Reads only featureFlags, guarded so that NULL gives null without calling stringToFeatureFlags,
  // just as in getTextMapping.
  @Override
  public Object getFeatureFlags(final Continuation<? super FeatureFlags> continuation) {
    final String _sql = "SELECT featureFlags FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FeatureFlags>() {
      @Override
      public FeatureFlags call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FeatureFlags _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = __dBConverters.stringToFeatureFlags(_tmp);
            }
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

  // Reads only geniusTrial; stringGeniusTrialDto also receives a NULL column as null.
  @Override
  public Object getGeniusTrial(final Continuation<? super GeniusTrialDto> continuation) {
    final String _sql = "SELECT geniusTrial FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GeniusTrialDto>() {
      @Override
      public GeniusTrialDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GeniusTrialDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringGeniusTrialDto(_tmp);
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

  // Reads only geniusTrial3M; its converter is stringGenius3MDto, the reverse of genius3MToString.
  @Override
  public Object getGeniusTrial3M(final Continuation<? super GeniusTrial3MDto> continuation) {
    final String _sql = "SELECT geniusTrial3M FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GeniusTrial3MDto>() {
      @Override
      public GeniusTrial3MDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GeniusTrial3MDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringGenius3MDto(_tmp);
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

  // Plain string column: the stored text is returned unchanged, and null comes back for both an
  // empty table and a NULL value.
  @Override
  public Object getAnnouncement(final Continuation<? super String> continuation) {
    final String _sql = "SELECT announcement FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Same shape as getAnnouncement, for testimonialDisclaimer.
  @Override
  public Object getTestimonialDisclaimer(final Continuation<? super String> continuation) {
    final String _sql = "SELECT testimonialDisclaimer FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Reads only deliveryIntervals, guarded so that NULL never reaches
  // stringToDeliveryIntervalMapping.
  @Override
  public Object getDeliveryIntervals(final Continuation<? super DeliveryIntervalsMapping> continuation) {
    final String _sql = "SELECT deliveryIntervals FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeliveryIntervalsMapping>() {
      @Override
      public DeliveryIntervalsMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeliveryIntervalsMapping _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = __dBConverters.stringToDeliveryIntervalMapping(_tmp);
            }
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

  // Selects mobileNotificationsInfo, whose name differs from the method's. It has no guard, so
  // NULL reaches stringMobileNotificationDto.
  @Override
  public Object getNotificationInfo(final Continuation<? super MobileNotificationsInfoDto> continuation) {
    final String _sql = "SELECT mobileNotificationsInfo FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MobileNotificationsInfoDto>() {
      @Override
      public MobileNotificationsInfoDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MobileNotificationsInfoDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringMobileNotificationDto(_tmp);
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

  // Reads only mealVouchers and passes its text, null included, to stringToMealVouchers.
  @Override
  public Object getMealVouchers(final Continuation<? super MealVouchers> continuation) {
    final String _sql = "SELECT mealVouchers FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MealVouchers>() {
      @Override
      public MealVouchers call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MealVouchers _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToMealVouchers(_tmp);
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

  // Reads only orderThankYou; stringToOrderThankYou decides what a NULL column becomes.
  @Override
  public Object getOrderThankYou(final Continuation<? super OrderThankYouDto> continuation) {
    final String _sql = "SELECT orderThankYou FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderThankYouDto>() {
      @Override
      public OrderThankYouDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrderThankYouDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToOrderThankYou(_tmp);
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

  // Reads only addToOrderPopup; an empty table returns null before the converter is reached.
  @Override
  public Object getAddToOrderPopup(final Continuation<? super AddToOrderPopupDto> continuation) {
    final String _sql = "SELECT addToOrderPopup FROM textMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddToOrderPopupDto>() {
      @Override
      public AddToOrderPopupDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AddToOrderPopupDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __dBConverters.stringToAddToOrderPopup(_tmp);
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

  // No query of its own here, and no withTransaction wrapper, so whatever the interface body reads
  // runs outside any transaction this class opens.
  @Override
  public Object getCheckoutProblems(final Continuation<? super List<CheckoutProblem>> continuation) {
    // A body written on the interface itself; it runs as written there.
    return TextMappingDao.DefaultImpls.getCheckoutProblems(TextMappingDao_Impl.this, continuation);
  }

  // The type string passes unchanged to the interface body, which this method does not wrap in a
  // transaction.
  @Override
  public Object loadReportProblemByType(final String type, final Continuation<? super OrderProblemTypes> continuation) {
    // A body written on the interface itself; it runs as written there.
    return TextMappingDao.DefaultImpls.loadReportProblemByType(TextMappingDao_Impl.this, type, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

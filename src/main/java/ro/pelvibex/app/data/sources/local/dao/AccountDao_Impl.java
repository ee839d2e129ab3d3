/*
 * Reads and writes `Account` records in the SQLite table `account` through Room, one row per
 * account. The constructor builds four statements: insert-or-replace, delete-by-key, update-by-key
 * and delete-everything. The suspending write methods then run those statements inside a database
 * transaction via `CoroutinesRoom.execute`. Both read paths select the first row and rebuild an
 * `Account` column by column. `loadAccountDetails` wraps that read in a `Flow` that runs again
 * whenever the `account` table changes. One `DBConverters` instance turns the loyalty object into
 * a string on write and back into an object on read, and the two nullable `GeniusDetails` strings
 * live in two prefixed columns of the same row.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.pelvibex.app.data.models.local.Account;
import ro.pelvibex.app.data.models.local.GeniusDetails;
import ro.pelvibex.app.data.models.local.loyalty.AccountLoyaltyInfo;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Room DAO for the `account` table. Every write except `insertItemSync` suspends, and every write
 * wraps its statements in a transaction, so a batch either commits in full or rolls back in full.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // Database shared by every statement and adapter here. Transactions are opened and closed on it,
  // and the suspending calls run their work through it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses `INSERT OR REPLACE`. A row that breaks a uniqueness constraint,
  // such as a repeated key, replaces the stored row instead of failing the insert.
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  // Converts the loyalty object to and from the text stored in the `loyalty` column. Writes call
  // `accountLoyaltyInfoToString` and reads call `stringToAccountLoyaltyInfo`, so the two must be
  // inverses for a value to survive a round trip.
  private final DBConverters __dBConverters = new DBConverters();

  // Delete adapter that matches rows on `localId` alone, so every other field of the passed
  // `Account` is ignored.
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  // Update adapter that rewrites all 24 columns of the row whose `localId` equals the object's
  // `localId`.
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // Shared statement that empties the table. `acquire` and `release` let repeated `deleteAll`
  // calls reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapter objects. No SQL runs until a DAO method uses one of them.
  public AccountDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    // The adapter fills the placeholders from each `Account` passed to `insert` or
    // `insertAndReturnId`.
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // The 24 placeholders are filled by position, so the column order here must match the bind
        // indices 1 to 24 in `bind` below.
        return "INSERT OR REPLACE INTO `account` (`localId`,`id`,`fullName`,`firstName`,`lastName`,`phoneNumber`,`isGenius`,`image`,`email`,`subscribedToNewsletter`,`salesforceContactKey`,`geniusTrialEligible`,`shouldShowGeniusPrice`,`idToken`,`shouldVerifyPhoneNumber`,`isGeniusEligible3M10`,`anonymizationProcessStarted`,`loyalty`,`hasLoyaltyUserConditions`,`shouldShowBenefitsModal`,`subscribedToAbandonedCart`,`shouldShowIntroNotifications`,`geniusDetails_expireDate`,`geniusDetails_billingName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        // `localId` and `id` are primitive longs, so they are bound directly with no null check.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        // A null string field is bound as SQL NULL, and the read path turns NULL back into null,
        // so null survives a round trip.
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        // The non-nullable `isGenius` flag is stored as an integer, 1 for true and 0 for false.
        // The read path treats any non-zero value as true.
        final int _tmp = value.isGenius() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        // `subscribedToNewsletter` is also a primitive flag, so it is always written as 1 or 0 and
        // never as NULL.
        final int _tmp_1 = value.getSubscribedToNewsletter() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getSalesforceContactKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSalesforceContactKey());
        }
        // Nullable Boolean fields keep three states. null binds NULL, true binds 1 and false binds
        // 0. Example: `getGeniusTrialEligible()` returns false, so `_tmp_2` is 0 and `bindLong(12,
        // 0)` runs, and reading back 0 gives false again.
        final Integer _tmp_2;
        if (value.getGeniusTrialEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGeniusTrialEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getShouldShowGeniusPrice() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShouldShowGeniusPrice() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // The `idToken` string is written as given. It is bound as NULL when null and as text
        // otherwise.
        if (value.getIdToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdToken());
        }
        final Integer _tmp_4;
        if (value.getShouldVerifyPhoneNumber() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getShouldVerifyPhoneNumber() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isGeniusEligible3M10() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isGeniusEligible3M10() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getAnonymizationProcessStarted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAnonymizationProcessStarted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        // The loyalty object is first turned into text by the shared converter. Whatever the
        // converter returns decides the binding: a null result is stored as NULL, any other result
        // as that string.
        final String _tmp_7 = __dBConverters.accountLoyaltyInfoToString(value.getLoyalty());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getHasLoyaltyUserConditions() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHasLoyaltyUserConditions() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getShouldShowBenefitsModal() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getShouldShowBenefitsModal() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getSubscribedToAbandonedCart() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getSubscribedToAbandonedCart() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getShouldShowIntroNotifications() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getShouldShowIntroNotifications() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_11);
        }
        // The two `GeniusDetails` fields go to their own prefixed columns 23 and 24. A null
        // `GeniusDetails` writes NULL to both. On read, a row with both columns NULL yields a null
        // `GeniusDetails`, so a `GeniusDetails` whose two fields are both null comes back as null,
        // not as an empty object.
        final GeniusDetails _tmpGeniusDetails = value.getGeniusDetails();
        if (_tmpGeniusDetails != null) {
          if (_tmpGeniusDetails.getExpireDate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpGeniusDetails.getExpireDate());
          }
          if (_tmpGeniusDetails.getBillingName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpGeniusDetails.getBillingName());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Used by `deleteItems`. Each object produces one `DELETE ... WHERE localId = ?` execution.
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `account` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        // Only placeholder 1, the key, is bound. Two `Account` objects with equal `localId` delete
        // the same row.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    // Used by `updateItems`. `OR ABORT` makes a constraint conflict throw, which ends the
    // surrounding transaction before it is marked successful, so the whole batch rolls back.
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // The `SET` list has 24 placeholders for the columns and a 25th for the `WHERE` key.
        return "UPDATE OR ABORT `account` SET `localId` = ?,`id` = ?,`fullName` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`isGenius` = ?,`image` = ?,`email` = ?,`subscribedToNewsletter` = ?,`salesforceContactKey` = ?,`geniusTrialEligible` = ?,`shouldShowGeniusPrice` = ?,`idToken` = ?,`shouldVerifyPhoneNumber` = ?,`isGeniusEligible3M10` = ?,`anonymizationProcessStarted` = ?,`loyalty` = ?,`hasLoyaltyUserConditions` = ?,`shouldShowBenefitsModal` = ?,`subscribedToAbandonedCart` = ?,`shouldShowIntroNotifications` = ?,`geniusDetails_expireDate` = ?,`geniusDetails_billingName` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        // Placeholders 1 to 24 are bound exactly as in the insertion adapter, so both adapters
        // store the same values in the same columns.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        final int _tmp = value.isGenius() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        final int _tmp_1 = value.getSubscribedToNewsletter() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getSalesforceContactKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSalesforceContactKey());
        }
        final Integer _tmp_2;
        if (value.getGeniusTrialEligible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGeniusTrialEligible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getShouldShowGeniusPrice() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShouldShowGeniusPrice() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdToken());
        }
        final Integer _tmp_4;
        if (value.getShouldVerifyPhoneNumber() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getShouldVerifyPhoneNumber() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isGeniusEligible3M10() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isGeniusEligible3M10() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getAnonymizationProcessStarted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAnonymizationProcessStarted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final String _tmp_7 = __dBConverters.accountLoyaltyInfoToString(value.getLoyalty());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getHasLoyaltyUserConditions() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHasLoyaltyUserConditions() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getShouldShowBenefitsModal() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getShouldShowBenefitsModal() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getSubscribedToAbandonedCart() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getSubscribedToAbandonedCart() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getShouldShowIntroNotifications() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getShouldShowIntroNotifications() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_11);
        }
        final GeniusDetails _tmpGeniusDetails = value.getGeniusDetails();
        if (_tmpGeniusDetails != null) {
          if (_tmpGeniusDetails.getExpireDate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpGeniusDetails.getExpireDate());
          }
          if (_tmpGeniusDetails.getBillingName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpGeniusDetails.getBillingName());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The 25th placeholder is the `WHERE` key. It is the same `localId` already written to
        // placeholder 1, so an update never moves a row to a different key. Example: an object
        // with `localId` 5 runs `SET localId = 5 ... WHERE localId = 5`.
        stmt.bindLong(25, value.getLocalId());
      }
    };
    // A statement with no `WHERE` clause and no placeholders, so every row in `account` is removed
    // when it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  // Suspends until the table is emptied. It returns `Unit` after the delete commits, including
  // when the table was already empty.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The second argument, true, asks Room to run the callable in a transaction context, matching
    // the explicit begin and end inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens. The outer `finally` releases it
        // even when the delete or the transaction throws, so the shared statement is always handed
        // back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marks the transaction successful before `endTransaction`. If an exception skips this
            // call, `endTransaction` rolls the delete back.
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

  // One-shot suspending read. It returns the first stored account, or null when the table has no
  // rows.
  @Override
  public Object getAccountDetails(final Continuation<? super Account> continuation) {
    // `LIMIT 1` keeps one row. There is no `ORDER BY`, so when several rows exist SQLite returns
    // whichever it reads first. The cursor is read by fixed position: the two `geniusDetails`
    // columns are 0 and 1, `localId` is 2 and `shouldShowIntroNotifications` is 23. Reordering
    // this SELECT means changing every index below.
    final String _sql = "SELECT `geniusDetails_expireDate`, `geniusDetails_billingName`, `account`.`localId` AS `localId`, `account`.`id` AS `id`, `account`.`fullName` AS `fullName`, `account`.`firstName` AS `firstName`, `account`.`lastName` AS `lastName`, `account`.`phoneNumber` AS `phoneNumber`, `account`.`isGenius` AS `isGenius`, `account`.`image` AS `image`, `account`.`email` AS `email`, `account`.`subscribedToNewsletter` AS `subscribedToNewsletter`, `account`.`salesforceContactKey` AS `salesforceContactKey`, `account`.`geniusTrialEligible` AS `geniusTrialEligible`, `account`.`shouldShowGeniusPrice` AS `shouldShowGeniusPrice`, `account`.`idToken` AS `idToken`, `account`.`shouldVerifyPhoneNumber` AS `shouldVerifyPhoneNumber`, `account`.`isGeniusEligible3M10` AS `isGeniusEligible3M10`, `account`.`anonymizationProcessStarted` AS `anonymizationProcessStarted`, `account`.`loyalty` AS `loyalty`, `account`.`hasLoyaltyUserConditions` AS `hasLoyaltyUserConditions`, `account`.`shouldShowBenefitsModal` AS `shouldShowBenefitsModal`, `account`.`subscribedToAbandonedCart` AS `subscribedToAbandonedCart`, `account`.`shouldShowIntroNotifications` AS `shouldShowIntroNotifications` FROM account LIMIT 1";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Account _result;
          // An empty table leaves `moveToFirst` false, so the result is null and callers must
          // handle a missing account.
          if(_cursor.moveToFirst()) {
            final GeniusDetails _tmpGeniusDetails;
            // A `GeniusDetails` object is built when at least one of its two columns is non-NULL.
            // Example: expire date "x" and billing name NULL give `GeniusDetails("x", null)`. Both
            // NULL give null.
            if (!(_cursor.isNull(0) && _cursor.isNull(1))) {
              final String _tmpExpireDate;
              if (_cursor.isNull(0)) {
                _tmpExpireDate = null;
              } else {
                _tmpExpireDate = _cursor.getString(0);
              }
              final String _tmpBillingName;
              if (_cursor.isNull(1)) {
                _tmpBillingName = null;
              } else {
                _tmpBillingName = _cursor.getString(1);
              }
              _tmpGeniusDetails = new GeniusDetails(_tmpExpireDate,_tmpBillingName);
            }  else  {
              _tmpGeniusDetails = null;
            }
            final long _tmpLocalId;
            // `localId` and `id` are read without a NULL check because they are bound from
            // primitive longs on every write.
            _tmpLocalId = _cursor.getLong(2);
            final long _tmpId;
            _tmpId = _cursor.getLong(3);
            final String _tmpFullName;
            if (_cursor.isNull(4)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(4);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(5)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(5);
            }
            final String _tmpLastName;
            if (_cursor.isNull(6)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(6);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(7)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(7);
            }
            final boolean _tmpIsGenius;
            final int _tmp;
            // Non-nullable flags are read with `getInt` and mapped with `!= 0`. Example: a stored
            // 1 becomes true and a stored 0 becomes false.
            _tmp = _cursor.getInt(8);
            _tmpIsGenius = _tmp != 0;
            final String _tmpImage;
            if (_cursor.isNull(9)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(9);
            }
            final String _tmpEmail;
            if (_cursor.isNull(10)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(10);
            }
            final boolean _tmpSubscribedToNewsletter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(11);
            _tmpSubscribedToNewsletter = _tmp_1 != 0;
            final String _tmpSalesforceContactKey;
            if (_cursor.isNull(12)) {
              _tmpSalesforceContactKey = null;
            } else {
              _tmpSalesforceContactKey = _cursor.getString(12);
            }
            // Nullable flags are read in two steps, column to Integer and then Integer to Boolean,
            // so NULL stays null instead of becoming false.
            final Boolean _tmpGeniusTrialEligible;
            final Integer _tmp_2;
            if (_cursor.isNull(13)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(13);
            }
            if (_tmp_2 == null) {
              _tmpGeniusTrialEligible = null;
            } else {
              _tmpGeniusTrialEligible = _tmp_2 != 0;
            }
            final Boolean _tmpShouldShowGeniusPrice;
            final Integer _tmp_3;
            if (_cursor.isNull(14)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(14);
            }
            if (_tmp_3 == null) {
              _tmpShouldShowGeniusPrice = null;
            } else {
              _tmpShouldShowGeniusPrice = _tmp_3 != 0;
            }
            final String _tmpIdToken;
            if (_cursor.isNull(15)) {
              _tmpIdToken = null;
            } else {
              _tmpIdToken = _cursor.getString(15);
            }
            final Boolean _tmpShouldVerifyPhoneNumber;
            final Integer _tmp_4;
            if (_cursor.isNull(16)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(16);
            }
            if (_tmp_4 == null) {
              _tmpShouldVerifyPhoneNumber = null;
            } else {
              _tmpShouldVerifyPhoneNumber = _tmp_4 != 0;
            }
            final Boolean _tmpIsGeniusEligible3M10;
            final Integer _tmp_5;
            if (_cursor.isNull(17)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(17);
            }
            if (_tmp_5 == null) {
              _tmpIsGeniusEligible3M10 = null;
            } else {
              _tmpIsGeniusEligible3M10 = _tmp_5 != 0;
            }
            final Boolean _tmpAnonymizationProcessStarted;
            final Integer _tmp_6;
            if (_cursor.isNull(18)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(18);
            }
            if (_tmp_6 == null) {
              _tmpAnonymizationProcessStarted = null;
            } else {
              _tmpAnonymizationProcessStarted = _tmp_6 != 0;
            }
            // The raw loyalty text is read first, NULL giving null, and then passed to the
            // converter.
            final String _tmp_7;
            if (_cursor.isNull(19)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(19);
            }
            final AccountLoyaltyInfo _tmpLoyalty;
            // The converter is called even when the text is null, so the null case is decided
            // inside `stringToAccountLoyaltyInfo`.
            _tmpLoyalty = __dBConverters.stringToAccountLoyaltyInfo(_tmp_7);
            final Boolean _tmpHasLoyaltyUserConditions;
            final Integer _tmp_8;
            if (_cursor.isNull(20)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(20);
            }
            if (_tmp_8 == null) {
              _tmpHasLoyaltyUserConditions = null;
            } else {
              _tmpHasLoyaltyUserConditions = _tmp_8 != 0;
            }
            final Boolean _tmpShouldShowBenefitsModal;
            final Integer _tmp_9;
            if (_cursor.isNull(21)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(21);
            }
            if (_tmp_9 == null) {
              _tmpShouldShowBenefitsModal = null;
            } else {
              _tmpShouldShowBenefitsModal = _tmp_9 != 0;
            }
            final Boolean _tmpSubscribedToAbandonedCart;
            final Integer _tmp_10;
            if (_cursor.isNull(22)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(22);
            }
            if (_tmp_10 == null) {
              _tmpSubscribedToAbandonedCart = null;
            } else {
              _tmpSubscribedToAbandonedCart = _tmp_10 != 0;
            }
            final Boolean _tmpShouldShowIntroNotifications;
            final Integer _tmp_11;
            if (_cursor.isNull(23)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(23);
            }
            if (_tmp_11 == null) {
              _tmpShouldShowIntroNotifications = null;
            } else {
              _tmpShouldShowIntroNotifications = _tmp_11 != 0;
            }
            // The constructor takes arguments in a different order from the SELECT:
            // `GeniusDetails` comes tenth, right after email. Each argument must keep its position
            // here whatever the column order.
            _result = new Account(_tmpLocalId,_tmpId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpIsGenius,_tmpImage,_tmpEmail,_tmpGeniusDetails,_tmpSubscribedToNewsletter,_tmpSalesforceContactKey,_tmpGeniusTrialEligible,_tmpShouldShowGeniusPrice,_tmpIdToken,_tmpShouldVerifyPhoneNumber,_tmpIsGeniusEligible3M10,_tmpAnonymizationProcessStarted,_tmpLoyalty,_tmpHasLoyaltyUserConditions,_tmpShouldShowBenefitsModal,_tmpSubscribedToAbandonedCart,_tmpShouldShowIntroNotifications);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The `finally` block closes the cursor and releases the query even if building the
          // `Account` throws. The statement is used once, so it is released here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction. If any row fails, none of them are kept. Each
  // conflicting row replaces the stored one.
  @Override
  public Object insertAll(final List<? extends Account> accounts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened and closed explicitly around the adapter call, and
        // `setTransactionSuccessful` is reached only after every row is inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccount.insert(accounts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a cold `Flow` that runs the same single-row query and runs it again whenever Room
  // reports a change to the `account` table. It emits null while the table is empty.
  @Override
  public Flow<Account> loadAccountDetails() {
    // This query is identical to the one in `getAccountDetails`, so both read paths use the same
    // column indices.
    final String _sql = "SELECT `geniusDetails_expireDate`, `geniusDetails_billingName`, `account`.`localId` AS `localId`, `account`.`id` AS `id`, `account`.`fullName` AS `fullName`, `account`.`firstName` AS `firstName`, `account`.`lastName` AS `lastName`, `account`.`phoneNumber` AS `phoneNumber`, `account`.`isGenius` AS `isGenius`, `account`.`image` AS `image`, `account`.`email` AS `email`, `account`.`subscribedToNewsletter` AS `subscribedToNewsletter`, `account`.`salesforceContactKey` AS `salesforceContactKey`, `account`.`geniusTrialEligible` AS `geniusTrialEligible`, `account`.`shouldShowGeniusPrice` AS `shouldShowGeniusPrice`, `account`.`idToken` AS `idToken`, `account`.`shouldVerifyPhoneNumber` AS `shouldVerifyPhoneNumber`, `account`.`isGeniusEligible3M10` AS `isGeniusEligible3M10`, `account`.`anonymizationProcessStarted` AS `anonymizationProcessStarted`, `account`.`loyalty` AS `loyalty`, `account`.`hasLoyaltyUserConditions` AS `hasLoyaltyUserConditions`, `account`.`shouldShowBenefitsModal` AS `shouldShowBenefitsModal`, `account`.`subscribedToAbandonedCart` AS `subscribedToAbandonedCart`, `account`.`shouldShowIntroNotifications` AS `shouldShowIntroNotifications` FROM account LIMIT 1";
    // Acquired once and reused by every run of the flow, which is why `call` below does not
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array lists which table's changes trigger a new query, and `account` is the
    // only one. false means the query does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"account"}, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // Each emission opens a new cursor over the shared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Account _result;
          if(_cursor.moveToFirst()) {
            final GeniusDetails _tmpGeniusDetails;
            if (!(_cursor.isNull(0) && _cursor.isNull(1))) {
              final String _tmpExpireDate;
              if (_cursor.isNull(0)) {
                _tmpExpireDate = null;
              } else {
                _tmpExpireDate = _cursor.getString(0);
              }
              final String _tmpBillingName;
              if (_cursor.isNull(1)) {
                _tmpBillingName = null;
              } else {
                _tmpBillingName = _cursor.getString(1);
              }
              _tmpGeniusDetails = new GeniusDetails(_tmpExpireDate,_tmpBillingName);
            }  else  {
              _tmpGeniusDetails = null;
            }
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(2);
            final long _tmpId;
            _tmpId = _cursor.getLong(3);
            final String _tmpFullName;
            if (_cursor.isNull(4)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(4);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(5)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(5);
            }
            final String _tmpLastName;
            if (_cursor.isNull(6)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(6);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(7)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(7);
            }
            final boolean _tmpIsGenius;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpIsGenius = _tmp != 0;
            final String _tmpImage;
            if (_cursor.isNull(9)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(9);
            }
            final String _tmpEmail;
            if (_cursor.isNull(10)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(10);
            }
            final boolean _tmpSubscribedToNewsletter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(11);
            _tmpSubscribedToNewsletter = _tmp_1 != 0;
            final String _tmpSalesforceContactKey;
            if (_cursor.isNull(12)) {
              _tmpSalesforceContactKey = null;
            } else {
              _tmpSalesforceContactKey = _cursor.getString(12);
            }
            final Boolean _tmpGeniusTrialEligible;
            final Integer _tmp_2;
            if (_cursor.isNull(13)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(13);
            }
            if (_tmp_2 == null) {
              _tmpGeniusTrialEligible = null;
            } else {
              _tmpGeniusTrialEligible = _tmp_2 != 0;
            }
            final Boolean _tmpShouldShowGeniusPrice;
            final Integer _tmp_3;
            if (_cursor.isNull(14)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(14);
            }
            if (_tmp_3 == null) {
              _tmpShouldShowGeniusPrice = null;
            } else {
              _tmpShouldShowGeniusPrice = _tmp_3 != 0;
            }
            final String _tmpIdToken;
            if (_cursor.isNull(15)) {
              _tmpIdToken = null;
            } else {
              _tmpIdToken = _cursor.getString(15);
            }
            final Boolean _tmpShouldVerifyPhoneNumber;
            final Integer _tmp_4;
            if (_cursor.isNull(16)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(16);
            }
            if (_tmp_4 == null) {
              _tmpShouldVerifyPhoneNumber = null;
            } else {
              _tmpShouldVerifyPhoneNumber = _tmp_4 != 0;
            }
            final Boolean _tmpIsGeniusEligible3M10;
            final Integer _tmp_5;
            if (_cursor.isNull(17)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(17);
            }
            if (_tmp_5 == null) {
              _tmpIsGeniusEligible3M10 = null;
            } else {
              _tmpIsGeniusEligible3M10 = _tmp_5 != 0;
            }
            final Boolean _tmpAnonymizationProcessStarted;
            final Integer _tmp_6;
            if (_cursor.isNull(18)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(18);
            }
            if (_tmp_6 == null) {
              _tmpAnonymizationProcessStarted = null;
            } else {
              _tmpAnonymizationProcessStarted = _tmp_6 != 0;
            }
            final String _tmp_7;
            if (_cursor.isNull(19)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(19);
            }
            final AccountLoyaltyInfo _tmpLoyalty;
            _tmpLoyalty = __dBConverters.stringToAccountLoyaltyInfo(_tmp_7);
            final Boolean _tmpHasLoyaltyUserConditions;
            final Integer _tmp_8;
            if (_cursor.isNull(20)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(20);
            }
            if (_tmp_8 == null) {
              _tmpHasLoyaltyUserConditions = null;
            } else {
              _tmpHasLoyaltyUserConditions = _tmp_8 != 0;
            }
            final Boolean _tmpShouldShowBenefitsModal;
            final Integer _tmp_9;
            if (_cursor.isNull(21)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(21);
            }
            if (_tmp_9 == null) {
              _tmpShouldShowBenefitsModal = null;
            } else {
              _tmpShouldShowBenefitsModal = _tmp_9 != 0;
            }
            final Boolean _tmpSubscribedToAbandonedCart;
            final Integer _tmp_10;
            if (_cursor.isNull(22)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(22);
            }
            if (_tmp_10 == null) {
              _tmpSubscribedToAbandonedCart = null;
            } else {
              _tmpSubscribedToAbandonedCart = _tmp_10 != 0;
            }
            final Boolean _tmpShouldShowIntroNotifications;
            final Integer _tmp_11;
            if (_cursor.isNull(23)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(23);
            }
            if (_tmp_11 == null) {
              _tmpShouldShowIntroNotifications = null;
            } else {
              _tmpShouldShowIntroNotifications = _tmp_11 != 0;
            }
            // The `Account` is built with the same argument order as in `getAccountDetails`.
            _result = new Account(_tmpLocalId,_tmpId,_tmpFullName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpIsGenius,_tmpImage,_tmpEmail,_tmpGeniusDetails,_tmpSubscribedToNewsletter,_tmpSalesforceContactKey,_tmpGeniusTrialEligible,_tmpShouldShowGeniusPrice,_tmpIdToken,_tmpShouldVerifyPhoneNumber,_tmpIsGeniusEligible3M10,_tmpAnonymizationProcessStarted,_tmpLoyalty,_tmpHasLoyaltyUserConditions,_tmpShouldShowBenefitsModal,_tmpSubscribedToAbandonedCart,_tmpShouldShowIntroNotifications);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay available for later
          // runs of the flow.
          _cursor.close();
        }
      }

      // The statement is released when the callable is finalized, after the flow no longer holds
      // it, rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes each passed object by its `localId` in one transaction. An object whose key matches no
  // row changes nothing, and an empty array commits without any delete.
  @Override
  public Object deleteItems(final Account[] objs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handleMultiple` binds and runs the delete statement once for each array element.
          __deletionAdapterOfAccount.handleMultiple(objs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending single insert. It resolves to the value `insertAndReturnId` returns for the
  // inserted or replacing row.
  @Override
  public Object insertItem(final Account account, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id is read inside the transaction and returned only after the transaction is
          // marked successful.
          long _result = __insertionAdapterOfAccount.insertAndReturnId(account);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking version of `insertItem` that runs on the calling thread and returns the same id.
  @Override
  public long insertItemSync(final Account account) {
    // Guards against a blocking call made from within a suspending Room transaction before a new
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccount.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the array in one transaction with insert-or-replace rules. If any element fails, the
  // whole batch is rolled back.
  @Override
  public Object insertItems(final Account[] objs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccount.insert(objs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each object's row by `localId` in one transaction. An object with no matching row
  // changes nothing.
  @Override
  public Object updateItems(final Account[] objs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update statement once per element. An `OR ABORT` conflict throws out of
          // `call` before `setTransactionSuccessful`, so earlier updates in the batch are undone
          // too.
          __updateAdapterOfAccount.handleMultiple(objs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list, so this DAO needs no converter instances from the database. It creates
  // its own `DBConverters` in a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

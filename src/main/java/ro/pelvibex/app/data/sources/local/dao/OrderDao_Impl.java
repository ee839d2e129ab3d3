/*
 * Saves, updates, deletes and reads orders in the Room table `orders`, where every field of an
 * Order sits in one row of 73 columns. A customer, a shipping address with its geolocation, a
 * coupon and a schedule are flattened into prefixed columns. Lists and other compound values
 * become strings through a shared DBConverters instance, and the display state is stored as its
 * enum name. Writes go through adapters, each built once in the constructor and run inside a
 * transaction. All reads, and the single-row delete, target only the row whose orderId is 1:
 * getCurrentOrder reads it once, getCurrentOrderToken reads just its token, and loadCurrentOrder
 * returns a Flow that re-reads it whenever the table changes.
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

import ro.pelvibex.app.data.models.local.Address;
import ro.pelvibex.app.data.models.local.CustomerOrder;
import ro.pelvibex.app.data.models.local.Discount;
import ro.pelvibex.app.data.models.local.Geolocation;
import ro.pelvibex.app.data.models.local.Invoice;
import ro.pelvibex.app.data.models.local.Order;
import ro.pelvibex.app.data.models.local.OrderDisplayState;
import ro.pelvibex.app.data.models.local.OrderItem;
import ro.pelvibex.app.data.models.local.Payment;
import ro.pelvibex.app.data.models.local.Schedule;
import ro.pelvibex.app.data.models.local.SummaryItem;
import ro.pelvibex.app.data.models.local.TextState;
import ro.pelvibex.app.data.models.local.TipOption;
import ro.pelvibex.app.data.models.local.VoucherInfo;
import ro.pelvibex.app.data.models.remote.OrderNotice;
import ro.pelvibex.app.data.sources.local.DBConverters;

/**
 * Unchecked warnings are silenced because the adapter fields below are raw types, while the
 * objects assigned to them are typed to Order. The class implements each OrderDao method with
 * statements and adapters built once in the constructor and reused for every call.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Every statement, transaction and Flow invalidation in this class goes through this one
   * database handle, which the constructor receives.
   */
  private final RoomDatabase database;

  /**
   * A single converter instance is shared by the insert and update binders and by both full-row
   * readers. Whatever a ...ToString method writes must parse back through the matching stringTo...
   * method, for example paymentsToString with stringToPayments, or a saved order will not read
   * back equal.
   */
  private final DBConverters converters = new DBConverters();

  /**
   * Binds all 73 columns of an Order into an INSERT OR REPLACE statement; insertItems, insertItem,
   * insertItemSync and insertAll all use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrder;

  /**
   * Binds only orderId into a DELETE statement; deleteItems uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrder;

  /**
   * Binds all 73 columns plus a trailing orderId into an UPDATE statement; updateItems uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;

  /**
   * Compiled delete for the fixed row orderId = 1. As a SharedSQLiteStatement it is acquired and
   * released around each use instead of being compiled on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentItem;

  /**
   * Builds each adapter and shared statement once against the given database, so every DAO call
   * afterwards only binds values and runs them.
   */
  public OrderDao_Impl(@NonNull RoomDatabase db) {
    this.database = db;
    // The insertion adapter pairs the SQL text below with a bind method; the position of each
    // column name in the SQL must match the index its value is bound to.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(db) {
      @Override
      public String createQuery() {
        // 73 column names and 73 placeholders. Because of OR REPLACE, a new row that collides with
        // an existing one on a uniqueness constraint replaces it instead of failing, so saving the
        // current order again overwrites the stored copy.
        return "INSERT OR REPLACE INTO `orders` (`orderId`,`channel`,`payments`,`ageCheckRequired`,`shouldRetryPayment`,`ageCheckDone`,`currency`,`currencyCode`,`localeCode`,`checkoutState`,`paymentState`,`shippingState`,`tokenValue`,`id`,`items`,`total`,`itemsTotal`,`shippingTotal`,`taxTotal`,`orderPromotionTotal`,`number`,`notes`,`returnRequest`,`billingAddressId`,`shippingAddressId`,`createdDate`,`checkoutCompletedAt`,`deliveryDate`,`state`,`textMapping`,`canBeCancelled`,`loyaltyPoints`,`invoices`,`paymentRedirectURL`,`incompletePromotionsCount`,`reportProblemTypes`,`checkoutNoticeV2`,`cartNoticeV2`,`orderNotice`,`surchargeLabel`,`surchargeTotal`,`tipTotal`,`tip`,`tipOptions`,`additionalDiscounts`,`addTo`,`summary`,`itemsTotalDiscount`,`verifyPhoneNumberMessage`,`verifyPhoneNumberMessageHtml`,`mergeVersion`,`canChangePaymentMethod`,`customer_id`,`customer_email`,`customer_firstName`,`customer_phoneNumber`,`shippingAddress_id`,`shippingAddress_province`,`shippingAddress_city`,`shippingAddress_cityCode`,`shippingAddress_streetAddress`,`shippingAddress_contactName`,`shippingAddress_contactPhoneNumber`,`shippingAddress_token`,`shippingAddress_isDefault`,`shippingAddress_available`,`shippingAddress_geoLocation__longitude`,`shippingAddress_geoLocation__latitude`,`coupon_code`,`coupon_promotionName`,`coupon_totalDiscount`,`schedule_id`,`schedule_isAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // orderId is a primitive, so it is always bound and the row never has a NULL key here.
        stmt.bindLong(1, value.getOrderId());
        if (value.getChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannel());
        }
        // Payments are stored as one string made by the converter; if the converter returns null
        // the column becomes NULL, and on read that NULL goes back through stringToPayments.
        final String _tmp;
        _tmp = converters.paymentsToString(value.getPayments());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // SQLite has no boolean type, so a required flag is written as 1 for true and 0 for false.
        final int _tmp_1;
        _tmp_1 = value.getAgeCheckRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // A nullable Boolean has three states: null is written as NULL, true as 1 and false as 0,
        // so on read a NULL can be told apart from false.
        final Integer _tmp_2;
        if (value.getShouldRetryPayment() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShouldRetryPayment() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getAgeCheckDone() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // Plain nullable strings such as currency are written as they are, or as NULL when absent.
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrencyCode());
        }
        if (value.getLocaleCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocaleCode());
        }
        if (value.getCheckoutState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheckoutState());
        }
        if (value.getPaymentState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentState());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShippingState());
        }
        if (value.getTokenValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTokenValue());
        }
        // id is a primitive long and is always written, separately from orderId in column 1.
        stmt.bindLong(14, value.getId());
        // Cart items are saved as a single string produced by cartItemsToString and read back
        // through stringToCartItems.
        final String _tmp_4;
        _tmp_4 = converters.cartItemsToString(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // The five money totals are primitive doubles and are always written; a value such as 0.0
        // is stored as 0.0, never NULL.
        stmt.bindDouble(16, value.getTotal());
        stmt.bindDouble(17, value.getItemsTotal());
        stmt.bindDouble(18, value.getShippingTotal());
        stmt.bindDouble(19, value.getTaxTotal());
        stmt.bindDouble(20, value.getOrderPromotionTotal());
        if (value.getNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNumber());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNotes());
        }
        if (value.getReturnRequest() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReturnRequest());
        }
        // Address ids are nullable Long values, written with bindLong only when present.
        if (value.getBillingAddressId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getBillingAddressId());
        }
        if (value.getShippingAddressId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getShippingAddressId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedDate());
        }
        if (value.getCheckoutCompletedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCheckoutCompletedAt());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryDate());
        }
        // The state is turned into its enum name by the private switch below. There is no null
        // check before the switch, so a null state throws NullPointerException and aborts the
        // whole write.
        final String _tmp_5;
        _tmp_5 = __OrderDisplayState_enumToString(value.getState());
        stmt.bindString(29, _tmp_5);
        // The text mapping is written as a converter string, or as NULL when the converter returns
        // null.
        final String _tmp_6;
        _tmp_6 = converters.textMapperToString(value.getTextMapping());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.getCanBeCancelled() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getLoyaltyPoints());
        }
        // Invoices are serialized as one string column by the converter; the reader turns them
        // back with stringToInvoices.
        final String _tmp_8;
        _tmp_8 = converters.invoicesToString(value.getInvoices());
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_8);
        }
        if (value.getPaymentRedirectURL() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPaymentRedirectURL());
        }
        // The promotions count is a primitive int and is always written.
        stmt.bindLong(35, value.getIncompletePromotionsCount());
        final String _tmp_9;
        // Report problem types, a list of strings, are packed into one string by
        // listOfStringsToString.
        _tmp_9 = converters.listOfStringsToString(value.getReportProblemTypes());
        if (_tmp_9 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_9);
        }
        final String _tmp_10;
        // One converter method writes all three notice lists, in columns 37, 38 and 39; on read
        // all three go back through stringToListOfCheckoutNotice.
        _tmp_10 = converters.istOfCheckoutNoticeToString(value.getCheckoutNoticeV2());
        if (_tmp_10 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = converters.istOfCheckoutNoticeToString(value.getCartNoticeV2());
        if (_tmp_11 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = converters.istOfCheckoutNoticeToString(value.getOrderNotice());
        if (_tmp_12 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_12);
        }
        if (value.getSurchargeLabel() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSurchargeLabel());
        }
        // Surcharge and tip totals are nullable Doubles, so NULL is kept apart from 0.0.
        if (value.getSurchargeTotal() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getSurchargeTotal());
        }
        if (value.getTipTotal() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTipTotal());
        }
        // tip is a nullable integer, widened to long for binding.
        if (value.getTip() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getTip());
        }
        final String _tmp_13;
        // Tip options, additional discounts and summary items each get their own converter pair
        // and their own string column.
        _tmp_13 = converters.listOfTipOptionsToString(value.getTipOptions());
        if (_tmp_13 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = converters.listOfDiscountsToString(value.getAdditionalDiscounts());
        if (_tmp_14 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_14);
        }
        if (value.getAddTo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAddTo());
        }
        final String _tmp_15;
        _tmp_15 = converters.summaryItemsToString(value.getSummary());
        if (_tmp_15 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_15);
        }
        if (value.getItemsTotalDiscount() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getItemsTotalDiscount());
        }
        if (value.getVerifyPhoneNumberMessage() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getVerifyPhoneNumberMessage());
        }
        if (value.getVerifyPhoneNumberMessageHtml() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getVerifyPhoneNumberMessageHtml());
        }
        // mergeVersion is a nullable integer; when absent it is written as NULL, not 0.
        if (value.getMergeVersion() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getMergeVersion());
        }
        // canChangePaymentMethod uses the same three-state NULL/1/0 encoding as shouldRetryPayment
        // at column 5.
        final Integer _tmp_16;
        if (value.getCanChangePaymentMethod() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getCanChangePaymentMethod() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_16);
        }
        // The customer fills columns 53 to 56. When the customer is null, all four are NULL, which
        // is exactly the case in which the reader sets the customer back to null.
        final CustomerOrder _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          // The customer id is a primitive and is always bound when a customer exists, so a stored
          // customer always has column 53 set and is never read back as null.
          stmt.bindLong(53, _tmpCustomer.getId());
          if (_tmpCustomer.getEmail() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpCustomer.getEmail());
          }
          if (_tmpCustomer.getFirstName() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpCustomer.getFirstName());
          }
          if (_tmpCustomer.getPhoneNumber() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpCustomer.getPhoneNumber());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
        }
        // The shipping address fills columns 57 to 68, and its geolocation takes the last two of
        // them.
        final Address _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          stmt.bindLong(57, _tmpShippingAddress.getId());
          if (_tmpShippingAddress.getProvince() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpShippingAddress.getProvince());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getCityCode() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpShippingAddress.getCityCode());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getContactName() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpShippingAddress.getContactName());
          }
          if (_tmpShippingAddress.getContactPhoneNumber() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpShippingAddress.getContactPhoneNumber());
          }
          if (_tmpShippingAddress.getToken() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpShippingAddress.getToken());
          }
          // The address flags isDefault and available are primitive booleans, written as 1 or 0
          // whenever an address exists.
          final int _tmp_17;
          _tmp_17 = _tmpShippingAddress.isDefault() ? 1 : 0;
          stmt.bindLong(65, _tmp_17);
          final int _tmp_18;
          _tmp_18 = _tmpShippingAddress.getAvailable() ? 1 : 0;
          stmt.bindLong(66, _tmp_18);
          // A missing geolocation writes NULL to both 67 and 68. A geolocation whose longitude and
          // latitude are both null writes the same two NULLs, so both cases read back as a null
          // geolocation.
          final Geolocation _tmpGeoLocation = _tmpShippingAddress.getGeoLocation();
          if (_tmpGeoLocation != null) {
            if (_tmpGeoLocation.get_longitude() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpGeoLocation.get_longitude());
            }
            if (_tmpGeoLocation.get_latitude() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpGeoLocation.get_latitude());
            }
          } else {
            stmt.bindNull(67);
            stmt.bindNull(68);
          }
        } else {
          // With no shipping address, all twelve columns, the geolocation pair included, become
          // NULL, so the reader's all-NULL test on 57 to 68 restores a null address.
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
        // The coupon fills columns 69 to 71. Its totalDiscount is a primitive double, so a coupon
        // whose code and promotion name are both null still writes 0.0 or another number to column
        // 71, and it reads back as a VoucherInfo, not null.
        final VoucherInfo _tmpCouponInfo = value.getCouponInfo();
        if (_tmpCouponInfo != null) {
          if (_tmpCouponInfo.getCode() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpCouponInfo.getCode());
          }
          if (_tmpCouponInfo.getPromotionName() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpCouponInfo.getPromotionName());
          }
          stmt.bindDouble(71, _tmpCouponInfo.getTotalDiscount());
        } else {
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        // The schedule fills columns 72 and 73; its id and availability are primitives, so a
        // present schedule never writes two NULLs.
        final Schedule _tmpSchedule = value.getSchedule();
        if (_tmpSchedule != null) {
          stmt.bindLong(72, _tmpSchedule.getId());
          final int _tmp_19;
          _tmp_19 = _tmpSchedule.isAvailable() ? 1 : 0;
          stmt.bindLong(73, _tmp_19);
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
      }
    };
    // The deletion adapter reads only getOrderId from each Order; every other field of the object
    // is ignored.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(db) {
      @Override
      public String createQuery() {
        // Deleting an orderId that has no row changes nothing and raises no error.
        return "DELETE FROM `orders` WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // The single placeholder is the WHERE value, so index 1 here is the order's own id.
        stmt.bindLong(1, value.getOrderId());
      }
    };
    // The update adapter writes every column of the row whose orderId matches; an Order with no
    // stored row changes nothing.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, unlike the REPLACE used on
        // insert. The 74th placeholder, after WHERE, selects the row.
        return "UPDATE OR ABORT `orders` SET `orderId` = ?,`channel` = ?,`payments` = ?,`ageCheckRequired` = ?,`shouldRetryPayment` = ?,`ageCheckDone` = ?,`currency` = ?,`currencyCode` = ?,`localeCode` = ?,`checkoutState` = ?,`paymentState` = ?,`shippingState` = ?,`tokenValue` = ?,`id` = ?,`items` = ?,`total` = ?,`itemsTotal` = ?,`shippingTotal` = ?,`taxTotal` = ?,`orderPromotionTotal` = ?,`number` = ?,`notes` = ?,`returnRequest` = ?,`billingAddressId` = ?,`shippingAddressId` = ?,`createdDate` = ?,`checkoutCompletedAt` = ?,`deliveryDate` = ?,`state` = ?,`textMapping` = ?,`canBeCancelled` = ?,`loyaltyPoints` = ?,`invoices` = ?,`paymentRedirectURL` = ?,`incompletePromotionsCount` = ?,`reportProblemTypes` = ?,`checkoutNoticeV2` = ?,`cartNoticeV2` = ?,`orderNotice` = ?,`surchargeLabel` = ?,`surchargeTotal` = ?,`tipTotal` = ?,`tip` = ?,`tipOptions` = ?,`additionalDiscounts` = ?,`addTo` = ?,`summary` = ?,`itemsTotalDiscount` = ?,`verifyPhoneNumberMessage` = ?,`verifyPhoneNumberMessageHtml` = ?,`mergeVersion` = ?,`canChangePaymentMethod` = ?,`customer_id` = ?,`customer_email` = ?,`customer_firstName` = ?,`customer_phoneNumber` = ?,`shippingAddress_id` = ?,`shippingAddress_province` = ?,`shippingAddress_city` = ?,`shippingAddress_cityCode` = ?,`shippingAddress_streetAddress` = ?,`shippingAddress_contactName` = ?,`shippingAddress_contactPhoneNumber` = ?,`shippingAddress_token` = ?,`shippingAddress_isDefault` = ?,`shippingAddress_available` = ?,`shippingAddress_geoLocation__longitude` = ?,`shippingAddress_geoLocation__latitude` = ?,`coupon_code` = ?,`coupon_promotionName` = ?,`coupon_totalDiscount` = ?,`schedule_id` = ?,`schedule_isAvailable` = ? WHERE `orderId` = ?";
      }

      // Indices 1 to 73 mirror the insertion binder exactly, so a column added to or moved in one
      // must be changed in the other as well.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // orderId is also one of the SET values, but it receives the same value as the WHERE
        // clause at index 74, so the key of the row does not change.
        stmt.bindLong(1, value.getOrderId());
        if (value.getChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannel());
        }
        final String _tmp;
        _tmp = converters.paymentsToString(value.getPayments());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getAgeCheckRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final Integer _tmp_2;
        if (value.getShouldRetryPayment() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShouldRetryPayment() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getAgeCheckDone() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrencyCode());
        }
        if (value.getLocaleCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocaleCode());
        }
        if (value.getCheckoutState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheckoutState());
        }
        if (value.getPaymentState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentState());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShippingState());
        }
        if (value.getTokenValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTokenValue());
        }
        stmt.bindLong(14, value.getId());
        final String _tmp_4;
        _tmp_4 = converters.cartItemsToString(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        stmt.bindDouble(16, value.getTotal());
        stmt.bindDouble(17, value.getItemsTotal());
        stmt.bindDouble(18, value.getShippingTotal());
        stmt.bindDouble(19, value.getTaxTotal());
        stmt.bindDouble(20, value.getOrderPromotionTotal());
        if (value.getNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNumber());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNotes());
        }
        if (value.getReturnRequest() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReturnRequest());
        }
        if (value.getBillingAddressId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getBillingAddressId());
        }
        if (value.getShippingAddressId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getShippingAddressId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedDate());
        }
        if (value.getCheckoutCompletedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCheckoutCompletedAt());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryDate());
        }
        final String _tmp_5;
        _tmp_5 = __OrderDisplayState_enumToString(value.getState());
        stmt.bindString(29, _tmp_5);
        final String _tmp_6;
        _tmp_6 = converters.textMapperToString(value.getTextMapping());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.getCanBeCancelled() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        if (value.getLoyaltyPoints() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getLoyaltyPoints());
        }
        final String _tmp_8;
        _tmp_8 = converters.invoicesToString(value.getInvoices());
        if (_tmp_8 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_8);
        }
        if (value.getPaymentRedirectURL() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPaymentRedirectURL());
        }
        stmt.bindLong(35, value.getIncompletePromotionsCount());
        final String _tmp_9;
        _tmp_9 = converters.listOfStringsToString(value.getReportProblemTypes());
        if (_tmp_9 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = converters.istOfCheckoutNoticeToString(value.getCheckoutNoticeV2());
        if (_tmp_10 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = converters.istOfCheckoutNoticeToString(value.getCartNoticeV2());
        if (_tmp_11 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = converters.istOfCheckoutNoticeToString(value.getOrderNotice());
        if (_tmp_12 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_12);
        }
        if (value.getSurchargeLabel() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSurchargeLabel());
        }
        if (value.getSurchargeTotal() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getSurchargeTotal());
        }
        if (value.getTipTotal() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTipTotal());
        }
        if (value.getTip() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getTip());
        }
        final String _tmp_13;
        _tmp_13 = converters.listOfTipOptionsToString(value.getTipOptions());
        if (_tmp_13 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = converters.listOfDiscountsToString(value.getAdditionalDiscounts());
        if (_tmp_14 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_14);
        }
        if (value.getAddTo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAddTo());
        }
        final String _tmp_15;
        _tmp_15 = converters.summaryItemsToString(value.getSummary());
        if (_tmp_15 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_15);
        }
        if (value.getItemsTotalDiscount() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getItemsTotalDiscount());
        }
        if (value.getVerifyPhoneNumberMessage() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getVerifyPhoneNumberMessage());
        }
        if (value.getVerifyPhoneNumberMessageHtml() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getVerifyPhoneNumberMessageHtml());
        }
        if (value.getMergeVersion() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getMergeVersion());
        }
        final Integer _tmp_16;
        if (value.getCanChangePaymentMethod() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getCanChangePaymentMethod() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_16);
        }
        final CustomerOrder _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          stmt.bindLong(53, _tmpCustomer.getId());
          if (_tmpCustomer.getEmail() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpCustomer.getEmail());
          }
          if (_tmpCustomer.getFirstName() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpCustomer.getFirstName());
          }
          if (_tmpCustomer.getPhoneNumber() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpCustomer.getPhoneNumber());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
        }
        final Address _tmpShippingAddress = value.getShippingAddress();
        if (_tmpShippingAddress != null) {
          stmt.bindLong(57, _tmpShippingAddress.getId());
          if (_tmpShippingAddress.getProvince() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpShippingAddress.getProvince());
          }
          if (_tmpShippingAddress.getCity() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpShippingAddress.getCity());
          }
          if (_tmpShippingAddress.getCityCode() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpShippingAddress.getCityCode());
          }
          if (_tmpShippingAddress.getStreetAddress() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpShippingAddress.getStreetAddress());
          }
          if (_tmpShippingAddress.getContactName() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpShippingAddress.getContactName());
          }
          if (_tmpShippingAddress.getContactPhoneNumber() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpShippingAddress.getContactPhoneNumber());
          }
          if (_tmpShippingAddress.getToken() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpShippingAddress.getToken());
          }
          final int _tmp_17;
          _tmp_17 = _tmpShippingAddress.isDefault() ? 1 : 0;
          stmt.bindLong(65, _tmp_17);
          final int _tmp_18;
          _tmp_18 = _tmpShippingAddress.getAvailable() ? 1 : 0;
          stmt.bindLong(66, _tmp_18);
          final Geolocation _tmpGeoLocation = _tmpShippingAddress.getGeoLocation();
          if (_tmpGeoLocation != null) {
            if (_tmpGeoLocation.get_longitude() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpGeoLocation.get_longitude());
            }
            if (_tmpGeoLocation.get_latitude() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpGeoLocation.get_latitude());
            }
          } else {
            stmt.bindNull(67);
            stmt.bindNull(68);
          }
        } else {
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
        final VoucherInfo _tmpCouponInfo = value.getCouponInfo();
        if (_tmpCouponInfo != null) {
          if (_tmpCouponInfo.getCode() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpCouponInfo.getCode());
          }
          if (_tmpCouponInfo.getPromotionName() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpCouponInfo.getPromotionName());
          }
          stmt.bindDouble(71, _tmpCouponInfo.getTotalDiscount());
        } else {
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        final Schedule _tmpSchedule = value.getSchedule();
        if (_tmpSchedule != null) {
          stmt.bindLong(72, _tmpSchedule.getId());
          final int _tmp_19;
          _tmp_19 = _tmpSchedule.isAvailable() ? 1 : 0;
          stmt.bindLong(73, _tmp_19);
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // The trailing placeholder binds orderId again for WHERE `orderId` = ?; for an Order with
        // orderId 1, both index 1 and index 74 receive 1.
        stmt.bindLong(74, value.getOrderId());
      }
    };
    // A shared, fixed-text delete for the single current-order row; it has no placeholders, so
    // nothing is bound before it runs.
    this.__preparedStmtOfDeleteCurrentItem = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The id 1 is the same literal used by getCurrentOrder, getCurrentOrderToken and
        // loadCurrentOrder, so this delete clears exactly the row those reads return.
        final String _query = "DELETE FROM orders WHERE orderId = 1";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of an array; the second argument, true, asks CoroutinesRoom to run the
   * callable as a write in a transaction context. The result is Unit, not row ids.
   */
  @Override
  public Object insertItems(final Order[] items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the whole array one unit: if inserting any element throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls back the elements already
        // inserted.
        database.beginTransaction();
        try {
          __insertionAdapterOfOrder.insert(items);
          // This must come after the last insert and before endTransaction; otherwise
          // endTransaction rolls the work back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, the transaction ends on both success and exception, so a failed bind
          // cannot leave it open.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete of each given Order by its orderId inside one transaction; if one delete
   * throws, the earlier ones are rolled back as well.
   */
  @Override
  public Object deleteItems(final Order[] items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element and returns the number of affected
          // rows, which this method drops.
          __deletionAdapterOfOrder.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending update of each given Order by its orderId inside one transaction; orders without a
   * stored row change nothing.
   */
  @Override
  public Object updateItems(final Order[] items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each element rebinds all 74 placeholders and runs once; the row count handleMultiple
          // returns is dropped.
          __updateAdapterOfOrder.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending removal of the row with orderId 1; with no such row it deletes nothing and still
   * completes normally.
   */
  @Override
  public Object deleteCurrentItem(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally, so it returns to the pool even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentItem.acquire();
        try {
          database.beginTransaction();
          try {
            // The count of deleted rows is 0 or 1 here and is not returned.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCurrentItem.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * One-shot suspending read of the full row with orderId 1; it returns null when no such row
   * exists.
   */
  @Override
  public Object getCurrentOrder(Continuation<? super Order> continuation) {
    // The 21 embedded columns come first, at cursor indices 0 to 20, and the order columns follow
    // at 21 to 72. A top-level column's cursor index is its bind index plus 20, so channel, bound
    // at 2, is read at 22, while customer_id, bound at 53, is read at 0.
    final String _sql = "SELECT `customer_id`, `customer_email`, `customer_firstName`, `customer_phoneNumber`, `shippingAddress_id`, `shippingAddress_province`, `shippingAddress_city`, `shippingAddress_cityCode`, `shippingAddress_streetAddress`, `shippingAddress_contactName`, `shippingAddress_contactPhoneNumber`, `shippingAddress_token`, `shippingAddress_isDefault`, `shippingAddress_available`, `shippingAddress_geoLocation__longitude`, `shippingAddress_geoLocation__latitude`, `coupon_code`, `coupon_promotionName`, `coupon_totalDiscount`, `schedule_id`, `schedule_isAvailable`, `orders`.`orderId` AS `orderId`, `orders`.`channel` AS `channel`, `orders`.`payments` AS `payments`, `orders`.`ageCheckRequired` AS `ageCheckRequired`, `orders`.`shouldRetryPayment` AS `shouldRetryPayment`, `orders`.`ageCheckDone` AS `ageCheckDone`, `orders`.`currency` AS `currency`, `orders`.`currencyCode` AS `currencyCode`, `orders`.`localeCode` AS `localeCode`, `orders`.`checkoutState` AS `checkoutState`, `orders`.`paymentState` AS `paymentState`, `orders`.`shippingState` AS `shippingState`, `orders`.`tokenValue` AS `tokenValue`, `orders`.`id` AS `id`, `orders`.`items` AS `items`, `orders`.`total` AS `total`, `orders`.`itemsTotal` AS `itemsTotal`, `orders`.`shippingTotal` AS `shippingTotal`, `orders`.`taxTotal` AS `taxTotal`, `orders`.`orderPromotionTotal` AS `orderPromotionTotal`, `orders`.`number` AS `number`, `orders`.`notes` AS `notes`, `orders`.`returnRequest` AS `returnRequest`, `orders`.`billingAddressId` AS `billingAddressId`, `orders`.`shippingAddressId` AS `shippingAddressId`, `orders`.`createdDate` AS `createdDate`, `orders`.`checkoutCompletedAt` AS `checkoutCompletedAt`, `orders`.`deliveryDate` AS `deliveryDate`, `orders`.`state` AS `state`, `orders`.`textMapping` AS `textMapping`, `orders`.`canBeCancelled` AS `canBeCancelled`, `orders`.`loyaltyPoints` AS `loyaltyPoints`, `orders`.`invoices` AS `invoices`, `orders`.`paymentRedirectURL` AS `paymentRedirectURL`, `orders`.`incompletePromotionsCount` AS `incompletePromotionsCount`, `orders`.`reportProblemTypes` AS `reportProblemTypes`, `orders`.`checkoutNoticeV2` AS `checkoutNoticeV2`, `orders`.`cartNoticeV2` AS `cartNoticeV2`, `orders`.`orderNotice` AS `orderNotice`, `orders`.`surchargeLabel` AS `surchargeLabel`, `orders`.`surchargeTotal` AS `surchargeTotal`, `orders`.`tipTotal` AS `tipTotal`, `orders`.`tip` AS `tip`, `orders`.`tipOptions` AS `tipOptions`, `orders`.`additionalDiscounts` AS `additionalDiscounts`, `orders`.`addTo` AS `addTo`, `orders`.`summary` AS `summary`, `orders`.`itemsTotalDiscount` AS `itemsTotalDiscount`, `orders`.`verifyPhoneNumberMessage` AS `verifyPhoneNumberMessage`, `orders`.`verifyPhoneNumberMessageHtml` AS `verifyPhoneNumberMessageHtml`, `orders`.`mergeVersion` AS `mergeVersion`, `orders`.`canChangePaymentMethod` AS `canChangePaymentMethod` FROM orders WHERE orderId = 1 LIMIT 1";
    // The query has no placeholders, so it is acquired with 0 arguments; it is pooled and must be
    // released after this single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so cancelling the calling coroutine can
    // cancel the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        // The cursor is not copied and is read directly, so it must be closed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Order _result;
          // With no matching row, moveToFirst returns false and the method returns null instead of
          // an Order.
          if(_cursor.moveToFirst()) {
            final int _tmpOrderId;
            // orderId is read with getInt at index 21, although the binders write it with
            // bindLong.
            _tmpOrderId = _cursor.getInt(21);
            final String _tmpChannel;
            if (_cursor.isNull(22)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(22);
            }
            // Each converted column is read as a nullable string first, so the converter receives
            // null for a NULL column instead of a read error.
            final List<Payment> _tmpPayments;
            final String _tmp;
            if (_cursor.isNull(23)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(23);
            }
            _tmpPayments = converters.stringToPayments(_tmp);
            // A required flag is true for any stored non-zero value, so 1 gives true and 0 gives
            // false.
            final boolean _tmpAgeCheckRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(24);
            _tmpAgeCheckRequired = _tmp_1 != 0;
            // The nullable flag is rebuilt in two steps: a NULL column gives a null Boolean,
            // otherwise any non-zero value gives true.
            final Boolean _tmpShouldRetryPayment;
            final Integer _tmp_2;
            if (_cursor.isNull(25)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(25);
            }
            if(_tmp_2 == null) {
              _tmpShouldRetryPayment = null;
            } else {
              _tmpShouldRetryPayment = _tmp_2 != 0;
            }
            final boolean _tmpAgeCheckDone;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(26);
            _tmpAgeCheckDone = _tmp_3 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(27)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(27);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(28)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(28);
            }
            final String _tmpLocaleCode;
            if (_cursor.isNull(29)) {
              _tmpLocaleCode = null;
            } else {
              _tmpLocaleCode = _cursor.getString(29);
            }
            final String _tmpCheckoutState;
            if (_cursor.isNull(30)) {
              _tmpCheckoutState = null;
            } else {
              _tmpCheckoutState = _cursor.getString(30);
            }
            final String _tmpPaymentState;
            if (_cursor.isNull(31)) {
              _tmpPaymentState = null;
            } else {
              _tmpPaymentState = _cursor.getString(31);
            }
            final String _tmpShippingState;
            if (_cursor.isNull(32)) {
              _tmpShippingState = null;
            } else {
              _tmpShippingState = _cursor.getString(32);
            }
            final String _tmpTokenValue;
            if (_cursor.isNull(33)) {
              _tmpTokenValue = null;
            } else {
              _tmpTokenValue = _cursor.getString(33);
            }
            // id is read as a long at index 34, matching bind index 14.
            final long _tmpId;
            _tmpId = _cursor.getLong(34);
            final List<OrderItem> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(35)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(35);
            }
            _tmpItems = converters.stringToCartItems(_tmp_4);
            // The five totals at indices 36 to 40 are read as primitive doubles with no NULL
            // check, matching the binders, which always write them.
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(36);
            final double _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getDouble(37);
            final double _tmpShippingTotal;
            _tmpShippingTotal = _cursor.getDouble(38);
            final double _tmpTaxTotal;
            _tmpTaxTotal = _cursor.getDouble(39);
            final double _tmpOrderPromotionTotal;
            _tmpOrderPromotionTotal = _cursor.getDouble(40);
            final String _tmpNumber;
            if (_cursor.isNull(41)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(41);
            }
            final String _tmpNotes;
            if (_cursor.isNull(42)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(42);
            }
            final String _tmpReturnRequest;
            if (_cursor.isNull(43)) {
              _tmpReturnRequest = null;
            } else {
              _tmpReturnRequest = _cursor.getString(43);
            }
            // Nullable Long ids keep NULL apart from 0, so a missing billing or shipping address
            // id stays null on the Order.
            final Long _tmpBillingAddressId;
            if (_cursor.isNull(44)) {
              _tmpBillingAddressId = null;
            } else {
              _tmpBillingAddressId = _cursor.getLong(44);
            }
            final Long _tmpShippingAddressId;
            if (_cursor.isNull(45)) {
              _tmpShippingAddressId = null;
            } else {
              _tmpShippingAddressId = _cursor.getLong(45);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(46)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(46);
            }
            final String _tmpCheckoutCompletedAt;
            if (_cursor.isNull(47)) {
              _tmpCheckoutCompletedAt = null;
            } else {
              _tmpCheckoutCompletedAt = _cursor.getString(47);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(48)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(48);
            }
            // state at index 49 is read without an isNull check. A NULL column passes null to the
            // switch, which throws NullPointerException, and any text other than the ten known
            // names throws IllegalArgumentException, so the whole read fails in either case.
            final OrderDisplayState _tmpState;
            _tmpState = __OrderDisplayState_stringToEnum(_cursor.getString(49));
            final TextState _tmpTextMapping;
            final String _tmp_5;
            if (_cursor.isNull(50)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(50);
            }
            // The text mapping string, or null, goes through stringToTextMapper to rebuild the
            // TextState.
            _tmpTextMapping = converters.stringToTextMapper(_tmp_5);
            final boolean _tmpCanBeCancelled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(51);
            _tmpCanBeCancelled = _tmp_6 != 0;
            final Integer _tmpLoyaltyPoints;
            if (_cursor.isNull(52)) {
              _tmpLoyaltyPoints = null;
            } else {
              _tmpLoyaltyPoints = _cursor.getInt(52);
            }
            final List<Invoice> _tmpInvoices;
            final String _tmp_7;
            if (_cursor.isNull(53)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(53);
            }
            _tmpInvoices = converters.stringToInvoices(_tmp_7);
            final String _tmpPaymentRedirectURL;
            if (_cursor.isNull(54)) {
              _tmpPaymentRedirectURL = null;
            } else {
              _tmpPaymentRedirectURL = _cursor.getString(54);
            }
            // The promotions count is a primitive int at index 55 and is read without a NULL
            // check.
            final int _tmpIncompletePromotionsCount;
            _tmpIncompletePromotionsCount = _cursor.getInt(55);
            final List<String> _tmpReportProblemTypes;
            final String _tmp_8;
            if (_cursor.isNull(56)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(56);
            }
            _tmpReportProblemTypes = converters.stringToListOfStrings(_tmp_8);
            // All three notice columns, at indices 57, 58 and 59, use the same parser that the
            // binders' shared writer pairs with.
            final List<OrderNotice> _tmpCheckoutNoticeV2;
            final String _tmp_9;
            if (_cursor.isNull(57)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(57);
            }
            _tmpCheckoutNoticeV2 = converters.stringToListOfCheckoutNotice(_tmp_9);
            final List<OrderNotice> _tmpCartNoticeV2;
            final String _tmp_10;
            if (_cursor.isNull(58)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(58);
            }
            _tmpCartNoticeV2 = converters.stringToListOfCheckoutNotice(_tmp_10);
            final List<OrderNotice> _tmpOrderNotice;
            final String _tmp_11;
            if (_cursor.isNull(59)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(59);
            }
            _tmpOrderNotice = converters.stringToListOfCheckoutNotice(_tmp_11);
            final String _tmpSurchargeLabel;
            if (_cursor.isNull(60)) {
              _tmpSurchargeLabel = null;
            } else {
              _tmpSurchargeLabel = _cursor.getString(60);
            }
            // Surcharge and tip totals stay nullable Doubles, so a NULL column gives null, not
            // 0.0.
            final Double _tmpSurchargeTotal;
            if (_cursor.isNull(61)) {
              _tmpSurchargeTotal = null;
            } else {
              _tmpSurchargeTotal = _cursor.getDouble(61);
            }
            final Double _tmpTipTotal;
            if (_cursor.isNull(62)) {
              _tmpTipTotal = null;
            } else {
              _tmpTipTotal = _cursor.getDouble(62);
            }
            final Integer _tmpTip;
            if (_cursor.isNull(63)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getInt(63);
            }
            final List<TipOption> _tmpTipOptions;
            final String _tmp_12;
            if (_cursor.isNull(64)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(64);
            }
            _tmpTipOptions = converters.stringToListOfTipOptions(_tmp_12);
            final List<Discount> _tmpAdditionalDiscounts;
            final String _tmp_13;
            if (_cursor.isNull(65)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(65);
            }
            _tmpAdditionalDiscounts = converters.stringToListOfDiscounts(_tmp_13);
            final String _tmpAddTo;
            if (_cursor.isNull(66)) {
              _tmpAddTo = null;
            } else {
              _tmpAddTo = _cursor.getString(66);
            }
            final List<SummaryItem> _tmpSummary;
            final String _tmp_14;
            if (_cursor.isNull(67)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(67);
            }
            _tmpSummary = converters.stringToSummaryItems(_tmp_14);
            final String _tmpItemsTotalDiscount;
            if (_cursor.isNull(68)) {
              _tmpItemsTotalDiscount = null;
            } else {
              _tmpItemsTotalDiscount = _cursor.getString(68);
            }
            final String _tmpVerifyPhoneNumberMessage;
            if (_cursor.isNull(69)) {
              _tmpVerifyPhoneNumberMessage = null;
            } else {
              _tmpVerifyPhoneNumberMessage = _cursor.getString(69);
            }
            final String _tmpVerifyPhoneNumberMessageHtml;
            if (_cursor.isNull(70)) {
              _tmpVerifyPhoneNumberMessageHtml = null;
            } else {
              _tmpVerifyPhoneNumberMessageHtml = _cursor.getString(70);
            }
            // mergeVersion keeps NULL as null, matching the binders, which write NULL when it is
            // absent.
            final Integer _tmpMergeVersion;
            if (_cursor.isNull(71)) {
              _tmpMergeVersion = null;
            } else {
              _tmpMergeVersion = _cursor.getInt(71);
            }
            // The nullable payment-method flag is decoded in the same three-state way as
            // shouldRetryPayment.
            final Boolean _tmpCanChangePaymentMethod;
            final Integer _tmp_15;
            if (_cursor.isNull(72)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(72);
            }
            if(_tmp_15 == null) {
              _tmpCanChangePaymentMethod = null;
            } else {
              _tmpCanChangePaymentMethod = _tmp_15 != 0;
            }
            // The customer becomes null only when all four of its columns, 0 to 3, are NULL; a
            // single non-NULL column, such as an email alone, is enough to build it.
            final CustomerOrder _tmpCustomer;
            if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3))) {
              final long _tmpId_1;
              // The id is read with getLong at index 0 with no isNull check before it.
              _tmpId_1 = _cursor.getLong(0);
              final String _tmpEmail;
              if (_cursor.isNull(1)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(1);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(2)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(2);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(3)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(3);
              }
              _tmpCustomer = new CustomerOrder(_tmpId_1,_tmpEmail,_tmpFirstName,_tmpPhoneNumber);
            }  else  {
              _tmpCustomer = null;
            }
            // The address becomes null only when all twelve columns, 4 to 15, the geolocation pair
            // included, are NULL.
            final Address _tmpShippingAddress;
            if (! (_cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(4);
              final String _tmpProvince;
              if (_cursor.isNull(5)) {
                _tmpProvince = null;
              } else {
                _tmpProvince = _cursor.getString(5);
              }
              final String _tmpCity;
              if (_cursor.isNull(6)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(6);
              }
              final String _tmpCityCode;
              if (_cursor.isNull(7)) {
                _tmpCityCode = null;
              } else {
                _tmpCityCode = _cursor.getString(7);
              }
              final String _tmpStreetAddress;
              if (_cursor.isNull(8)) {
                _tmpStreetAddress = null;
              } else {
                _tmpStreetAddress = _cursor.getString(8);
              }
              final String _tmpContactName;
              if (_cursor.isNull(9)) {
                _tmpContactName = null;
              } else {
                _tmpContactName = _cursor.getString(9);
              }
              final String _tmpContactPhoneNumber;
              if (_cursor.isNull(10)) {
                _tmpContactPhoneNumber = null;
              } else {
                _tmpContactPhoneNumber = _cursor.getString(10);
              }
              final String _tmpToken;
              if (_cursor.isNull(11)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(11);
              }
              // isDefault and available are read as 1/0 flags at indices 12 and 13, where the
              // address binder writes them.
              final boolean _tmpIsDefault;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(12);
              _tmpIsDefault = _tmp_16 != 0;
              final boolean _tmpAvailable;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(13);
              _tmpAvailable = _tmp_17 != 0;
              // The nested geolocation gets the same all-NULL test on its own two columns, 14 and
              // 15, so an address can read back with a null geolocation.
              final Geolocation _tmpGeoLocation;
              if (! (_cursor.isNull(14) && _cursor.isNull(15))) {
                final String _tmp_longitude;
                if (_cursor.isNull(14)) {
                  _tmp_longitude = null;
                } else {
                  _tmp_longitude = _cursor.getString(14);
                }
                final String _tmp_latitude;
                if (_cursor.isNull(15)) {
                  _tmp_latitude = null;
                } else {
                  _tmp_latitude = _cursor.getString(15);
                }
                _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
              }  else  {
                _tmpGeoLocation = null;
              }
              // The Address constructor takes the geolocation before the token, unlike the column
              // order, where the token at index 11 comes before longitude and latitude at 14 and
              // 15.
              _tmpShippingAddress = new Address(_tmpId_2,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
            }  else  {
              _tmpShippingAddress = null;
            }
            // The coupon is rebuilt when any of columns 16 to 18 is non-NULL; because the binder
            // always writes a discount for a present coupon, a stored coupon is never lost here.
            final VoucherInfo _tmpCouponInfo;
            if (! (_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18))) {
              final String _tmpCode;
              if (_cursor.isNull(16)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(16);
              }
              final String _tmpPromotionName;
              if (_cursor.isNull(17)) {
                _tmpPromotionName = null;
              } else {
                _tmpPromotionName = _cursor.getString(17);
              }
              final double _tmpTotalDiscount;
              // The discount is read as a primitive double with no NULL check.
              _tmpTotalDiscount = _cursor.getDouble(18);
              _tmpCouponInfo = new VoucherInfo(_tmpCode,_tmpPromotionName,_tmpTotalDiscount);
            }  else  {
              _tmpCouponInfo = null;
            }
            // The schedule is rebuilt unless both of its columns, 19 and 20, are NULL.
            final Schedule _tmpSchedule;
            if (! (_cursor.isNull(19) && _cursor.isNull(20))) {
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(19);
              final boolean _tmpAvailable_1;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(20);
              _tmpAvailable_1 = _tmp_18 != 0;
              _tmpSchedule = new Schedule(_tmpId_3,_tmpAvailable_1);
            }  else  {
              _tmpSchedule = null;
            }
            // The constructor argument order is not the column order: customer follows
            // ageCheckDone, the shipping address follows shippingState, the coupon follows
            // canBeCancelled, and the schedule follows loyaltyPoints. Any new field must be placed
            // by the Order constructor's order, not by the SQL's.
            _result = new Order(_tmpOrderId,_tmpChannel,_tmpPayments,_tmpAgeCheckRequired,_tmpShouldRetryPayment,_tmpAgeCheckDone,_tmpCustomer,_tmpCurrency,_tmpCurrencyCode,_tmpLocaleCode,_tmpCheckoutState,_tmpPaymentState,_tmpShippingState,_tmpShippingAddress,_tmpTokenValue,_tmpId,_tmpItems,_tmpTotal,_tmpItemsTotal,_tmpShippingTotal,_tmpTaxTotal,_tmpOrderPromotionTotal,_tmpNumber,_tmpNotes,_tmpReturnRequest,_tmpBillingAddressId,_tmpShippingAddressId,_tmpCreatedDate,_tmpCheckoutCompletedAt,_tmpDeliveryDate,_tmpState,_tmpTextMapping,_tmpCanBeCancelled,_tmpCouponInfo,_tmpLoyaltyPoints,_tmpSchedule,_tmpInvoices,_tmpPaymentRedirectURL,_tmpIncompletePromotionsCount,_tmpReportProblemTypes,_tmpCheckoutNoticeV2,_tmpCartNoticeV2,_tmpOrderNotice,_tmpSurchargeLabel,_tmpSurchargeTotal,_tmpTipTotal,_tmpTip,_tmpTipOptions,_tmpAdditionalDiscounts,_tmpAddTo,_tmpSummary,_tmpItemsTotalDiscount,_tmpVerifyPhoneNumberMessage,_tmpVerifyPhoneNumberMessageHtml,_tmpMergeVersion,_tmpCanChangePaymentMethod);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally means an exception thrown
          // while parsing, such as a bad state name, still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of only the tokenValue of the row with orderId 1. It returns null both when
   * that row is missing and when its token column is NULL, so a caller cannot tell the two cases
   * apart.
   */
  @Override
  public Object getCurrentOrderToken(Continuation<? super String> continuation) {
    // LIMIT 1 together with the fixed id means at most one value is read.
    final String _sql = "SELECT tokenValue FROM orders WHERE orderId = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is tokenValue, the only column this query selects.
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

  /**
   * Blocking insert that returns the new row id; it must run off the main thread and not while
   * this thread holds a suspending transaction.
   */
  @Override
  public long insertItemSync(Order item) {
    // This check throws when called while the current thread is inside a suspending transaction,
    // where a blocking transaction here could not join it correctly.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE and returns the row id of the inserted row;
      // when an existing row is replaced, the id is that of the new row.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Suspending single-order insert that returns the row id, like insertItemSync, but run through
   * CoroutinesRoom as a write.
   */
  @Override
  public Object insertItem(final Order item, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = __insertionAdapterOfOrder.insertAndReturnId(item);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert of a list, each element in the same transaction, returning Unit; it works
   * like insertItems for arrays.
   */
  @Override
  public Object insertAll(final List<? extends Order> items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfOrder.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Observable form of getCurrentOrder: the Flow runs the same query on collection and again
   * whenever the `orders` table is invalidated, and it emits null while no row with orderId 1
   * exists.
   */
  @Override
  public Flow<Order> loadCurrentOrder() {
    final String _sql = "SELECT `customer_id`, `customer_email`, `customer_firstName`, `customer_phoneNumber`, `shippingAddress_id`, `shippingAddress_province`, `shippingAddress_city`, `shippingAddress_cityCode`, `shippingAddress_streetAddress`, `shippingAddress_contactName`, `shippingAddress_contactPhoneNumber`, `shippingAddress_token`, `shippingAddress_isDefault`, `shippingAddress_available`, `shippingAddress_geoLocation__longitude`, `shippingAddress_geoLocation__latitude`, `coupon_code`, `coupon_promotionName`, `coupon_totalDiscount`, `schedule_id`, `schedule_isAvailable`, `orders`.`orderId` AS `orderId`, `orders`.`channel` AS `channel`, `orders`.`payments` AS `payments`, `orders`.`ageCheckRequired` AS `ageCheckRequired`, `orders`.`shouldRetryPayment` AS `shouldRetryPayment`, `orders`.`ageCheckDone` AS `ageCheckDone`, `orders`.`currency` AS `currency`, `orders`.`currencyCode` AS `currencyCode`, `orders`.`localeCode` AS `localeCode`, `orders`.`checkoutState` AS `checkoutState`, `orders`.`paymentState` AS `paymentState`, `orders`.`shippingState` AS `shippingState`, `orders`.`tokenValue` AS `tokenValue`, `orders`.`id` AS `id`, `orders`.`items` AS `items`, `orders`.`total` AS `total`, `orders`.`itemsTotal` AS `itemsTotal`, `orders`.`shippingTotal` AS `shippingTotal`, `orders`.`taxTotal` AS `taxTotal`, `orders`.`orderPromotionTotal` AS `orderPromotionTotal`, `orders`.`number` AS `number`, `orders`.`notes` AS `notes`, `orders`.`returnRequest` AS `returnRequest`, `orders`.`billingAddressId` AS `billingAddressId`, `orders`.`shippingAddressId` AS `shippingAddressId`, `orders`.`createdDate` AS `createdDate`, `orders`.`checkoutCompletedAt` AS `checkoutCompletedAt`, `orders`.`deliveryDate` AS `deliveryDate`, `orders`.`state` AS `state`, `orders`.`textMapping` AS `textMapping`, `orders`.`canBeCancelled` AS `canBeCancelled`, `orders`.`loyaltyPoints` AS `loyaltyPoints`, `orders`.`invoices` AS `invoices`, `orders`.`paymentRedirectURL` AS `paymentRedirectURL`, `orders`.`incompletePromotionsCount` AS `incompletePromotionsCount`, `orders`.`reportProblemTypes` AS `reportProblemTypes`, `orders`.`checkoutNoticeV2` AS `checkoutNoticeV2`, `orders`.`cartNoticeV2` AS `cartNoticeV2`, `orders`.`orderNotice` AS `orderNotice`, `orders`.`surchargeLabel` AS `surchargeLabel`, `orders`.`surchargeTotal` AS `surchargeTotal`, `orders`.`tipTotal` AS `tipTotal`, `orders`.`tip` AS `tip`, `orders`.`tipOptions` AS `tipOptions`, `orders`.`additionalDiscounts` AS `additionalDiscounts`, `orders`.`addTo` AS `addTo`, `orders`.`summary` AS `summary`, `orders`.`itemsTotalDiscount` AS `itemsTotalDiscount`, `orders`.`verifyPhoneNumberMessage` AS `verifyPhoneNumberMessage`, `orders`.`verifyPhoneNumberMessageHtml` AS `verifyPhoneNumberMessageHtml`, `orders`.`mergeVersion` AS `mergeVersion`, `orders`.`canChangePaymentMethod` AS `canChangePaymentMethod` FROM orders WHERE orderId = 1 LIMIT 1";
    // The statement is acquired once for the whole Flow and reused by every re-run, which is why
    // the per-run finally below does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to `orders` through this database, including the inserts, updates and deletes in
    // this class, triggers a new run and a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"orders"}, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        // Each run opens a fresh cursor on the shared statement; the decoding that follows uses
        // the same indices and rules as getCurrentOrder.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Order _result;
          if(_cursor.moveToFirst()) {
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(21);
            final String _tmpChannel;
            if (_cursor.isNull(22)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(22);
            }
            final List<Payment> _tmpPayments;
            final String _tmp;
            if (_cursor.isNull(23)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(23);
            }
            _tmpPayments = converters.stringToPayments(_tmp);
            final boolean _tmpAgeCheckRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(24);
            _tmpAgeCheckRequired = _tmp_1 != 0;
            final Boolean _tmpShouldRetryPayment;
            final Integer _tmp_2;
            if (_cursor.isNull(25)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(25);
            }
            if(_tmp_2 == null) {
              _tmpShouldRetryPayment = null;
            } else {
              _tmpShouldRetryPayment = _tmp_2 != 0;
            }
            final boolean _tmpAgeCheckDone;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(26);
            _tmpAgeCheckDone = _tmp_3 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(27)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(27);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(28)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(28);
            }
            final String _tmpLocaleCode;
            if (_cursor.isNull(29)) {
              _tmpLocaleCode = null;
            } else {
              _tmpLocaleCode = _cursor.getString(29);
            }
            final String _tmpCheckoutState;
            if (_cursor.isNull(30)) {
              _tmpCheckoutState = null;
            } else {
              _tmpCheckoutState = _cursor.getString(30);
            }
            final String _tmpPaymentState;
            if (_cursor.isNull(31)) {
              _tmpPaymentState = null;
            } else {
              _tmpPaymentState = _cursor.getString(31);
            }
            final String _tmpShippingState;
            if (_cursor.isNull(32)) {
              _tmpShippingState = null;
            } else {
              _tmpShippingState = _cursor.getString(32);
            }
            final String _tmpTokenValue;
            if (_cursor.isNull(33)) {
              _tmpTokenValue = null;
            } else {
              _tmpTokenValue = _cursor.getString(33);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(34);
            final List<OrderItem> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(35)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(35);
            }
            _tmpItems = converters.stringToCartItems(_tmp_4);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(36);
            final double _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getDouble(37);
            final double _tmpShippingTotal;
            _tmpShippingTotal = _cursor.getDouble(38);
            final double _tmpTaxTotal;
            _tmpTaxTotal = _cursor.getDouble(39);
            final double _tmpOrderPromotionTotal;
            _tmpOrderPromotionTotal = _cursor.getDouble(40);
            final String _tmpNumber;
            if (_cursor.isNull(41)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(41);
            }
            final String _tmpNotes;
            if (_cursor.isNull(42)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(42);
            }
            final String _tmpReturnRequest;
            if (_cursor.isNull(43)) {
              _tmpReturnRequest = null;
            } else {
              _tmpReturnRequest = _cursor.getString(43);
            }
            final Long _tmpBillingAddressId;
            if (_cursor.isNull(44)) {
              _tmpBillingAddressId = null;
            } else {
              _tmpBillingAddressId = _cursor.getLong(44);
            }
            final Long _tmpShippingAddressId;
            if (_cursor.isNull(45)) {
              _tmpShippingAddressId = null;
            } else {
              _tmpShippingAddressId = _cursor.getLong(45);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(46)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(46);
            }
            final String _tmpCheckoutCompletedAt;
            if (_cursor.isNull(47)) {
              _tmpCheckoutCompletedAt = null;
            } else {
              _tmpCheckoutCompletedAt = _cursor.getString(47);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(48)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(48);
            }
            final OrderDisplayState _tmpState;
            // As in the one-shot read, a NULL or unknown state name here throws, so the run fails
            // instead of emitting an Order.
            _tmpState = __OrderDisplayState_stringToEnum(_cursor.getString(49));
            final TextState _tmpTextMapping;
            final String _tmp_5;
            if (_cursor.isNull(50)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(50);
            }
            _tmpTextMapping = converters.stringToTextMapper(_tmp_5);
            final boolean _tmpCanBeCancelled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(51);
            _tmpCanBeCancelled = _tmp_6 != 0;
            final Integer _tmpLoyaltyPoints;
            if (_cursor.isNull(52)) {
              _tmpLoyaltyPoints = null;
            } else {
              _tmpLoyaltyPoints = _cursor.getInt(52);
            }
            final List<Invoice> _tmpInvoices;
            final String _tmp_7;
            if (_cursor.isNull(53)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(53);
            }
            _tmpInvoices = converters.stringToInvoices(_tmp_7);
            final String _tmpPaymentRedirectURL;
            if (_cursor.isNull(54)) {
              _tmpPaymentRedirectURL = null;
            } else {
              _tmpPaymentRedirectURL = _cursor.getString(54);
            }
            final int _tmpIncompletePromotionsCount;
            _tmpIncompletePromotionsCount = _cursor.getInt(55);
            final List<String> _tmpReportProblemTypes;
            final String _tmp_8;
            if (_cursor.isNull(56)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(56);
            }
            _tmpReportProblemTypes = converters.stringToListOfStrings(_tmp_8);
            final List<OrderNotice> _tmpCheckoutNoticeV2;
            final String _tmp_9;
            if (_cursor.isNull(57)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(57);
            }
            _tmpCheckoutNoticeV2 = converters.stringToListOfCheckoutNotice(_tmp_9);
            final List<OrderNotice> _tmpCartNoticeV2;
            final String _tmp_10;
            if (_cursor.isNull(58)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(58);
            }
            _tmpCartNoticeV2 = converters.stringToListOfCheckoutNotice(_tmp_10);
            final List<OrderNotice> _tmpOrderNotice;
            final String _tmp_11;
            if (_cursor.isNull(59)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(59);
            }
            _tmpOrderNotice = converters.stringToListOfCheckoutNotice(_tmp_11);
            final String _tmpSurchargeLabel;
            if (_cursor.isNull(60)) {
              _tmpSurchargeLabel = null;
            } else {
              _tmpSurchargeLabel = _cursor.getString(60);
            }
            final Double _tmpSurchargeTotal;
            if (_cursor.isNull(61)) {
              _tmpSurchargeTotal = null;
            } else {
              _tmpSurchargeTotal = _cursor.getDouble(61);
            }
            final Double _tmpTipTotal;
            if (_cursor.isNull(62)) {
              _tmpTipTotal = null;
            } else {
              _tmpTipTotal = _cursor.getDouble(62);
            }
            final Integer _tmpTip;
            if (_cursor.isNull(63)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getInt(63);
            }
            final List<TipOption> _tmpTipOptions;
            final String _tmp_12;
            if (_cursor.isNull(64)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(64);
            }
            _tmpTipOptions = converters.stringToListOfTipOptions(_tmp_12);
            final List<Discount> _tmpAdditionalDiscounts;
            final String _tmp_13;
            if (_cursor.isNull(65)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(65);
            }
            _tmpAdditionalDiscounts = converters.stringToListOfDiscounts(_tmp_13);
            final String _tmpAddTo;
            if (_cursor.isNull(66)) {
              _tmpAddTo = null;
            } else {
              _tmpAddTo = _cursor.getString(66);
            }
            final List<SummaryItem> _tmpSummary;
            final String _tmp_14;
            if (_cursor.isNull(67)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(67);
            }
            _tmpSummary = converters.stringToSummaryItems(_tmp_14);
            final String _tmpItemsTotalDiscount;
            if (_cursor.isNull(68)) {
              _tmpItemsTotalDiscount = null;
            } else {
              _tmpItemsTotalDiscount = _cursor.getString(68);
            }
            final String _tmpVerifyPhoneNumberMessage;
            if (_cursor.isNull(69)) {
              _tmpVerifyPhoneNumberMessage = null;
            } else {
              _tmpVerifyPhoneNumberMessage = _cursor.getString(69);
            }
            final String _tmpVerifyPhoneNumberMessageHtml;
            if (_cursor.isNull(70)) {
              _tmpVerifyPhoneNumberMessageHtml = null;
            } else {
              _tmpVerifyPhoneNumberMessageHtml = _cursor.getString(70);
            }
            final Integer _tmpMergeVersion;
            if (_cursor.isNull(71)) {
              _tmpMergeVersion = null;
            } else {
              _tmpMergeVersion = _cursor.getInt(71);
            }
            final Boolean _tmpCanChangePaymentMethod;
            final Integer _tmp_15;
            if (_cursor.isNull(72)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(72);
            }
            if(_tmp_15 == null) {
              _tmpCanChangePaymentMethod = null;
            } else {
              _tmpCanChangePaymentMethod = _tmp_15 != 0;
            }
            final CustomerOrder _tmpCustomer;
            // The customer is null only when columns 0 to 3 are all NULL, the same rule the
            // one-shot read applies.
            if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(0);
              final String _tmpEmail;
              if (_cursor.isNull(1)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(1);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(2)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(2);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(3)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(3);
              }
              _tmpCustomer = new CustomerOrder(_tmpId_1,_tmpEmail,_tmpFirstName,_tmpPhoneNumber);
            }  else  {
              _tmpCustomer = null;
            }
            final Address _tmpShippingAddress;
            // Address and geolocation use the same all-NULL tests on columns 4 to 15 and 14 to 15
            // as getCurrentOrder.
            if (! (_cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(4);
              final String _tmpProvince;
              if (_cursor.isNull(5)) {
                _tmpProvince = null;
              } else {
                _tmpProvince = _cursor.getString(5);
              }
              final String _tmpCity;
              if (_cursor.isNull(6)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(6);
              }
              final String _tmpCityCode;
              if (_cursor.isNull(7)) {
                _tmpCityCode = null;
              } else {
                _tmpCityCode = _cursor.getString(7);
              }
              final String _tmpStreetAddress;
              if (_cursor.isNull(8)) {
                _tmpStreetAddress = null;
              } else {
                _tmpStreetAddress = _cursor.getString(8);
              }
              final String _tmpContactName;
              if (_cursor.isNull(9)) {
                _tmpContactName = null;
              } else {
                _tmpContactName = _cursor.getString(9);
              }
              final String _tmpContactPhoneNumber;
              if (_cursor.isNull(10)) {
                _tmpContactPhoneNumber = null;
              } else {
                _tmpContactPhoneNumber = _cursor.getString(10);
              }
              final String _tmpToken;
              if (_cursor.isNull(11)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(11);
              }
              final boolean _tmpIsDefault;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(12);
              _tmpIsDefault = _tmp_16 != 0;
              final boolean _tmpAvailable;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(13);
              _tmpAvailable = _tmp_17 != 0;
              final Geolocation _tmpGeoLocation;
              if (! (_cursor.isNull(14) && _cursor.isNull(15))) {
                final String _tmp_longitude;
                if (_cursor.isNull(14)) {
                  _tmp_longitude = null;
                } else {
                  _tmp_longitude = _cursor.getString(14);
                }
                final String _tmp_latitude;
                if (_cursor.isNull(15)) {
                  _tmp_latitude = null;
                } else {
                  _tmp_latitude = _cursor.getString(15);
                }
                _tmpGeoLocation = new Geolocation(_tmp_longitude,_tmp_latitude);
              }  else  {
                _tmpGeoLocation = null;
              }
              // The geolocation is again passed before the token, matching the Address
              // constructor, not the column order.
              _tmpShippingAddress = new Address(_tmpId_2,_tmpProvince,_tmpCity,_tmpCityCode,_tmpStreetAddress,_tmpContactName,_tmpContactPhoneNumber,_tmpGeoLocation,_tmpToken,_tmpIsDefault,_tmpAvailable);
            }  else  {
              _tmpShippingAddress = null;
            }
            final VoucherInfo _tmpCouponInfo;
            if (! (_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18))) {
              final String _tmpCode;
              if (_cursor.isNull(16)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(16);
              }
              final String _tmpPromotionName;
              if (_cursor.isNull(17)) {
                _tmpPromotionName = null;
              } else {
                _tmpPromotionName = _cursor.getString(17);
              }
              final double _tmpTotalDiscount;
              _tmpTotalDiscount = _cursor.getDouble(18);
              _tmpCouponInfo = new VoucherInfo(_tmpCode,_tmpPromotionName,_tmpTotalDiscount);
            }  else  {
              _tmpCouponInfo = null;
            }
            final Schedule _tmpSchedule;
            if (! (_cursor.isNull(19) && _cursor.isNull(20))) {
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(19);
              final boolean _tmpAvailable_1;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(20);
              _tmpAvailable_1 = _tmp_18 != 0;
              _tmpSchedule = new Schedule(_tmpId_3,_tmpAvailable_1);
            }  else  {
              _tmpSchedule = null;
            }
            // The constructor order must stay identical to the one in getCurrentOrder, or the two
            // readers will build different objects from the same row.
            _result = new Order(_tmpOrderId,_tmpChannel,_tmpPayments,_tmpAgeCheckRequired,_tmpShouldRetryPayment,_tmpAgeCheckDone,_tmpCustomer,_tmpCurrency,_tmpCurrencyCode,_tmpLocaleCode,_tmpCheckoutState,_tmpPaymentState,_tmpShippingState,_tmpShippingAddress,_tmpTokenValue,_tmpId,_tmpItems,_tmpTotal,_tmpItemsTotal,_tmpShippingTotal,_tmpTaxTotal,_tmpOrderPromotionTotal,_tmpNumber,_tmpNotes,_tmpReturnRequest,_tmpBillingAddressId,_tmpShippingAddressId,_tmpCreatedDate,_tmpCheckoutCompletedAt,_tmpDeliveryDate,_tmpState,_tmpTextMapping,_tmpCanBeCancelled,_tmpCouponInfo,_tmpLoyaltyPoints,_tmpSchedule,_tmpInvoices,_tmpPaymentRedirectURL,_tmpIncompletePromotionsCount,_tmpReportProblemTypes,_tmpCheckoutNoticeV2,_tmpCartNoticeV2,_tmpOrderNotice,_tmpSurchargeLabel,_tmpSurchargeTotal,_tmpTipTotal,_tmpTip,_tmpTipOptions,_tmpAdditionalDiscounts,_tmpAddTo,_tmpSummary,_tmpItemsTotalDiscount,_tmpVerifyPhoneNumberMessage,_tmpVerifyPhoneNumberMessageHtml,_tmpMergeVersion,_tmpCanChangePaymentMethod);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; closing or releasing the statement here would break
          // the next re-run of the Flow.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is garbage-collected,
      // that is, after the Flow no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps each of the ten states to its exact constant name for storage. A new OrderDisplayState
   * constant needs a case here and in the reverse switch, or writing it throws
   * IllegalArgumentException; a null state throws NullPointerException at the switch.
   */
  private String __OrderDisplayState_enumToString(OrderDisplayState _value) {
    switch (_value) {
      case CART: return "CART";
      case NEW: return "NEW";
      case PAYMENT_PENDING: return "PAYMENT_PENDING";
      case PAYMENT_UNAUTHORIZED: return "PAYMENT_UNAUTHORIZED";
      case PAYMENT_PARTIALLY_AUTHORIZED: return "PAYMENT_PARTIALLY_AUTHORIZED";
      case PAYMENT_AUTHORIZED: return "PAYMENT_AUTHORIZED";
      case PROCESSING: return "PROCESSING";
      case DELIVERING: return "DELIVERING";
      case SHIPPED: return "SHIPPED";
      case CANCELLED: return "CANCELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of the method above: matching is exact and case-sensitive, so "SHIPPED" gives SHIPPED
   * while "shipped" or any other text throws IllegalArgumentException, and a null argument throws
   * NullPointerException at the string switch.
   */
  private OrderDisplayState __OrderDisplayState_stringToEnum(String _value) {
    switch (_value) {
      case "CART": return OrderDisplayState.CART;
      case "NEW": return OrderDisplayState.NEW;
      case "PAYMENT_PENDING": return OrderDisplayState.PAYMENT_PENDING;
      case "PAYMENT_UNAUTHORIZED": return OrderDisplayState.PAYMENT_UNAUTHORIZED;
      case "PAYMENT_PARTIALLY_AUTHORIZED": return OrderDisplayState.PAYMENT_PARTIALLY_AUTHORIZED;
      case "PAYMENT_AUTHORIZED": return OrderDisplayState.PAYMENT_AUTHORIZED;
      case "PROCESSING": return OrderDisplayState.PROCESSING;
      case "DELIVERING": return OrderDisplayState.DELIVERING;
      case "SHIPPED": return OrderDisplayState.SHIPPED;
      case "CANCELLED": return OrderDisplayState.CANCELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list, so no converter has to be supplied to the database from outside; this
   * class builds its own DBConverters in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

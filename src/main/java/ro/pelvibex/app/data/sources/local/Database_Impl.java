/*
 * Declares the app's SQLite schema for Room and answers every call the Room runtime makes on a
 * concrete database: it creates, drops, validates and clears eighteen tables, and it hands out
 * eighteen DAO objects. createOpenHelper wires an anonymous RoomOpenHelper.Delegate into the
 * platform open helper. While Room opens the file, it calls createAllTables for a new file, or
 * migrations (or dropAllTables) for an older one, checks the result with onValidateSchema, and
 * finishes with onOpen, which stores the handle and starts the invalidation tracker. The table
 * list is repeated in creation, drop, tracker and clear order, and these copies must name the same
 * tables. DAO getters cache their objects in volatile fields and share this instance as their
 * lock.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ro.pelvibex.app.data.sources.local.dao.AccountDao;
import ro.pelvibex.app.data.sources.local.dao.AccountDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.AddressDao;
import ro.pelvibex.app.data.sources.local.dao.AddressDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao;
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.BillingDao;
import ro.pelvibex.app.data.sources.local.dao.BillingDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao;
import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao;
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao;
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.OrderDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao;
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao;
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao;
import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.ProvincesDao;
import ro.pelvibex.app.data.sources.local.dao.ProvincesDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao;
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao;
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao;
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao;
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.TokenDao;
import ro.pelvibex.app.data.sources.local.dao.TokenDao_Impl;
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao;
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao_Impl;

/**
 * Concrete subclass of Database. Room calls these overrides to get the open helper, the
 * invalidation tracker, table clearing, the migration list and the converter map. Each DAO getter
 * returns a lazily built *_Impl object that is constructed with this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
    // Each DAO field starts null and is set at most once by its getter while holding this
    // instance's lock. Because the field is volatile, the getter's unlocked first read sees a
    // fully constructed object even when another thread published it.
    private volatile AccountDao _accountDao;

    private volatile AddressDao _addressDao;

    private volatile AnnouncementDao _announcementDao;

    private volatile BillingDao _billingDao;

    private volatile CookieConsentDao _cookieConsentDao;

    private volatile CookieDefinitionDao _cookieDefinitionDao;

    private volatile FavoriteCodeDao _favoriteCodeDao;

    // Read and written only by cartDao(), even though the type is OrderDao and the table it sits
    // beside is named orders.
    private volatile OrderDao _orderDao;

    // Backs orderDetailDao(). The type name is plural (OrderDetailsDao), while the getter and the
    // orderDetail table are singular.
    private volatile OrderDetailsDao _orderDetailsDao;

    private volatile PartialAddressDao _partialAddressDao;

    private volatile ProductCategoryDao _productCategoryDao;

    private volatile ProvincesDao _provincesDao;

    private volatile RegistrationNumberDao _registrationNumberDao;

    private volatile StaticContentDao _staticContentDao;

    private volatile SuggestionDao _suggestionDao;

    private volatile TextMappingDao _textMappingDao;

    private volatile TokenDao _tokenDao;

    // Backs forceUpdateDao(). The schema pairs the forceUpdate table with the UpdateApp entity, as
    // its validation message shows.
    private volatile UpdateAppDao _updateAppDao;

    // Builds the helper that Room opens the database file through. The delegate below holds all
    // schema knowledge, RoomOpenHelper adapts it into a SQLite callback, and the factory taken
    // from the configuration combines file name and callback into the concrete helper. Nothing is
    // read from disk here; the file is opened when Room first asks the helper for a database.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The number given to the delegate is the schema version. Room compares it with the
        // version stored in the file. A lower stored version needs a chain of migrations reaching
        // this number. Without such a chain, opening fails, or dropAllTables runs if the builder
        // enabled destructive fallback.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(131) {
            // Creates every table of the current schema in one pass. Each statement says IF NOT
            // EXISTS, so a table that is already present is skipped instead of raising an error.
            // An existing table with an older layout is therefore not repaired here.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Addresses are keyed by id alone. The two geoLocation__ columns are nullable
                // TEXT, so a row can be stored with neither of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `cityCode` TEXT, `streetAddress` TEXT NOT NULL, `contactName` TEXT, `contactPhoneNumber` TEXT, `token` TEXT, `isDefault` INTEGER NOT NULL, `available` INTEGER NOT NULL, `geoLocation__longitude` TEXT, `geoLocation__latitude` TEXT, PRIMARY KEY(`id`))");
                // The key is orderId, while the separate NOT NULL id column belongs to no key, so
                // two rows may carry the same id. Nested values are flattened into prefixed
                // columns (customer_, shippingAddress_, coupon_, schedule_). All of these are
                // nullable, even where the matching addresses column is NOT NULL, so an order can
                // be stored with any of these groups absent. currencyCode and summary have DEFAULT
                // clauses, so an insert that omits them still passes the NOT NULL check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderId` INTEGER NOT NULL, `channel` TEXT NOT NULL, `payments` TEXT NOT NULL, `ageCheckRequired` INTEGER NOT NULL, `shouldRetryPayment` INTEGER, `ageCheckDone` INTEGER NOT NULL, `currency` TEXT NOT NULL, `currencyCode` TEXT NOT NULL DEFAULT 'RON', `localeCode` TEXT NOT NULL, `checkoutState` TEXT, `paymentState` TEXT, `shippingState` TEXT, `tokenValue` TEXT NOT NULL, `id` INTEGER NOT NULL, `items` TEXT NOT NULL, `total` REAL NOT NULL, `itemsTotal` REAL NOT NULL, `shippingTotal` REAL NOT NULL, `taxTotal` REAL NOT NULL, `orderPromotionTotal` REAL NOT NULL, `number` TEXT NOT NULL, `notes` TEXT, `returnRequest` TEXT, `billingAddressId` INTEGER, `shippingAddressId` INTEGER, `createdDate` TEXT NOT NULL, `checkoutCompletedAt` TEXT NOT NULL, `deliveryDate` TEXT, `state` TEXT NOT NULL, `textMapping` TEXT NOT NULL, `canBeCancelled` INTEGER NOT NULL, `loyaltyPoints` INTEGER, `invoices` TEXT NOT NULL, `paymentRedirectURL` TEXT, `incompletePromotionsCount` INTEGER NOT NULL, `reportProblemTypes` TEXT NOT NULL, `checkoutNoticeV2` TEXT, `cartNoticeV2` TEXT, `orderNotice` TEXT, `surchargeLabel` TEXT, `surchargeTotal` REAL, `tipTotal` REAL, `tip` INTEGER, `tipOptions` TEXT, `additionalDiscounts` TEXT, `addTo` TEXT, `summary` TEXT NOT NULL DEFAULT '[]', `itemsTotalDiscount` TEXT, `verifyPhoneNumberMessage` TEXT, `verifyPhoneNumberMessageHtml` TEXT, `mergeVersion` INTEGER, `canChangePaymentMethod` INTEGER, `customer_id` INTEGER, `customer_email` TEXT, `customer_firstName` TEXT, `customer_phoneNumber` TEXT, `shippingAddress_id` INTEGER, `shippingAddress_province` TEXT, `shippingAddress_city` TEXT, `shippingAddress_cityCode` TEXT, `shippingAddress_streetAddress` TEXT, `shippingAddress_contactName` TEXT, `shippingAddress_contactPhoneNumber` TEXT, `shippingAddress_token` TEXT, `shippingAddress_isDefault` INTEGER, `shippingAddress_available` INTEGER, `shippingAddress_geoLocation__longitude` TEXT, `shippingAddress_geoLocation__latitude` TEXT, `coupon_code` TEXT, `coupon_promotionName` TEXT, `coupon_totalDiscount` REAL, `schedule_id` INTEGER, `schedule_isAvailable` INTEGER, PRIMARY KEY(`orderId`))");
                // Token rows are keyed by a caller-supplied id with no AUTOINCREMENT. isSignup and
                // customerId default to 0, so an insert that leaves them out stores 0 and does not
                // fail the NOT NULL rule.
                db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `expire` TEXT NOT NULL, `isSignup` INTEGER NOT NULL DEFAULT 0, `customerId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // The primary key is localId, not id. id is an ordinary NOT NULL column, so a
                // replace-on-conflict write matches rows by localId only. Apart from isGenius and
                // subscribedToNewsletter, every INTEGER column after id is nullable and stores
                // NULL when no value is given.
                db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `isGenius` INTEGER NOT NULL, `image` TEXT, `email` TEXT NOT NULL, `subscribedToNewsletter` INTEGER NOT NULL, `salesforceContactKey` TEXT, `geniusTrialEligible` INTEGER, `shouldShowGeniusPrice` INTEGER, `idToken` TEXT, `shouldVerifyPhoneNumber` INTEGER, `isGeniusEligible3M10` INTEGER, `anonymizationProcessStarted` INTEGER, `loyalty` TEXT, `hasLoyaltyUserConditions` INTEGER, `shouldShowBenefitsModal` INTEGER, `subscribedToAbandonedCart` INTEGER, `shouldShowIntroNotifications` INTEGER, `geniusDetails_expireDate` TEXT, `geniusDetails_billingName` TEXT, PRIMARY KEY(`localId`))");
                // Billing rows are keyed by id. The registration number is split over four
                // nullable TEXT columns. province, city and streetAddress must be present, while
                // provinceCode may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `billings` (`id` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `vatCountryCode` TEXT NOT NULL, `vatNumber` TEXT NOT NULL, `registrationNumberIndicative` TEXT, `registrationNumberProvinceCode` TEXT, `registrationNumberCode` TEXT, `registrationNumberYear` TEXT, `bankName` TEXT, `bankIban` TEXT, `province` TEXT NOT NULL, `provinceCode` TEXT, `city` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by id. Only orders, errors, orderProblemTypes and checkoutProblems are NOT
                // NULL; every other TEXT column here accepts NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `textMapping` (`id` INTEGER NOT NULL, `orders` TEXT NOT NULL, `orderPayments` TEXT, `errors` TEXT NOT NULL, `orderProblemTypes` TEXT NOT NULL, `checkoutProblems` TEXT NOT NULL, `announcement` TEXT, `featureFlags` TEXT, `mealVouchers` TEXT, `deliveryIntervals` TEXT, `newsletterInfo` TEXT, `courierTip` TEXT, `newsletterFooter` TEXT, `deviceIdPrefix` TEXT, `orderThankYou` TEXT, `addToOrderPopup` TEXT, `testimonialDisclaimer` TEXT, `mobileNotificationsInfo` TEXT, `geniusTrial` TEXT, `address` TEXT, `verifyPhoneNumber` TEXT, `geniusTrial3M` TEXT, `loyalty` TEXT, PRIMARY KEY(`id`))");
                // One of two tables declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands
                // out increasing ids. Under SQLite's AUTOINCREMENT rule, an id is never reused,
                // even after its row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `registrationNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `indicatives` TEXT NOT NULL, `provinceCodes` TEXT NOT NULL, `years` TEXT NOT NULL, `country` TEXT NOT NULL)");
                // The smallest table: an id key and a NOT NULL name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `provinces` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The other AUTOINCREMENT table. Its timestamp is a NOT NULL INTEGER, so every row
                // must supply one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `suggestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phrase` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                // Keyed by id, although placeId is the first column. placeId has no unique
                // constraint, so the same place may appear in several rows. Unlike the
                // geoLocation__ columns in addresses, the two partial_address__ columns are NOT
                // NULL here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `partialAddress` (`placeId` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `streetName` TEXT, `streetNumber` TEXT, `label` TEXT NOT NULL, `subLabel` TEXT NOT NULL, `id` INTEGER NOT NULL, `additionalInfo` TEXT, `token` TEXT, `partial_address__longitude` TEXT NOT NULL, `partial_address__latitude` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by the TEXT name, so two entries with the same name cannot coexist. A
                // second write with that name either replaces the first or conflicts, depending on
                // the DAO's conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `staticContent` (`name` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // Keyed by slug rather than name, so two categories may share a name but never a
                // slug. gridImage is the only column in this table with a DEFAULT clause.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_categories` (`name` TEXT NOT NULL, `slug` TEXT NOT NULL, `iconPng` TEXT NOT NULL, `gridImage` TEXT NOT NULL DEFAULT '', `children` TEXT NOT NULL, PRIMARY KEY(`slug`))");
                // Keyed by the TEXT tokenValue. orderNumber is NOT NULL but not unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orderDetail` (`tokenValue` TEXT NOT NULL, `orderNumber` TEXT NOT NULL, `items` TEXT NOT NULL, `type` TEXT, `itemSelectionGroups` TEXT, `itemSelectionTitle` TEXT, `itemSelectionMultiple` INTEGER, `secondTypes` TEXT, `secondTypeLabel` TEXT, `itemSelectionName` TEXT, PRIMARY KEY(`tokenValue`))");
                // Keyed by id. All five columns are NOT NULL, so a row must carry both flags and
                // both TEXT values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `forceUpdate` (`id` INTEGER NOT NULL, `updateMandatory` INTEGER NOT NULL, `updateAvailable` INTEGER NOT NULL, `current` TEXT NOT NULL, `mandatory` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The code string is the key, so each code is stored at most once. createdAt
                // defaults to 0 for rows written without it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_code` (`code` TEXT NOT NULL, `createdAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
                // Everything except id is nullable, so a row may hold only its key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`id` INTEGER NOT NULL, `announcement` TEXT, `icon` TEXT, `title` TEXT, `bgColor` TEXT, `titleColor` TEXT, `barColor` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
                // Keyed by slug, with two NOT NULL INTEGER columns. No foreign key ties these
                // slugs to cookies_definition.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cookies_consent` (`slug` TEXT NOT NULL, `isAccepted` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`slug`))");
                // Keyed by a numeric id, while slug is an ordinary NOT NULL column. The database
                // therefore does not keep definition slugs unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cookies_definition` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `label` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table. It holds the schema identity hash in a single row
                // under a fixed id.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps that single row and overwrites any earlier hash. The
                // value written must equal the first hash passed to RoomOpenHelper below, because
                // the two are compared whenever the file is opened and a mismatch stops Room from
                // opening it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce4ea2fe1d0c484192b44bdc0361391a')");
            }

            // Drops every app table. Room runs this when it falls back to discarding data instead
            // of migrating, then recreates the tables. Drop order does not matter, because no
            // table declares a foreign key (every foreign-key set in onValidateSchema is empty).
            // room_master_table is left in place, and createAllTables later overwrites its hash.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `addresses`");
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `token`");
                db.execSQL("DROP TABLE IF EXISTS `account`");
                db.execSQL("DROP TABLE IF EXISTS `billings`");
                db.execSQL("DROP TABLE IF EXISTS `textMapping`");
                db.execSQL("DROP TABLE IF EXISTS `registrationNumber`");
                db.execSQL("DROP TABLE IF EXISTS `provinces`");
                db.execSQL("DROP TABLE IF EXISTS `suggestion`");
                db.execSQL("DROP TABLE IF EXISTS `partialAddress`");
                db.execSQL("DROP TABLE IF EXISTS `staticContent`");
                db.execSQL("DROP TABLE IF EXISTS `product_categories`");
                db.execSQL("DROP TABLE IF EXISTS `orderDetail`");
                db.execSQL("DROP TABLE IF EXISTS `forceUpdate`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_code`");
                db.execSQL("DROP TABLE IF EXISTS `announcement`");
                db.execSQL("DROP TABLE IF EXISTS `cookies_consent`");
                db.execSQL("DROP TABLE IF EXISTS `cookies_definition`");
                // The inherited callback list is copied into a local before use, and a null list
                // simply means nothing is notified. After all drops, each registered callback gets
                // onDestructiveMigration, so app code can react to the data having been thrown
                // away.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Does no schema work. It forwards the creation event to each registered callback. The
            // tables already exist at this point, because createAllTables builds them.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // Runs at every successful open. The three steps must stay in this order so each step
            // finds what it needs ready.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the open handle in the inherited field first, because the tracker set-up
                // on the next line and any callback after it work through this database.
                mDatabase = db;
                // Prepares the invalidation tracker's bookkeeping on this connection, so observers
                // of the eighteen listed tables can be told about writes. It needs the handle set
                // above, and it must finish before callbacks run so that callback code sees a
                // fully initialised database.
                internalInitInvalidationTracker(db);
                // Callbacks run last and get the same handle that is now stored and tracked.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Called before any migration step. It removes the triggers Room keeps for FTS tables,
            // so migrations can alter tables without them firing. This schema has no FTS tables,
            // since the shadow-table map in createInvalidationTracker is empty.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // Checks each table in a fixed order by building the expected TableInfo and comparing
            // it with TableInfo.read, which reads the live table's columns, foreign keys and
            // indices. The first mismatch returns a failed result carrying both layouts, and later
            // tables go unchecked. For example, if addresses and orders both differ, only
            // addresses is reported. Room turns a failed result into an error, so a migration that
            // leaves any type, nullability, key position or default unlike these lines stops the
            // database from opening.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase db) {
                // Column arguments are name, declared type, not-null flag, primary-key position
                // and expected default. The map capacity of 12 equals the number of columns below;
                // it is only an initial size and does not limit anything.
                final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(12);
                // Position 1 marks id as the first and only key column. Every other column passes
                // 0, meaning it belongs to no key.
                _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("contactPhoneNumber", new TableInfo.Column("contactPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("geoLocation__longitude", new TableInfo.Column("geoLocation__longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddresses.put("geoLocation__latitude", new TableInfo.Column("geoLocation__latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set states that the live table must have no foreign keys. This holds
                // for all eighteen tables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
                // An empty expected index set means an index added to the live table without
                // updating this line makes the two sets differ.
                final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
                // Reads the live layout. If the table is missing, no columns are returned, so the
                // result can never equal the expected layout.
                final TableInfo _existingAddresses = TableInfo.read(db, "addresses");
                // Compares name, columns, foreign keys and indices. Any single differing column
                // attribute is enough to fail.
                if (!_infoAddresses.equals(_existingAddresses)) {
                    // The message starts with the table name followed by the entity class in
                    // parentheses, then prints the expected and found layouts. This text is what
                    // surfaces when a migration leaves the table wrong.
                    return new RoomOpenHelper.ValidationResult(false, "addresses(ro.pelvibex.app.data.models.local.Address).\n"
                            + " Expected:\n" + _infoAddresses + "\n"
                            + " Found:\n" + _existingAddresses);
                }
                // Expects 73 columns, matching the orders CREATE statement one for one. A column
                // present on only one side fails the comparison.
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(73);
                // orderId carries key position 1. The id column further down carries 0, so only
                // orderId identifies a row.
                _columnsOrders.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("payments", new TableInfo.Column("payments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("ageCheckRequired", new TableInfo.Column("ageCheckRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shouldRetryPayment", new TableInfo.Column("shouldRetryPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("ageCheckDone", new TableInfo.Column("ageCheckDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected default is the SQL literal text including its quotes, matching the
                // DEFAULT clause in the CREATE statement. A live column with a different default
                // fails validation.
                _columnsOrders.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, "'RON'", TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("localeCode", new TableInfo.Column("localeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("checkoutState", new TableInfo.Column("checkoutState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("paymentState", new TableInfo.Column("paymentState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingState", new TableInfo.Column("shippingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // tokenValue is NOT NULL here, yet it is no key in orders. It only becomes a key
                // in the orderDetail table.
                _columnsOrders.put("tokenValue", new TableInfo.Column("tokenValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The money totals are REAL and NOT NULL. surchargeTotal and tipTotal further down
                // are REAL but nullable.
                _columnsOrders.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("itemsTotal", new TableInfo.Column("itemsTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingTotal", new TableInfo.Column("shippingTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("taxTotal", new TableInfo.Column("taxTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("orderPromotionTotal", new TableInfo.Column("orderPromotionTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("returnRequest", new TableInfo.Column("returnRequest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("billingAddressId", new TableInfo.Column("billingAddressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddressId", new TableInfo.Column("shippingAddressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("checkoutCompletedAt", new TableInfo.Column("checkoutCompletedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("textMapping", new TableInfo.Column("textMapping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("canBeCancelled", new TableInfo.Column("canBeCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("loyaltyPoints", new TableInfo.Column("loyaltyPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("invoices", new TableInfo.Column("invoices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("paymentRedirectURL", new TableInfo.Column("paymentRedirectURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("incompletePromotionsCount", new TableInfo.Column("incompletePromotionsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("reportProblemTypes", new TableInfo.Column("reportProblemTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("checkoutNoticeV2", new TableInfo.Column("checkoutNoticeV2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("cartNoticeV2", new TableInfo.Column("cartNoticeV2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("orderNotice", new TableInfo.Column("orderNotice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("surchargeLabel", new TableInfo.Column("surchargeLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("surchargeTotal", new TableInfo.Column("surchargeTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("tipTotal", new TableInfo.Column("tipTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("tip", new TableInfo.Column("tip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("tipOptions", new TableInfo.Column("tipOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("additionalDiscounts", new TableInfo.Column("additionalDiscounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("addTo", new TableInfo.Column("addTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // summary expects the quoted literal '[]' as its default text, the same characters
                // as in the CREATE statement.
                _columnsOrders.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("itemsTotalDiscount", new TableInfo.Column("itemsTotalDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("verifyPhoneNumberMessage", new TableInfo.Column("verifyPhoneNumberMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("verifyPhoneNumberMessageHtml", new TableInfo.Column("verifyPhoneNumberMessageHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("mergeVersion", new TableInfo.Column("mergeVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("canChangePaymentMethod", new TableInfo.Column("canChangePaymentMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // From here on the prefixed groups begin. Each passes false for not-null, so a
                // missing customer, shipping address, coupon or schedule is stored as NULLs.
                _columnsOrders.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("customer_email", new TableInfo.Column("customer_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("customer_firstName", new TableInfo.Column("customer_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("customer_phoneNumber", new TableInfo.Column("customer_phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // These shippingAddress_ columns mirror the addresses table one for one, but all
                // are nullable, unlike province, city, streetAddress, isDefault and available
                // there.
                _columnsOrders.put("shippingAddress_id", new TableInfo.Column("shippingAddress_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_province", new TableInfo.Column("shippingAddress_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_city", new TableInfo.Column("shippingAddress_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_cityCode", new TableInfo.Column("shippingAddress_cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_streetAddress", new TableInfo.Column("shippingAddress_streetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_contactName", new TableInfo.Column("shippingAddress_contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_contactPhoneNumber", new TableInfo.Column("shippingAddress_contactPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_token", new TableInfo.Column("shippingAddress_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_isDefault", new TableInfo.Column("shippingAddress_isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_available", new TableInfo.Column("shippingAddress_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_geoLocation__longitude", new TableInfo.Column("shippingAddress_geoLocation__longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("shippingAddress_geoLocation__latitude", new TableInfo.Column("shippingAddress_geoLocation__latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("coupon_promotionName", new TableInfo.Column("coupon_promotionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("coupon_totalDiscount", new TableInfo.Column("coupon_totalDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("schedule_isAvailable", new TableInfo.Column("schedule_isAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(db, "orders");
                if (!_infoOrders.equals(_existingOrders)) {
                    return new RoomOpenHelper.ValidationResult(false, "orders(ro.pelvibex.app.data.models.local.Order).\n"
                            + " Expected:\n" + _infoOrders + "\n"
                            + " Found:\n" + _existingOrders);
                }
                // The token table expects six columns, of which only id is a key.
                final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(6);
                _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToken.put("expire", new TableInfo.Column("expire", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Defaults are compared as SQL text, so the expected default here is the string
                // "0", not a number.
                _columnsToken.put("isSignup", new TableInfo.Column("isSignup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsToken.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
                final TableInfo _existingToken = TableInfo.read(db, "token");
                if (!_infoToken.equals(_existingToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "token(ro.pelvibex.app.data.models.local.Token).\n"
                            + " Expected:\n" + _infoToken + "\n"
                            + " Found:\n" + _existingToken);
                }
                // Account expects 24 columns. localId holds key position 1 and id holds 0,
                // confirming the key choice of the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(24);
                _columnsAccount.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isGenius is one of the two INTEGER columns after id that must be non-null. The
                // nullable ones start at geniusTrialEligible.
                _columnsAccount.put("isGenius", new TableInfo.Column("isGenius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("subscribedToNewsletter", new TableInfo.Column("subscribedToNewsletter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("salesforceContactKey", new TableInfo.Column("salesforceContactKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("geniusTrialEligible", new TableInfo.Column("geniusTrialEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("shouldShowGeniusPrice", new TableInfo.Column("shouldShowGeniusPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("shouldVerifyPhoneNumber", new TableInfo.Column("shouldVerifyPhoneNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("isGeniusEligible3M10", new TableInfo.Column("isGeniusEligible3M10", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("anonymizationProcessStarted", new TableInfo.Column("anonymizationProcessStarted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("loyalty", new TableInfo.Column("loyalty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("hasLoyaltyUserConditions", new TableInfo.Column("hasLoyaltyUserConditions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("shouldShowBenefitsModal", new TableInfo.Column("shouldShowBenefitsModal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("subscribedToAbandonedCart", new TableInfo.Column("subscribedToAbandonedCart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("shouldShowIntroNotifications", new TableInfo.Column("shouldShowIntroNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The geniusDetails_ prefix marks a flattened nested value. Both of its columns
                // are nullable TEXT.
                _columnsAccount.put("geniusDetails_expireDate", new TableInfo.Column("geniusDetails_expireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("geniusDetails_billingName", new TableInfo.Column("geniusDetails_billingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final TableInfo _existingAccount = TableInfo.read(db, "account");
                if (!_infoAccount.equals(_existingAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "account(ro.pelvibex.app.data.models.local.Account).\n"
                            + " Expected:\n" + _infoAccount + "\n"
                            + " Found:\n" + _existingAccount);
                }
                // Billings expects 15 columns with id as the only key.
                final HashMap<String, TableInfo.Column> _columnsBillings = new HashMap<String, TableInfo.Column>(15);
                _columnsBillings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("vatCountryCode", new TableInfo.Column("vatCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("vatNumber", new TableInfo.Column("vatNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The four registrationNumber* columns are all nullable, so a billing row may have
                // none of them.
                _columnsBillings.put("registrationNumberIndicative", new TableInfo.Column("registrationNumberIndicative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("registrationNumberProvinceCode", new TableInfo.Column("registrationNumberProvinceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("registrationNumberCode", new TableInfo.Column("registrationNumberCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("registrationNumberYear", new TableInfo.Column("registrationNumberYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("bankIban", new TableInfo.Column("bankIban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBillings.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillings = new TableInfo("billings", _columnsBillings, _foreignKeysBillings, _indicesBillings);
                final TableInfo _existingBillings = TableInfo.read(db, "billings");
                if (!_infoBillings.equals(_existingBillings)) {
                    return new RoomOpenHelper.ValidationResult(false, "billings(ro.pelvibex.app.data.models.local.Billing).\n"
                            + " Expected:\n" + _infoBillings + "\n"
                            + " Found:\n" + _existingBillings);
                }
                // textMapping expects 23 columns. Four of them are NOT NULL, as the flags below
                // show.
                final HashMap<String, TableInfo.Column> _columnsTextMapping = new HashMap<String, TableInfo.Column>(23);
                _columnsTextMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("orders", new TableInfo.Column("orders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("orderPayments", new TableInfo.Column("orderPayments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("errors", new TableInfo.Column("errors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("orderProblemTypes", new TableInfo.Column("orderProblemTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("checkoutProblems", new TableInfo.Column("checkoutProblems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("featureFlags", new TableInfo.Column("featureFlags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("mealVouchers", new TableInfo.Column("mealVouchers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("deliveryIntervals", new TableInfo.Column("deliveryIntervals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("newsletterInfo", new TableInfo.Column("newsletterInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("courierTip", new TableInfo.Column("courierTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("newsletterFooter", new TableInfo.Column("newsletterFooter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("deviceIdPrefix", new TableInfo.Column("deviceIdPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("orderThankYou", new TableInfo.Column("orderThankYou", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("addToOrderPopup", new TableInfo.Column("addToOrderPopup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("testimonialDisclaimer", new TableInfo.Column("testimonialDisclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("mobileNotificationsInfo", new TableInfo.Column("mobileNotificationsInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("geniusTrial", new TableInfo.Column("geniusTrial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("verifyPhoneNumber", new TableInfo.Column("verifyPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("geniusTrial3M", new TableInfo.Column("geniusTrial3M", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextMapping.put("loyalty", new TableInfo.Column("loyalty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTextMapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTextMapping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTextMapping = new TableInfo("textMapping", _columnsTextMapping, _foreignKeysTextMapping, _indicesTextMapping);
                final TableInfo _existingTextMapping = TableInfo.read(db, "textMapping");
                if (!_infoTextMapping.equals(_existingTextMapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "textMapping(ro.pelvibex.app.data.models.local.TextMapping).\n"
                            + " Expected:\n" + _infoTextMapping + "\n"
                            + " Found:\n" + _existingTextMapping);
                }
                // Only name, type, nullability, key position and default are recorded per column.
                // The AUTOINCREMENT keyword of this table is therefore not among the things this
                // comparison looks at.
                final HashMap<String, TableInfo.Column> _columnsRegistrationNumber = new HashMap<String, TableInfo.Column>(5);
                _columnsRegistrationNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegistrationNumber.put("indicatives", new TableInfo.Column("indicatives", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegistrationNumber.put("provinceCodes", new TableInfo.Column("provinceCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegistrationNumber.put("years", new TableInfo.Column("years", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRegistrationNumber.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegistrationNumber = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRegistrationNumber = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegistrationNumber = new TableInfo("registrationNumber", _columnsRegistrationNumber, _foreignKeysRegistrationNumber, _indicesRegistrationNumber);
                final TableInfo _existingRegistrationNumber = TableInfo.read(db, "registrationNumber");
                if (!_infoRegistrationNumber.equals(_existingRegistrationNumber)) {
                    return new RoomOpenHelper.ValidationResult(false, "registrationNumber(ro.pelvibex.app.data.models.local.RegistrationNumber).\n"
                            + " Expected:\n" + _infoRegistrationNumber + "\n"
                            + " Found:\n" + _existingRegistrationNumber);
                }
                // Provinces expects exactly two NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsProvinces = new HashMap<String, TableInfo.Column>(2);
                _columnsProvinces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvinces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProvinces = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProvinces = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProvinces = new TableInfo("provinces", _columnsProvinces, _foreignKeysProvinces, _indicesProvinces);
                final TableInfo _existingProvinces = TableInfo.read(db, "provinces");
                if (!_infoProvinces.equals(_existingProvinces)) {
                    return new RoomOpenHelper.ValidationResult(false, "provinces(ro.pelvibex.app.data.models.local.Provinces).\n"
                            + " Expected:\n" + _infoProvinces + "\n"
                            + " Found:\n" + _existingProvinces);
                }
                // The suggestion layout is compared the same way as registrationNumber: id is key
                // position 1, and AUTOINCREMENT is not part of what is checked.
                final HashMap<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(3);
                _columnsSuggestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestion.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSuggestion = new TableInfo("suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
                final TableInfo _existingSuggestion = TableInfo.read(db, "suggestion");
                if (!_infoSuggestion.equals(_existingSuggestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "suggestion(ro.pelvibex.app.data.models.local.Suggestion).\n"
                            + " Expected:\n" + _infoSuggestion + "\n"
                            + " Found:\n" + _existingSuggestion);
                }
                // Map order carries no meaning. The key is found by position 1 on id, the eighth
                // declared column, not by placeId, which comes first.
                final HashMap<String, TableInfo.Column> _columnsPartialAddress = new HashMap<String, TableInfo.Column>(12);
                _columnsPartialAddress.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("subLabel", new TableInfo.Column("subLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("additionalInfo", new TableInfo.Column("additionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both partial_address__ columns are expected NOT NULL, so a live table where they
                // accept NULL fails validation.
                _columnsPartialAddress.put("partial_address__longitude", new TableInfo.Column("partial_address__longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartialAddress.put("partial_address__latitude", new TableInfo.Column("partial_address__latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPartialAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPartialAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPartialAddress = new TableInfo("partialAddress", _columnsPartialAddress, _foreignKeysPartialAddress, _indicesPartialAddress);
                final TableInfo _existingPartialAddress = TableInfo.read(db, "partialAddress");
                if (!_infoPartialAddress.equals(_existingPartialAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "partialAddress(ro.pelvibex.app.data.models.local.PartialAddress).\n"
                            + " Expected:\n" + _infoPartialAddress + "\n"
                            + " Found:\n" + _existingPartialAddress);
                }
                // staticContent is keyed by the TEXT column name, so key position 1 sits on a TEXT
                // column here.
                final HashMap<String, TableInfo.Column> _columnsStaticContent = new HashMap<String, TableInfo.Column>(2);
                _columnsStaticContent.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticContent.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStaticContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStaticContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStaticContent = new TableInfo("staticContent", _columnsStaticContent, _foreignKeysStaticContent, _indicesStaticContent);
                final TableInfo _existingStaticContent = TableInfo.read(db, "staticContent");
                if (!_infoStaticContent.equals(_existingStaticContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "staticContent(ro.pelvibex.app.data.models.local.StaticContent).\n"
                            + " Expected:\n" + _infoStaticContent + "\n"
                            + " Found:\n" + _existingStaticContent);
                }
                // product_categories puts key position 1 on slug, its second column.
                final HashMap<String, TableInfo.Column> _columnsProductCategories = new HashMap<String, TableInfo.Column>(5);
                _columnsProductCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCategories.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCategories.put("iconPng", new TableInfo.Column("iconPng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // gridImage expects a default, matching the DEFAULT clause in its CREATE
                // statement.
                _columnsProductCategories.put("gridImage", new TableInfo.Column("gridImage", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCategories.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductCategories = new TableInfo("product_categories", _columnsProductCategories, _foreignKeysProductCategories, _indicesProductCategories);
                final TableInfo _existingProductCategories = TableInfo.read(db, "product_categories");
                if (!_infoProductCategories.equals(_existingProductCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_categories(ro.pelvibex.app.data.models.local.ProductCategory).\n"
                            + " Expected:\n" + _infoProductCategories + "\n"
                            + " Found:\n" + _existingProductCategories);
                }
                // orderDetail expects ten columns, with the TEXT tokenValue as its key.
                final HashMap<String, TableInfo.Column> _columnsOrderDetail = new HashMap<String, TableInfo.Column>(10);
                _columnsOrderDetail.put("tokenValue", new TableInfo.Column("tokenValue", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("itemSelectionGroups", new TableInfo.Column("itemSelectionGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("itemSelectionTitle", new TableInfo.Column("itemSelectionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // itemSelectionMultiple is the one INTEGER column in this table, and it is
                // nullable.
                _columnsOrderDetail.put("itemSelectionMultiple", new TableInfo.Column("itemSelectionMultiple", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("secondTypes", new TableInfo.Column("secondTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("secondTypeLabel", new TableInfo.Column("secondTypeLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderDetail.put("itemSelectionName", new TableInfo.Column("itemSelectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderDetail = new TableInfo("orderDetail", _columnsOrderDetail, _foreignKeysOrderDetail, _indicesOrderDetail);
                final TableInfo _existingOrderDetail = TableInfo.read(db, "orderDetail");
                if (!_infoOrderDetail.equals(_existingOrderDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "orderDetail(ro.pelvibex.app.data.models.local.OrderDetail).\n"
                            + " Expected:\n" + _infoOrderDetail + "\n"
                            + " Found:\n" + _existingOrderDetail);
                }
                // The table name forceUpdate differs from the entity named in the message,
                // UpdateApp. Searching for either name finds only half of the mapping.
                final HashMap<String, TableInfo.Column> _columnsForceUpdate = new HashMap<String, TableInfo.Column>(5);
                _columnsForceUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForceUpdate.put("updateMandatory", new TableInfo.Column("updateMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForceUpdate.put("updateAvailable", new TableInfo.Column("updateAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForceUpdate.put("current", new TableInfo.Column("current", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForceUpdate.put("mandatory", new TableInfo.Column("mandatory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysForceUpdate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForceUpdate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoForceUpdate = new TableInfo("forceUpdate", _columnsForceUpdate, _foreignKeysForceUpdate, _indicesForceUpdate);
                final TableInfo _existingForceUpdate = TableInfo.read(db, "forceUpdate");
                if (!_infoForceUpdate.equals(_existingForceUpdate)) {
                    return new RoomOpenHelper.ValidationResult(false, "forceUpdate(ro.pelvibex.app.data.models.local.UpdateApp).\n"
                            + " Expected:\n" + _infoForceUpdate + "\n"
                            + " Found:\n" + _existingForceUpdate);
                }
                // favorite_code expects its key on the code string itself.
                final HashMap<String, TableInfo.Column> _columnsFavoriteCode = new HashMap<String, TableInfo.Column>(2);
                _columnsFavoriteCode.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // As with token, the default is the text "0", matching DEFAULT 0 in the CREATE
                // statement.
                _columnsFavoriteCode.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteCode = new TableInfo("favorite_code", _columnsFavoriteCode, _foreignKeysFavoriteCode, _indicesFavoriteCode);
                final TableInfo _existingFavoriteCode = TableInfo.read(db, "favorite_code");
                if (!_infoFavoriteCode.equals(_existingFavoriteCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_code(ro.pelvibex.app.data.models.local.FavoriteCode).\n"
                            + " Expected:\n" + _infoFavoriteCode + "\n"
                            + " Found:\n" + _existingFavoriteCode);
                }
                // Announcement expects every column except id to be nullable.
                final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(8);
                _columnsAnnouncement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("titleColor", new TableInfo.Column("titleColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("barColor", new TableInfo.Column("barColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnnouncement.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnnouncement = new TableInfo("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
                final TableInfo _existingAnnouncement = TableInfo.read(db, "announcement");
                if (!_infoAnnouncement.equals(_existingAnnouncement)) {
                    return new RoomOpenHelper.ValidationResult(false, "announcement(ro.pelvibex.app.data.models.local.AnnouncementEntity).\n"
                            + " Expected:\n" + _infoAnnouncement + "\n"
                            + " Found:\n" + _existingAnnouncement);
                }
                // cookies_consent is keyed by slug. isAccepted and isNew must both be non-null.
                final HashMap<String, TableInfo.Column> _columnsCookiesConsent = new HashMap<String, TableInfo.Column>(3);
                _columnsCookiesConsent.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesConsent.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesConsent.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCookiesConsent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCookiesConsent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCookiesConsent = new TableInfo("cookies_consent", _columnsCookiesConsent, _foreignKeysCookiesConsent, _indicesCookiesConsent);
                final TableInfo _existingCookiesConsent = TableInfo.read(db, "cookies_consent");
                if (!_infoCookiesConsent.equals(_existingCookiesConsent)) {
                    return new RoomOpenHelper.ValidationResult(false, "cookies_consent(ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity).\n"
                            + " Expected:\n" + _infoCookiesConsent + "\n"
                            + " Found:\n" + _existingCookiesConsent);
                }
                // cookies_definition puts its key on id, while slug gets position 0, as in its
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsCookiesDefinition = new HashMap<String, TableInfo.Column>(7);
                _columnsCookiesDefinition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCookiesDefinition.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCookiesDefinition = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCookiesDefinition = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCookiesDefinition = new TableInfo("cookies_definition", _columnsCookiesDefinition, _foreignKeysCookiesDefinition, _indicesCookiesDefinition);
                final TableInfo _existingCookiesDefinition = TableInfo.read(db, "cookies_definition");
                if (!_infoCookiesDefinition.equals(_existingCookiesDefinition)) {
                    return new RoomOpenHelper.ValidationResult(false, "cookies_definition(ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity).\n"
                            + " Expected:\n" + _infoCookiesDefinition + "\n"
                            + " Found:\n" + _existingCookiesDefinition);
                }
                // Reached only when all eighteen tables matched. Success carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ce4ea2fe1d0c484192b44bdc0361391a", "b9e8b08645cd2fd976d6a95eec8fad8f");
        // The configuration names the file and attaches the callback. Under SQLiteOpenHelper
        // rules, a null name means an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the Room builder's configuration, so the concrete helper class is
        // decided there rather than here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Creates the tracker that tells observers which tables changed after a write. Only the
    // eighteen names listed here are tracked. The shadow-table and view maps are empty because the
    // schema defines no FTS tables and no views.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "addresses","orders","token","account","billings","textMapping","registrationNumber","provinces","suggestion","partialAddress","staticContent","product_categories","orderDetail","forceUpdate","favorite_code","announcement","cookies_consent","cookies_definition");
    }

    // Deletes every row from every table while keeping the schema, then compacts the file. It must
    // run off the main thread and inside its own transaction so that a failure leaves the data
    // intact.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes, checkpoint and VACUUM below can block.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which can trigger creation or
        // migration before any delete runs.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using the database's own beginTransaction instead of _db's keeps the invalidation
            // tracker in step, so observers of the cleared tables are notified when the
            // transaction ends.
            super.beginTransaction();
            // DELETE FROM removes rows but keeps the tables. Because there are no foreign keys,
            // the order is free. SQLite does not reset the AUTOINCREMENT counter on a delete: if
            // suggestion last issued id 40, the first insert after clearing still gets 41.
            _db.execSQL("DELETE FROM `addresses`");
            _db.execSQL("DELETE FROM `orders`");
            _db.execSQL("DELETE FROM `token`");
            _db.execSQL("DELETE FROM `account`");
            _db.execSQL("DELETE FROM `billings`");
            _db.execSQL("DELETE FROM `textMapping`");
            _db.execSQL("DELETE FROM `registrationNumber`");
            _db.execSQL("DELETE FROM `provinces`");
            _db.execSQL("DELETE FROM `suggestion`");
            _db.execSQL("DELETE FROM `partialAddress`");
            _db.execSQL("DELETE FROM `staticContent`");
            _db.execSQL("DELETE FROM `product_categories`");
            _db.execSQL("DELETE FROM `orderDetail`");
            _db.execSQL("DELETE FROM `forceUpdate`");
            _db.execSQL("DELETE FROM `favorite_code`");
            _db.execSQL("DELETE FROM `announcement`");
            _db.execSQL("DELETE FROM `cookies_consent`");
            _db.execSQL("DELETE FROM `cookies_definition`");
            // Reached only after all eighteen deletes succeed. If any execSQL throws, this line is
            // skipped and endTransaction rolls back every delete, so no table is left cleared
            // while others are not.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs after success and after failure alike, so the checkpoint and
            // VACUUM below also follow a rolled-back clear.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log pages back into the main file and waits for
            // readers, which lets the VACUUM that follows work on the complete data. The cursor is
            // closed at once because only the side effect is wanted. Without a write-ahead log
            // there is nothing to copy.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had already begun an outer
            // one, the endTransaction above closed only the nested level, inTransaction() stays
            // true, and compaction is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the pages freed by the deletes are given back and
                // the file shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }

    // None of the migrations needs a spec object, so the set is empty and the builder does not
    // have to supply AutoMigrationSpec instances.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Returns a new list of Migration objects on each call. Room files each entry under the start
    // and end versions it carries, not under its list position. An older file is brought to the
    // version given to the delegate by chaining entries whose versions meet end to start, so a gap
    // anywhere leaves Room without a path.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // A fresh ArrayList per call means the caller may change the returned list without
        // affecting later calls.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new Migration86To87());
        _autoMigrations.add(new Migration87To88());
        _autoMigrations.add(new Migration88To89());
        _autoMigrations.add(new Migration89To90());
        _autoMigrations.add(new Migration90To91());
        _autoMigrations.add(new OrderFeedbackColumnsMigration());
        _autoMigrations.add(new DeliveryIntervalsMigration());
        _autoMigrations.add(new NewsletterInfoMigration());
        _autoMigrations.add(new FavoriteCodeCreatedAtMigration());
        _autoMigrations.add(new OrderSurchargeTipMigration());
        _autoMigrations.add(new OrderTipMigration());
        _autoMigrations.add(new NewsletterFooterMigration());
        _autoMigrations.add(new DeviceIdPrefixMigration());
        _autoMigrations.add(new AdditionalDiscountsMigration());
        _autoMigrations.add(new OrderNoticeMigration());
        _autoMigrations.add(new AddToOrderPopupMigration());
        _autoMigrations.add(new NoOpMigration());
        _autoMigrations.add(new AnnouncementTableMigration());
        _autoMigrations.add(new TestimonialDisclaimerMigration());
        _autoMigrations.add(new MobileNotificationsInfoMigration());
        _autoMigrations.add(new GeniusTrialMigration());
        _autoMigrations.add(new AddressTextMappingMigration());
        _autoMigrations.add(new ShouldShowGeniusPriceMigration());
        _autoMigrations.add(new Migration109To110());
        _autoMigrations.add(new Migration110To111());
        _autoMigrations.add(new Migration111To112());
        _autoMigrations.add(new Migration112To113());
        _autoMigrations.add(new Migration113To114());
        _autoMigrations.add(new Migration114To115());
        _autoMigrations.add(new Migration115To116());
        _autoMigrations.add(new Migration116To117());
        _autoMigrations.add(new Migration117To118());
        _autoMigrations.add(new Migration118To119());
        _autoMigrations.add(new Migration119To120());
        _autoMigrations.add(new Migration120To121());
        _autoMigrations.add(new Migration121To122());
        _autoMigrations.add(new Migration122To123());
        _autoMigrations.add(new Migration123To124());
        _autoMigrations.add(new Migration124To125());
        _autoMigrations.add(new Migration125To126());
        _autoMigrations.add(new Migration126To127());
        _autoMigrations.add(new Migration127To128());
        _autoMigrations.add(new Migration128To129());
        _autoMigrations.add(new Migration129To130());
        _autoMigrations.add(new Migration130To131());
        // Version coverage is decided inside each Migration object. List order here does not
        // choose which step runs for a given pair of versions.
        return _autoMigrations;
    }

    // Lazy creation with a double check. The unlocked read serves every call after the first. The
    // second null check inside the lock stops two threads that both saw null from each building an
    // instance. All getters lock on this same database object.
    @Override
    public AddressDao addressDao() {
        if (_addressDao != null) {
            return _addressDao;
        } else {
            synchronized(this) {
                if(_addressDao == null) {
                    // The implementation is constructed with this database, so each getter's DAO
                    // is tied to this instance and its open helper.
                    _addressDao = new AddressDao_Impl(this);
                }
                // Returns the field as read under the lock, which is either the object just built
                // here or one another thread built first.
                return _addressDao;
            }
        }
    }

    // Same lazy pattern. While another getter builds its DAO under the shared lock, a first call
    // here waits for that lock.
    @Override
    public BillingDao billingDao() {
        if (_billingDao != null) {
            return _billingDao;
        } else {
            synchronized(this) {
                if(_billingDao == null) {
                    _billingDao = new BillingDao_Impl(this);
                }
                return _billingDao;
            }
        }
    }

    // The getter is named cartDao, but it returns the OrderDao stored in _orderDao. Any code
    // looking for orders access goes through this method.
    @Override
    public OrderDao cartDao() {
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDao_Impl(this);
                }
                return _orderDao;
            }
        }
    }

    // After the first call, every later call returns the same AccountDao_Impl, so any state that
    // object holds is shared by all callers.
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDao_Impl(this);
                }
                return _accountDao;
            }
        }
    }

    // The double check is needed because two threads can both pass the unlocked null test before
    // either enters the lock.
    @Override
    public TokenDao tokenDao() {
        if (_tokenDao != null) {
            return _tokenDao;
        } else {
            synchronized(this) {
                if(_tokenDao == null) {
                    _tokenDao = new TokenDao_Impl(this);
                }
                return _tokenDao;
            }
        }
    }

    // Follows the same once-only creation. The field stays null until the first call, so nothing
    // is built for DAOs the app never asks for.
    @Override
    public TextMappingDao textMappingDao() {
        if (_textMappingDao != null) {
            return _textMappingDao;
        } else {
            synchronized(this) {
                if(_textMappingDao == null) {
                    _textMappingDao = new TextMappingDao_Impl(this);
                }
                return _textMappingDao;
            }
        }
    }

    // Registration-number access is created on first use and cached for the life of this database
    // object.
    @Override
    public RegistrationNumberDao registrationNumberDao() {
        if (_registrationNumberDao != null) {
            return _registrationNumberDao;
        } else {
            synchronized(this) {
                if(_registrationNumberDao == null) {
                    _registrationNumberDao = new RegistrationNumberDao_Impl(this);
                }
                return _registrationNumberDao;
            }
        }
    }

    // Same lazy, locked creation. The volatile field makes the constructed ProvincesDao_Impl
    // visible to threads that skip the lock.
    @Override
    public ProvincesDao provincesDao() {
        if (_provincesDao != null) {
            return _provincesDao;
        } else {
            synchronized(this) {
                if(_provincesDao == null) {
                    _provincesDao = new ProvincesDao_Impl(this);
                }
                return _provincesDao;
            }
        }
    }

    // A null field means no thread has asked yet. The first caller builds the object while holding
    // the instance lock.
    @Override
    public SuggestionDao suggestionDao() {
        if (_suggestionDao != null) {
            return _suggestionDao;
        } else {
            synchronized(this) {
                if(_suggestionDao == null) {
                    _suggestionDao = new SuggestionDao_Impl(this);
                }
                return _suggestionDao;
            }
        }
    }

    // Returns one shared PartialAddressDao_Impl per database instance, created on the first call.
    @Override
    public PartialAddressDao partialAddressDao() {
        if (_partialAddressDao != null) {
            return _partialAddressDao;
        } else {
            synchronized(this) {
                if(_partialAddressDao == null) {
                    _partialAddressDao = new PartialAddressDao_Impl(this);
                }
                return _partialAddressDao;
            }
        }
    }

    // Same pattern. After creation the lock is never taken again by this getter, because the
    // unlocked read returns early.
    @Override
    public StaticContentDao staticContentDao() {
        if (_staticContentDao != null) {
            return _staticContentDao;
        } else {
            synchronized(this) {
                if(_staticContentDao == null) {
                    _staticContentDao = new StaticContentDao_Impl(this);
                }
                return _staticContentDao;
            }
        }
    }

    // Product-category access is built on demand and reused by every later caller.
    @Override
    public ProductCategoryDao productCategoryDao() {
        if (_productCategoryDao != null) {
            return _productCategoryDao;
        } else {
            synchronized(this) {
                if(_productCategoryDao == null) {
                    _productCategoryDao = new ProductCategoryDao_Impl(this);
                }
                return _productCategoryDao;
            }
        }
    }

    // Named orderDetailDao, returning OrderDetailsDao. The singular and plural forms are both
    // needed to find this getter.
    @Override
    public OrderDetailsDao orderDetailDao() {
        if (_orderDetailsDao != null) {
            return _orderDetailsDao;
        } else {
            synchronized(this) {
                if(_orderDetailsDao == null) {
                    _orderDetailsDao = new OrderDetailsDao_Impl(this);
                }
                return _orderDetailsDao;
            }
        }
    }

    // Named after the forceUpdate table rather than the UpdateAppDao type it returns.
    @Override
    public UpdateAppDao forceUpdateDao() {
        if (_updateAppDao != null) {
            return _updateAppDao;
        } else {
            synchronized(this) {
                if(_updateAppDao == null) {
                    _updateAppDao = new UpdateAppDao_Impl(this);
                }
                return _updateAppDao;
            }
        }
    }

    // Cached like the others, so every caller shares one FavoriteCodeDao_Impl.
    @Override
    public FavoriteCodeDao favoriteCodeDao() {
        if (_favoriteCodeDao != null) {
            return _favoriteCodeDao;
        } else {
            synchronized(this) {
                if(_favoriteCodeDao == null) {
                    _favoriteCodeDao = new FavoriteCodeDao_Impl(this);
                }
                return _favoriteCodeDao;
            }
        }
    }

    // Same once-only creation under the shared database lock.
    @Override
    public AnnouncementDao announcementDao() {
        if (_announcementDao != null) {
            return _announcementDao;
        } else {
            synchronized(this) {
                if(_announcementDao == null) {
                    _announcementDao = new AnnouncementDao_Impl(this);
                }
                return _announcementDao;
            }
        }
    }

    // The getter name uses "cookies" while the type and field use "Cookie". It returns the object
    // cached in _cookieConsentDao.
    @Override
    public CookieConsentDao cookiesConsentDao() {
        if (_cookieConsentDao != null) {
            return _cookieConsentDao;
        } else {
            synchronized(this) {
                if(_cookieConsentDao == null) {
                    _cookieConsentDao = new CookieConsentDao_Impl(this);
                }
                return _cookieConsentDao;
            }
        }
    }

    // The last DAO getter. It follows the same volatile-field, double-checked pattern as the other
    // seventeen.
    @Override
    public CookieDefinitionDao cookieDefinitionDao() {
        if (_cookieDefinitionDao != null) {
            return _cookieDefinitionDao;
        } else {
            synchronized(this) {
                if(_cookieDefinitionDao == null) {
                    _cookieDefinitionDao = new CookieDefinitionDao_Impl(this);
                }
                return _cookieDefinitionDao;
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation reports as required,
    // taken from that implementation's static getRequiredConverters. Room checks this map against
    // the converter instances given to the builder, so a converter listed here but not supplied
    // stops the database from being built.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Built anew on each call and filled with all eighteen DAO interfaces, one entry per
        // getter above.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TextMappingDao.class, TextMappingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RegistrationNumberDao.class, RegistrationNumberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProvincesDao.class, ProvincesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SuggestionDao.class, SuggestionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PartialAddressDao.class, PartialAddressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StaticContentDao.class, StaticContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProductCategoryDao.class, ProductCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderDetailsDao.class, OrderDetailsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UpdateAppDao.class, UpdateAppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteCodeDao.class, FavoriteCodeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CookieConsentDao.class, CookieConsentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CookieDefinitionDao.class, CookieDefinitionDao_Impl.getRequiredConverters());
        // Every DAO interface appears exactly once, so each key maps to the list reported by that
        // DAO's own implementation.
        return _typeConvertersMap;
    }
}

/*
 * Upgrades the database from schema version 92 to 93. It adds a nullable deliveryIntervals text
 * column to textMapping, then rebuilds orders in four steps: create a replacement table with a
 * fixed column list, copy every row across by column name, drop the old table, and rename the
 * replacement into place. After the swap, a MigrationSpec92To93 instance gets the database for its
 * post-migration step.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DeliveryIntervalsMigration extends Migration {
    /**
     * One spec instance is built per migration object and is used only for its onPostMigrate
     * callback at the end of migrate.
     */
    private final AutoMigrationSpec migrationSpec = new MigrationSpec92To93();

    public DeliveryIntervalsMigration() {
        // Room uses this version pair to place the migration in the upgrade chain, so it runs only
        // when a database at version 92 must move past it.
        super(92, 93);
    }

    /**
     * The textMapping change is a plain column add. Orders is rebuilt because SQLite's ALTER TABLE
     * cannot change an existing column's constraints or defaults. The new shape, for example
     * currencyCode as NOT NULL with default 'RON', must match the schema Room expects at version
     * 93, or Room's schema check fails when the database opens.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new deliveryIntervals column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `deliveryIntervals` TEXT DEFAULT NULL");

        // Recreate the orders table and copy its data over
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_orders` (`orderId` INTEGER NOT NULL, `channel` TEXT NOT NULL, `payments` TEXT NOT NULL, `ageCheckRequired` INTEGER NOT NULL, `shouldRetryPayment` INTEGER, `ageCheckDone` INTEGER NOT NULL, `currency` TEXT NOT NULL, `currencyCode` TEXT NOT NULL DEFAULT 'RON', `localeCode` TEXT NOT NULL, `checkoutState` TEXT, `paymentState` TEXT, `shippingState` TEXT, `tokenValue` TEXT NOT NULL, `id` INTEGER NOT NULL, `items` TEXT NOT NULL, `total` REAL NOT NULL, `itemsTotal` REAL NOT NULL, `shippingTotal` REAL NOT NULL, `taxTotal` REAL NOT NULL, `orderPromotionTotal` REAL NOT NULL, `number` TEXT NOT NULL, `notes` TEXT, `returnRequest` TEXT, `billingAddressId` INTEGER, `shippingAddressId` INTEGER, `createdDate` TEXT NOT NULL, `checkoutCompletedAt` TEXT NOT NULL, `deliveryDate` TEXT, `state` TEXT NOT NULL, `textMapping` TEXT NOT NULL, `canBeCancelled` INTEGER NOT NULL, `loyaltyPoints` INTEGER, `invoices` TEXT NOT NULL, `paymentRedirectURL` TEXT, `incompletePromotionsCount` INTEGER NOT NULL, `reportProblemTypes` TEXT NOT NULL, `customer_id` INTEGER, `customer_email` TEXT, `customer_firstName` TEXT, `customer_phoneNumber` TEXT, `shippingAddress_id` INTEGER, `shippingAddress_province` TEXT, `shippingAddress_city` TEXT, `shippingAddress_cityCode` TEXT, `shippingAddress_streetAddress` TEXT, `shippingAddress_contactName` TEXT, `shippingAddress_contactPhoneNumber` TEXT, `shippingAddress_token` TEXT, `shippingAddress_isDefault` INTEGER, `shippingAddress_available` INTEGER, `shippingAddress_geoLocation__longitude` TEXT, `shippingAddress_geoLocation__latitude` TEXT, `coupon_code` TEXT, `coupon_promotionName` TEXT, `coupon_totalDiscount` REAL, `schedule_id` INTEGER, `schedule_isAvailable` INTEGER, `checkout_notice_text` TEXT, `checkout_notice_html` TEXT, `checkout_notice_bgColor` TEXT, `checkout_notice_color` TEXT, `cart_notice_text` TEXT, `cart_notice_html` TEXT, `cart_notice_bgColor` TEXT, `cart_notice_color` TEXT, PRIMARY KEY(`orderId`))");
        // Columns are matched by the names listed here, not by their position in the old table.
        // Any old orders column not listed, such as feedback_rating and feedback_url from
        // OrderFeedbackColumnsMigration, is not copied. Every listed column must exist in the old
        // table, and each row needs a non-null value in every NOT NULL column, or this statement
        // fails.
        db.execSQL("INSERT INTO `_new_orders` (`orderId`,`channel`,`payments`,`ageCheckRequired`,`shouldRetryPayment`,`ageCheckDone`,`currency`,`currencyCode`,`localeCode`,`checkoutState`,`paymentState`,`shippingState`,`tokenValue`,`id`,`items`,`total`,`itemsTotal`,`shippingTotal`,`taxTotal`,`orderPromotionTotal`,`number`,`notes`,`returnRequest`,`billingAddressId`,`shippingAddressId`,`createdDate`,`checkoutCompletedAt`,`deliveryDate`,`state`,`textMapping`,`canBeCancelled`,`loyaltyPoints`,`invoices`,`paymentRedirectURL`,`incompletePromotionsCount`,`reportProblemTypes`,`customer_id`,`customer_email`,`customer_firstName`,`customer_phoneNumber`,`shippingAddress_id`,`shippingAddress_province`,`shippingAddress_city`,`shippingAddress_cityCode`,`shippingAddress_streetAddress`,`shippingAddress_contactName`,`shippingAddress_contactPhoneNumber`,`shippingAddress_token`,`shippingAddress_isDefault`,`shippingAddress_available`,`shippingAddress_geoLocation__longitude`,`shippingAddress_geoLocation__latitude`,`coupon_code`,`coupon_promotionName`,`coupon_totalDiscount`,`schedule_id`,`schedule_isAvailable`,`checkout_notice_text`,`checkout_notice_html`,`checkout_notice_bgColor`,`checkout_notice_color`,`cart_notice_text`,`cart_notice_html`,`cart_notice_bgColor`,`cart_notice_color`) SELECT `orderId`,`channel`,`payments`,`ageCheckRequired`,`shouldRetryPayment`,`ageCheckDone`,`currency`,`currencyCode`,`localeCode`,`checkoutState`,`paymentState`,`shippingState`,`tokenValue`,`id`,`items`,`total`,`itemsTotal`,`shippingTotal`,`taxTotal`,`orderPromotionTotal`,`number`,`notes`,`returnRequest`,`billingAddressId`,`shippingAddressId`,`createdDate`,`checkoutCompletedAt`,`deliveryDate`,`state`,`textMapping`,`canBeCancelled`,`loyaltyPoints`,`invoices`,`paymentRedirectURL`,`incompletePromotionsCount`,`reportProblemTypes`,`customer_id`,`customer_email`,`customer_firstName`,`customer_phoneNumber`,`shippingAddress_id`,`shippingAddress_province`,`shippingAddress_city`,`shippingAddress_cityCode`,`shippingAddress_streetAddress`,`shippingAddress_contactName`,`shippingAddress_contactPhoneNumber`,`shippingAddress_token`,`shippingAddress_isDefault`,`shippingAddress_available`,`shippingAddress_geoLocation__longitude`,`shippingAddress_geoLocation__latitude`,`coupon_code`,`coupon_promotionName`,`coupon_totalDiscount`,`schedule_id`,`schedule_isAvailable`,`checkout_notice_text`,`checkout_notice_html`,`checkout_notice_bgColor`,`checkout_notice_color`,`cart_notice_text`,`cart_notice_html`,`cart_notice_bgColor`,`cart_notice_color` FROM `orders`");
        // The drop comes only after the copy, so the rows survive; swapping these two steps would
        // discard every order.
        db.execSQL("DROP TABLE `orders`");
        // Renaming last works because the DROP has already freed the name orders, and it leaves no
        // _new_orders table behind.
        db.execSQL("ALTER TABLE `_new_orders` RENAME TO `orders`");

        // This is called last, so the callback works on the rebuilt orders table and sees the new
        // textMapping column.
        migrationSpec.onPostMigrate(db);
    }
}

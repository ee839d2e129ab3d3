/*
 * Upgrades the database from schema version 100 to 101. It first adds four nullable text columns
 * to orders and orderThankYou to textMapping. It then rebuilds orders (create, copy, drop, rename)
 * so that the checkout_notice_* and cart_notice_* columns are removed. The copy names only columns
 * the old table had before this migration, so the four columns added here come out NULL, as they
 * already were. A MigrationSpec100To101 instance gets the database last.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class OrderNoticeMigration extends Migration {
    /**
     * This spec is held only to call onPostMigrate once the orders swap is done.
     */
    private final AutoMigrationSpec migrationSpec = new MigrationSpec100To101();

    public OrderNoticeMigration() {
        // This registers the step with Room as the upgrade from 100 to 101, directly after
        // AdditionalDiscountsMigration's 99-to-100 step.
        super(100, 101);
    }

    /**
     * The copy reads surchargeLabel, surchargeTotal, tipTotal, tip, tipOptions and
     * additionalDiscounts from the old orders table, so all of them must exist at version 100 (the
     * tip, surcharge and discount migrations add them); if any is missing, the INSERT fails. Old
     * columns left out of the new table, such as checkout_notice_text, lose their data when the
     * old table is dropped.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new notice and addTo columns to the orders table and orderThankYou to the textMapping table
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `checkoutNoticeV2` TEXT DEFAULT NULL");
        // Like checkoutNoticeV2, this column is recreated by the rebuild below and left out of the
        // copy. Adding it here carries no values into the final table, and every row holds NULL
        // either way.
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `cartNoticeV2` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `orderNotice` TEXT DEFAULT NULL");
        // addTo comes after additionalDiscounts in the new table's column list and is also skipped
        // by the copy, so every order starts with NULL here.
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `addTo` TEXT DEFAULT NULL");
        // This textMapping column is not touched by the orders rebuild and keeps its NULL default
        // for existing rows.
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `orderThankYou` TEXT DEFAULT NULL");
        

        // Drop the old notice columns by recreating the orders table
        // First, create a new table with the correct schema (without the old columns)
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_orders` (`orderId` INTEGER NOT NULL, `channel` TEXT NOT NULL, `payments` TEXT NOT NULL, `ageCheckRequired` INTEGER NOT NULL, `shouldRetryPayment` INTEGER, `ageCheckDone` INTEGER NOT NULL, `currency` TEXT NOT NULL, `currencyCode` TEXT NOT NULL DEFAULT 'RON', `localeCode` TEXT NOT NULL, `checkoutState` TEXT, `paymentState` TEXT, `shippingState` TEXT, `tokenValue` TEXT NOT NULL, `id` INTEGER NOT NULL, `items` TEXT NOT NULL, `total` REAL NOT NULL, `itemsTotal` REAL NOT NULL, `shippingTotal` REAL NOT NULL, `taxTotal` REAL NOT NULL, `orderPromotionTotal` REAL NOT NULL, `number` TEXT NOT NULL, `notes` TEXT, `returnRequest` TEXT, `billingAddressId` INTEGER, `shippingAddressId` INTEGER, `createdDate` TEXT NOT NULL, `checkoutCompletedAt` TEXT NOT NULL, `deliveryDate` TEXT, `state` TEXT NOT NULL, `textMapping` TEXT NOT NULL, `canBeCancelled` INTEGER NOT NULL, `loyaltyPoints` INTEGER, `invoices` TEXT NOT NULL, `paymentRedirectURL` TEXT, `incompletePromotionsCount` INTEGER NOT NULL, `reportProblemTypes` TEXT NOT NULL, `checkoutNoticeV2` TEXT, `cartNoticeV2` TEXT, `orderNotice` TEXT, `surchargeLabel` TEXT, `surchargeTotal` REAL, `tipTotal` REAL, `tip` INTEGER, `tipOptions` TEXT, `additionalDiscounts` TEXT, `addTo` TEXT, `customer_id` INTEGER, `customer_email` TEXT, `customer_firstName` TEXT, `customer_phoneNumber` TEXT, `shippingAddress_id` INTEGER, `shippingAddress_province` TEXT, `shippingAddress_city` TEXT, `shippingAddress_cityCode` TEXT, `shippingAddress_streetAddress` TEXT, `shippingAddress_contactName` TEXT, `shippingAddress_contactPhoneNumber` TEXT, `shippingAddress_token` TEXT, `shippingAddress_isDefault` INTEGER, `shippingAddress_available` INTEGER, `shippingAddress_geoLocation__longitude` TEXT, `shippingAddress_geoLocation__latitude` TEXT, `coupon_code` TEXT, `coupon_promotionName` TEXT, `coupon_totalDiscount` REAL, `schedule_id` INTEGER, `schedule_isAvailable` INTEGER, PRIMARY KEY(`orderId`))");
        
        // Copy data from old table to new table (excluding the old columns)
        db.execSQL("INSERT INTO `_new_orders` (`orderId`,`channel`,`payments`,`ageCheckRequired`,`shouldRetryPayment`,`ageCheckDone`,`currency`,`currencyCode`,`localeCode`,`checkoutState`,`paymentState`,`shippingState`,`tokenValue`,`id`,`items`,`total`,`itemsTotal`,`shippingTotal`,`taxTotal`,`orderPromotionTotal`,`number`,`notes`,`returnRequest`,`billingAddressId`,`shippingAddressId`,`createdDate`,`checkoutCompletedAt`,`deliveryDate`,`state`,`textMapping`,`canBeCancelled`,`loyaltyPoints`,`invoices`,`paymentRedirectURL`,`incompletePromotionsCount`,`reportProblemTypes`,`surchargeLabel`,`surchargeTotal`,`tipTotal`,`tip`,`tipOptions`,`additionalDiscounts`,`customer_id`,`customer_email`,`customer_firstName`,`customer_phoneNumber`,`shippingAddress_id`,`shippingAddress_province`,`shippingAddress_city`,`shippingAddress_cityCode`,`shippingAddress_streetAddress`,`shippingAddress_contactName`,`shippingAddress_contactPhoneNumber`,`shippingAddress_token`,`shippingAddress_isDefault`,`shippingAddress_available`,`shippingAddress_geoLocation__longitude`,`shippingAddress_geoLocation__latitude`,`coupon_code`,`coupon_promotionName`,`coupon_totalDiscount`,`schedule_id`,`schedule_isAvailable`) SELECT `orderId`,`channel`,`payments`,`ageCheckRequired`,`shouldRetryPayment`,`ageCheckDone`,`currency`,`currencyCode`,`localeCode`,`checkoutState`,`paymentState`,`shippingState`,`tokenValue`,`id`,`items`,`total`,`itemsTotal`,`shippingTotal`,`taxTotal`,`orderPromotionTotal`,`number`,`notes`,`returnRequest`,`billingAddressId`,`shippingAddressId`,`createdDate`,`checkoutCompletedAt`,`deliveryDate`,`state`,`textMapping`,`canBeCancelled`,`loyaltyPoints`,`invoices`,`paymentRedirectURL`,`incompletePromotionsCount`,`reportProblemTypes`,`surchargeLabel`,`surchargeTotal`,`tipTotal`,`tip`,`tipOptions`,`additionalDiscounts`,`customer_id`,`customer_email`,`customer_firstName`,`customer_phoneNumber`,`shippingAddress_id`,`shippingAddress_province`,`shippingAddress_city`,`shippingAddress_cityCode`,`shippingAddress_streetAddress`,`shippingAddress_contactName`,`shippingAddress_contactPhoneNumber`,`shippingAddress_token`,`shippingAddress_isDefault`,`shippingAddress_available`,`shippingAddress_geoLocation__longitude`,`shippingAddress_geoLocation__latitude`,`coupon_code`,`coupon_promotionName`,`coupon_totalDiscount`,`schedule_id`,`schedule_isAvailable` FROM `orders`");
        
        // Drop the old table
        db.execSQL("DROP TABLE `orders`");
        
        // Rename the new table to the original name
        db.execSQL("ALTER TABLE `_new_orders` RENAME TO `orders`");
        
        // This runs only after the rename, so the callback sees orders in its version-101 shape,
        // with the V2 notice columns and without the old notice columns.
        migrationSpec.onPostMigrate(db);
    }
}

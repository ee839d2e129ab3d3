/*
 * Rebuilds the `textMapping` table for the step from version 109 to 110, then runs the
 * post-migrate hook of `MigrationSpec109To110`. The rebuild creates a replacement table, copies
 * the listed columns across, drops the old table and renames the new one into its place. The steps
 * must run in that order.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration109To110 extends Migration {

    /**
     * Kept so that `migrate` can call its `onPostMigrate` once the rebuild is done.
     */
    private final AutoMigrationSpec autoMigrationSpec = new MigrationSpec109To110();

    public Migration109To110() {
        super(109, 110);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // `id` is the primary key. Because of IF NOT EXISTS, a `_new_textMapping` table left over
        // from an earlier run would be kept as it is, and the copy would go into it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_textMapping` (`id` INTEGER NOT NULL, `orders` TEXT NOT NULL, `orderPayments` TEXT, `errors` TEXT NOT NULL, `orderProblemTypes` TEXT NOT NULL, `checkoutProblems` TEXT NOT NULL, `announcement` TEXT, `featureFlags` TEXT, `mealVouchers` TEXT, `deliveryIntervals` TEXT, `newsletterInfo` TEXT, `courierTip` TEXT, `newsletterFooter` TEXT, `deviceIdPrefix` TEXT, `orderThankYou` TEXT, `addToOrderPopup` TEXT, `testimonialDisclaimer` TEXT, `mobileNotificationsInfo` TEXT, `geniusTrial` TEXT, `address` TEXT, PRIMARY KEY(`id`))");

        // Only the named columns are copied, so any other column of the old table does not reach
        // the new one. The SELECT fails if the old table lacks any of these columns.
        database.execSQL("INSERT INTO `_new_textMapping` (`id`,`orders`,`orderPayments`,`errors`,`orderProblemTypes`,`checkoutProblems`,`announcement`,`featureFlags`,`mealVouchers`,`deliveryIntervals`,`newsletterInfo`,`courierTip`,`newsletterFooter`,`deviceIdPrefix`,`orderThankYou`,`addToOrderPopup`,`testimonialDisclaimer`,`mobileNotificationsInfo`,`geniusTrial`,`address`) SELECT `id`,`orders`,`orderPayments`,`errors`,`orderProblemTypes`,`checkoutProblems`,`announcement`,`featureFlags`,`mealVouchers`,`deliveryIntervals`,`newsletterInfo`,`courierTip`,`newsletterFooter`,`deviceIdPrefix`,`orderThankYou`,`addToOrderPopup`,`testimonialDisclaimer`,`mobileNotificationsInfo`,`geniusTrial`,`address` FROM `textMapping`");

        // The drop has to come before the rename, because `textMapping` is still taken until the
        // old table is gone.
        database.execSQL("DROP TABLE `textMapping`");
        database.execSQL("ALTER TABLE `_new_textMapping` RENAME TO `textMapping`");

        // Runs after the rename, so the hook sees the table under its final name.
        autoMigrationSpec.onPostMigrate(database);
    }
}

/*
 * Moves `account` to version 126 in three steps: it adds a column, rebuilds the table with a fixed
 * column list, then runs the post-migrate hook of `MigrationSpec125To126`. Columns of the old
 * table that are not in that list, such as `isGeniusEligible3M` added by `Migration120To121`, are
 * dropped along with it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration125To126 extends Migration {

    /**
     * Kept so that `migrate` can call its `onPostMigrate` after the rename.
     */
    private final AutoMigrationSpec autoMigrationSpec = new MigrationSpec125To126();

    public Migration125To126() {
        super(125, 126);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Every existing row gets NULL in this new column.
        database.execSQL("ALTER TABLE `account` ADD COLUMN `isGeniusEligible3M10` INTEGER DEFAULT NULL");

        // The new table keys on `localId` and includes `isGeniusEligible3M10`.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_account` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `isGenius` INTEGER NOT NULL, `image` TEXT, `email` TEXT NOT NULL, `subscribedToNewsletter` INTEGER NOT NULL, `salesforceContactKey` TEXT, `geniusTrialEligible` INTEGER, `shouldShowGeniusPrice` INTEGER, `idToken` TEXT, `shouldVerifyPhoneNumber` INTEGER, `isGeniusEligible3M10` INTEGER, `anonymizationProcessStarted` INTEGER, `loyalty` TEXT, `hasLoyaltyUserConditions` INTEGER, `shouldShowBenefitsModal` INTEGER, `geniusDetails_expireDate` TEXT, `geniusDetails_billingName` TEXT, PRIMARY KEY(`localId`))");

        // `isGeniusEligible3M10` is left out of the copy. It was just added with NULL in every
        // row, so it stays NULL in the new table as well.
        database.execSQL("INSERT INTO `_new_account` (`localId`,`id`,`fullName`,`firstName`,`lastName`,`phoneNumber`,`isGenius`,`image`,`email`,`subscribedToNewsletter`,`salesforceContactKey`,`geniusTrialEligible`,`shouldShowGeniusPrice`,`idToken`,`shouldVerifyPhoneNumber`,`anonymizationProcessStarted`,`loyalty`,`hasLoyaltyUserConditions`,`shouldShowBenefitsModal`,`geniusDetails_expireDate`,`geniusDetails_billingName`) SELECT `localId`,`id`,`fullName`,`firstName`,`lastName`,`phoneNumber`,`isGenius`,`image`,`email`,`subscribedToNewsletter`,`salesforceContactKey`,`geniusTrialEligible`,`shouldShowGeniusPrice`,`idToken`,`shouldVerifyPhoneNumber`,`anonymizationProcessStarted`,`loyalty`,`hasLoyaltyUserConditions`,`shouldShowBenefitsModal`,`geniusDetails_expireDate`,`geniusDetails_billingName` FROM `account`");

        database.execSQL("DROP TABLE `account`");
        database.execSQL("ALTER TABLE `_new_account` RENAME TO `account`");

        // Runs last, once `account` carries its final name and schema.
        autoMigrationSpec.onPostMigrate(database);
    }
}

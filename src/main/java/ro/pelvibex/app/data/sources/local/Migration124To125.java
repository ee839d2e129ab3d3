/*
 * Adds a nullable TEXT column `loyalty` and a nullable INTEGER column `hasLoyaltyUserConditions`
 * to `account` for version 124 to 125. Both are NULL in existing rows.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration124To125 extends Migration {

    public Migration124To125() {
        super(124, 125);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `loyalty` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `account` ADD COLUMN `hasLoyaltyUserConditions` INTEGER DEFAULT NULL");
    }
}

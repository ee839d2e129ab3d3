/*
 * Adds a nullable INTEGER column `shouldShowBenefitsModal` to `account` for version 123 to 124.
 * Existing rows hold NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration123To124 extends Migration {

    public Migration123To124() {
        super(123, 124);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `shouldShowBenefitsModal` INTEGER DEFAULT NULL");
    }
}

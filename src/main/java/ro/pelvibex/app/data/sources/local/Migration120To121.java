/*
 * Adds columns to two tables for version 120 to 121. `account` gets a nullable INTEGER and
 * `textMapping` a nullable TEXT, and both are NULL in existing rows.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration120To121 extends Migration {

    public Migration120To121() {
        super(120, 121);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `isGeniusEligible3M` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `textMapping` ADD COLUMN `geniusTrial3M` TEXT DEFAULT NULL");
    }
}

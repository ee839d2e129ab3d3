/*
 * Adds a nullable INTEGER column `mergeVersion` to `orders` for version 122 to 123. Existing rows
 * get NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration122To123 extends Migration {

    public Migration122To123() {
        super(122, 123);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `orders` ADD COLUMN `mergeVersion` INTEGER DEFAULT NULL");
    }
}

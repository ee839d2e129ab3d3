/*
 * Adds a nullable INTEGER column `anonymizationProcessStarted` to `account` for version 118 to
 * 119. Existing rows hold NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration118To119 extends Migration {

    public Migration118To119() {
        super(118, 119);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `anonymizationProcessStarted` INTEGER DEFAULT NULL");
    }
}

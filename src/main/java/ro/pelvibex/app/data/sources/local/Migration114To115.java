/*
 * Adds a nullable `idToken` TEXT column to `account` for version 114 to 115. Existing rows get
 * NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration114To115 extends Migration {

    public Migration114To115() {
        super(114, 115);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `idToken` TEXT DEFAULT NULL");
    }
}

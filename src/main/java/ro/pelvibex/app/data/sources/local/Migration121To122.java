/*
 * Adds two NOT NULL INTEGER columns to `token` for version 121 to 122. Existing rows get 0 in
 * both, which SQLite needs as a default for a NOT NULL column.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration121To122 extends Migration {

    public Migration121To122() {
        super(121, 122);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `token` ADD COLUMN `isSignup` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `token` ADD COLUMN `customerId` INTEGER NOT NULL DEFAULT 0");
    }
}

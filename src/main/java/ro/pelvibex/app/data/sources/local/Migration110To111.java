/*
 * Adds six nullable TEXT columns to `announcement` for version 110 to 111. Existing rows get NULL
 * in each new column.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration110To111 extends Migration {

    public Migration110To111() {
        super(110, 111);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `icon` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `title` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `bgColor` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `titleColor` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `barColor` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `announcement` ADD COLUMN `link` TEXT DEFAULT NULL");
    }
}

/*
 * Adds a NOT NULL `summary` TEXT column to `orders`. Existing rows receive '[]', because SQLite
 * refuses a NOT NULL column added without a default.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration111To112 extends Migration {

    public Migration111To112() {
        super(111, 112);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `orders` ADD COLUMN `summary` TEXT NOT NULL DEFAULT '[]'");
    }
}

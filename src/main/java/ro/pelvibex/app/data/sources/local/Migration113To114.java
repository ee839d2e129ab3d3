/*
 * Adds a NOT NULL `gridImage` TEXT column to `product_categories`. The default is required because
 * SQLite refuses to add a NOT NULL column without one.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration113To114 extends Migration {

    public Migration113To114() {
        super(113, 114);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `product_categories` ADD COLUMN `gridImage` TEXT NOT NULL DEFAULT ''");
    }
}

/*
 * Moves the database from schema version 98 to 99 by adding a nullable deviceIdPrefix text column
 * to textMapping. Existing rows read NULL in it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DeviceIdPrefixMigration extends Migration {
    public DeviceIdPrefixMigration() {
        super(98, 99);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new deviceIdPrefix column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `deviceIdPrefix` TEXT DEFAULT NULL");
    }
}

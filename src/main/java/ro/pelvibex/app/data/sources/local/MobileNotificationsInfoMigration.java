/*
 * Moves the database from schema version 105 to 106 by adding a nullable mobileNotificationsInfo
 * text column to textMapping, which reads NULL on existing rows.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MobileNotificationsInfoMigration extends Migration {
    public MobileNotificationsInfoMigration() {
        super(105, 106);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new mobileNotificationsInfo column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `mobileNotificationsInfo` TEXT DEFAULT NULL");
    }
}

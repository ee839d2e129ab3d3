/*
 * Moves the database from schema version 103 to 104 by creating the announcement table, keyed by
 * an integer id, with one nullable text column.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnnouncementTableMigration extends Migration {
    public AnnouncementTableMigration() {
        super(103, 104);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Create the new announcement table
        db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`id` INTEGER NOT NULL, `announcement` TEXT, PRIMARY KEY(`id`))");
    }
}

/*
 * Moves the database from schema version 93 to 94 by adding a nullable newsletterInfo text column
 * to textMapping. Existing rows read NULL in it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NewsletterInfoMigration extends Migration {
    public NewsletterInfoMigration() {
        super(93, 94);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new newsletterInfo column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `newsletterInfo` TEXT DEFAULT NULL");
    }
}

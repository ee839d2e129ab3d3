/*
 * Moves the database from schema version 97 to 98 by adding a nullable newsletterFooter text
 * column to textMapping. Existing rows read NULL in it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NewsletterFooterMigration extends Migration {
    public NewsletterFooterMigration() {
        super(97, 98);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new newsletterFooter column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `newsletterFooter` TEXT DEFAULT NULL");
    }
}

/*
 * Moves the database from schema version 104 to 105 by adding a nullable testimonialDisclaimer
 * text column to textMapping. Existing rows read NULL in it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class TestimonialDisclaimerMigration extends Migration {
    public TestimonialDisclaimerMigration() {
        super(104, 105);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new testimonialDisclaimer column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `testimonialDisclaimer` TEXT DEFAULT NULL");
    }
}

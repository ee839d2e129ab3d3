/*
 * Moves the database from schema version 91 to 92 by adding nullable feedback_rating (integer) and
 * feedback_url (text) columns to orders. Existing rows read NULL in both.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class OrderFeedbackColumnsMigration extends Migration {
    public OrderFeedbackColumnsMigration() {
        super(91, 92);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `feedback_rating` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `feedback_url` TEXT DEFAULT NULL");
    }
}

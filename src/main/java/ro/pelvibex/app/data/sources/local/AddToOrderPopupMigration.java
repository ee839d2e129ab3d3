/*
 * Moves the database from schema version 101 to 102 by adding two nullable text columns to
 * textMapping. Rows that already exist read NULL in both columns.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddToOrderPopupMigration extends Migration {
    public AddToOrderPopupMigration() {
        super(101, 102);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new addToOrderPopup and addToOrder columns to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `addToOrderPopup` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `addToOrder` TEXT DEFAULT NULL");
    }
}

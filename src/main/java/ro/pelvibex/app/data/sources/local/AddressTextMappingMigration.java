package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddressTextMappingMigration extends Migration {
    public AddressTextMappingMigration() {
        super(107, 108);
    }

    /**
     * Added as nullable, so existing textMapping rows hold NULL.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new address column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `address` TEXT DEFAULT NULL");
    }
}

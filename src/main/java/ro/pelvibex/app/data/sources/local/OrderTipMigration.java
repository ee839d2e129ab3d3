package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class OrderTipMigration extends Migration {
    public OrderTipMigration() {
        super(96, 97);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new tip and tipOptions fields to the orders table
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `tip` INTEGER DEFAULT NULL");
        // Existing orders get NULL in both columns. tip is INTEGER, unlike the REAL tipTotal added
        // in 95→96.
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `tipOptions` TEXT DEFAULT NULL");
    }
}

/*
 * Moves the database from schema version 99 to 100 by adding one nullable text column to orders,
 * which reads NULL on every existing row.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AdditionalDiscountsMigration extends Migration {
    public AdditionalDiscountsMigration() {
        super(99, 100);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new additionalDiscounts column to the orders table
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `additionalDiscounts` TEXT DEFAULT NULL");
    }
}

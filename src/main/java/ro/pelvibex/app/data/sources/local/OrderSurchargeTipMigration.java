package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class OrderSurchargeTipMigration extends Migration {
    public OrderSurchargeTipMigration() {
        super(95, 96);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new surcharge and tip fields to the orders table
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `surchargeLabel` TEXT DEFAULT NULL");
        // Both totals are nullable REAL columns, so existing orders read NULL and readers must
        // handle a missing surcharge or tip total.
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `surchargeTotal` REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE `orders` ADD COLUMN `tipTotal` REAL DEFAULT NULL");
        
        // Add the new courierTip field to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `courierTip` TEXT DEFAULT NULL");
    }
}

/*
 * Adds a nullable `itemsTotalDiscount` TEXT column to `orders` for version 112 to 113. Every
 * existing row holds NULL there afterwards.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration112To113 extends Migration {

    public Migration112To113() {
        super(112, 113);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `orders` ADD COLUMN `itemsTotalDiscount` TEXT DEFAULT NULL");
    }
}

/*
 * Adds two nullable TEXT columns to `orders` for version 116 to 117. Both start as NULL in every
 * existing row.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration116To117 extends Migration {

    public Migration116To117() {
        super(116, 117);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // There is one ALTER per column because SQLite adds columns one at a time.
        database.execSQL("ALTER TABLE `orders` ADD COLUMN `verifyPhoneNumberMessage` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `orders` ADD COLUMN `verifyPhoneNumberMessageHtml` TEXT DEFAULT NULL");
    }
}

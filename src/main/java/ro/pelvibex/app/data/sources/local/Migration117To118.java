/*
 * Adds a nullable `verifyPhoneNumber` TEXT column to `textMapping` for version 117 to 118.
 * Existing rows get NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration117To118 extends Migration {

    public Migration117To118() {
        super(117, 118);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `textMapping` ADD COLUMN `verifyPhoneNumber` TEXT DEFAULT NULL");
    }
}

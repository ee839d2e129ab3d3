/*
 * Adds a nullable INTEGER column `shouldVerifyPhoneNumber` to `account` for version 115 to 116.
 * Existing rows hold NULL there.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration115To116 extends Migration {

    public Migration115To116() {
        super(115, 116);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `account` ADD COLUMN `shouldVerifyPhoneNumber` INTEGER DEFAULT NULL");
    }
}

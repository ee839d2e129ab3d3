/*
 * Moves the database from schema version 108 to 109 by adding a nullable shouldShowGeniusPrice
 * integer column to account. Existing rows read NULL in it.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ShouldShowGeniusPriceMigration extends Migration {
    public ShouldShowGeniusPriceMigration() {
        super(108, 109);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new shouldShowGeniusPrice column to the account table
        db.execSQL("ALTER TABLE `account` ADD COLUMN `shouldShowGeniusPrice` INTEGER DEFAULT NULL");
    }
}

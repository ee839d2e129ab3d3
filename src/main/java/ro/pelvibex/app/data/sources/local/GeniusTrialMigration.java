package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class GeniusTrialMigration extends Migration {
    public GeniusTrialMigration() {
        super(106, 107);
    }

    /**
     * Existing accounts get NULL rather than 0 for geniusTrialEligible, so readers must handle
     * null separately from false.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new trial eligible column to the account table
        db.execSQL("ALTER TABLE `account` ADD COLUMN `geniusTrialEligible` INTEGER DEFAULT NULL");
        
        // Add the new geniusTrial column to the textMapping table
        db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `geniusTrial` TEXT DEFAULT NULL");
    }
}

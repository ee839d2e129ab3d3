package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class NoOpMigration extends Migration {
    public NoOpMigration() {
        super(102, 103);
    }

    /**
     * Still needed so that Room has a registered path from 102 to 103.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // This is a no-op migration to bridge versions 102 to 103
        // No actual database changes needed
    }
}

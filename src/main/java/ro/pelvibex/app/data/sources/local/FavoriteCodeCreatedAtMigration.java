package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class FavoriteCodeCreatedAtMigration extends Migration {
    public FavoriteCodeCreatedAtMigration() {
        super(94, 95);
    }

    /**
     * SQLite rejects adding a NOT NULL column without a default, so existing favorites get
     * createdAt 0.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Add the new createdAt column to the favorite_code table with a default value
        db.execSQL("ALTER TABLE `favorite_code` ADD COLUMN `createdAt` INTEGER NOT NULL DEFAULT 0");
    }
}

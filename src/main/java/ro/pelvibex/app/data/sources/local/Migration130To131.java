/*
 * Room migration from schema 130 to 131 that adds a nullable integer shouldShowIntroNotifications
 * column to account, leaving NULL in existing rows.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration130To131 extends Migration {
  public Migration130To131() {
    super(130, 131);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `account` ADD COLUMN `shouldShowIntroNotifications` INTEGER DEFAULT NULL");
  }
}

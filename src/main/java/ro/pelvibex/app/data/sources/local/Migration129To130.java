/*
 * Room migration from schema 129 to 130 that adds a nullable TEXT loyalty column to textMapping.
 * Existing rows read NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration129To130 extends Migration {
  public Migration129To130() {
    super(129, 130);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `loyalty` TEXT DEFAULT NULL");
  }
}

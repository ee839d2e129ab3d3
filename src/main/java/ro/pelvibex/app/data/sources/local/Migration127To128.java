/*
 * Room migration from schema 127 to 128 that adds a nullable integer subscribedToAbandonedCart
 * column to account, leaving NULL in existing rows.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration127To128 extends Migration {
  public Migration127To128() {
    super(127, 128);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `account` ADD COLUMN `subscribedToAbandonedCart` INTEGER DEFAULT NULL");
  }
}

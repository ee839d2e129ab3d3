/*
 * Room migration from schema 126 to 127 that adds a nullable integer canChangePaymentMethod column
 * to orders. Existing rows read NULL.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration126To127 extends Migration {
  public Migration126To127() {
    super(126, 127);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `canChangePaymentMethod` INTEGER DEFAULT NULL");
  }
}

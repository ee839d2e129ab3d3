/*
 * Room migration from schema 87 to 88 that adds a required currencyCode column to orders. SQLite
 * needs a non-null default to add a NOT NULL column, so every existing row gets 'RON'.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration87To88 extends Migration {
  public Migration87To88() {
    super(87, 88);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `currencyCode` TEXT NOT NULL DEFAULT 'RON'");
  }
}

/*
 * Room migration from schema 86 to 87 that adds eight nullable TEXT columns to orders. The
 * checkout notice and the cart notice each get a text, html, bgColor and color column.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration86To87 extends Migration {
  public Migration86To87() {
    super(86, 87);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE adds only one column per statement, so each column gets its own
    // execSQL. Existing rows hold NULL in each new column.
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `checkout_notice_text` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `checkout_notice_html` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `checkout_notice_bgColor` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `checkout_notice_color` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `cart_notice_text` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `cart_notice_html` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `cart_notice_bgColor` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `cart_notice_color` TEXT DEFAULT NULL");
  }
}

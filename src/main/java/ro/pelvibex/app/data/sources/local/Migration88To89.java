/*
 * Room migration from schema 88 to 89 that adds three nullable columns to textMapping: a
 * mealVouchers text column and two integer meal-voucher flag columns, one of them for the new
 * label.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration88To89 extends Migration {
  public Migration88To89() {
    super(88, 89);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `mealVouchers` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `featureFlags_MEAL_VOUCHERS` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `featureFlags_MEAL_VOUCHERS_SHOW_NEW_LABEL` INTEGER DEFAULT NULL");
  }
}

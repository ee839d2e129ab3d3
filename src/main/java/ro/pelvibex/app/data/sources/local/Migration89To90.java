/*
 * Room migration from schema 89 to 90 that rebuilds textMapping with a featureFlags TEXT column.
 * It creates a new table, copies rows into it, drops the old table and renames the new one, then
 * runs the post-migrate hook of MigrationSpec89To90.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration89To90 extends Migration {
  private final AutoMigrationSpec autoMigrationSpec = new MigrationSpec89To90();

  public Migration89To90() {
    super(89, 90);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `textMapping` ADD COLUMN `featureFlags` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_textMapping` (`id` INTEGER NOT NULL, `orders` TEXT NOT NULL, `orderPayments` TEXT, `errors` TEXT NOT NULL, `orderProblemTypes` TEXT NOT NULL, `checkoutProblems` TEXT NOT NULL, `announcement` TEXT, `featureFlags` TEXT, `mealVouchers` TEXT, PRIMARY KEY(`id`))");
    // featureFlags is left out of the copy list, so it starts as NULL in every copied row. The
    // featureFlags_MEAL_VOUCHERS columns from schema 89 are not copied and disappear with the old
    // table.
    db.execSQL("INSERT INTO `_new_textMapping` (`id`,`orders`,`orderPayments`,`errors`,`orderProblemTypes`,`checkoutProblems`,`announcement`,`mealVouchers`) SELECT `id`,`orders`,`orderPayments`,`errors`,`orderProblemTypes`,`checkoutProblems`,`announcement`,`mealVouchers` FROM `textMapping`");
    db.execSQL("DROP TABLE `textMapping`");
    db.execSQL("ALTER TABLE `_new_textMapping` RENAME TO `textMapping`");
    // Runs last, after the rename, so the hook works on the final textMapping table.
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Room migration from schema 128 to 129 that creates two new tables: cookies_consent, keyed by
 * slug, and cookies_definition, keyed by id. It does not alter any existing table.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration128To129 extends Migration {
  public Migration128To129() {
    super(128, 129);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves an existing table of the same name untouched instead of failing.
    db.execSQL("CREATE TABLE IF NOT EXISTS `cookies_consent` (`slug` TEXT NOT NULL, `isAccepted` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`slug`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `cookies_definition` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `label` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}

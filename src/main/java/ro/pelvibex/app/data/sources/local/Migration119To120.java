/*
 * Rebuilds `partialAddress` for version 119 to 120 by the copy, drop and rename sequence. The new
 * table keys on `id` and keeps the two coordinate columns as NOT NULL TEXT.
 */
package ro.pelvibex.app.data.sources.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration119To120 extends Migration {

    public Migration119To120() {
        super(119, 120);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // If a `_new_partialAddress` table already exists, IF NOT EXISTS keeps it, and the rows
        // below are inserted into it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_partialAddress` (`placeId` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `streetName` TEXT, `streetNumber` TEXT, `label` TEXT NOT NULL, `subLabel` TEXT NOT NULL, `id` INTEGER NOT NULL, `additionalInfo` TEXT, `token` TEXT, `partial_address__longitude` TEXT NOT NULL, `partial_address__latitude` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only these twelve columns are carried over. The copy fails if an old row has NULL in a
        // column that is NOT NULL here, or if two rows share an `id`.
        db.execSQL("INSERT INTO `_new_partialAddress` (`placeId`,`province`,`city`,`streetName`,`streetNumber`,`label`,`subLabel`,`id`,`additionalInfo`,`token`,`partial_address__longitude`,`partial_address__latitude`) SELECT `placeId`,`province`,`city`,`streetName`,`streetNumber`,`label`,`subLabel`,`id`,`additionalInfo`,`token`,`partial_address__longitude`,`partial_address__latitude` FROM `partialAddress`");
        // Dropping first frees the name, so the rename can take it.
        db.execSQL("DROP TABLE `partialAddress`");
        db.execSQL("ALTER TABLE `_new_partialAddress` RENAME TO `partialAddress`");
    }
}

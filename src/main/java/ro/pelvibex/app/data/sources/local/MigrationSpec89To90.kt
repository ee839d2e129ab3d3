/*
 * Tells Room's 89-to-90 auto-migration, as registered on the Database, to drop both meal-voucher
 * feature-flag columns from textMapping.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(tableName = "textMapping",columnName = "featureFlags_MEAL_VOUCHERS"),
    DeleteColumn(tableName = "textMapping", columnName = "featureFlags_MEAL_VOUCHERS_SHOW_NEW_LABEL")
)
internal class MigrationSpec89To90 : AutoMigrationSpec

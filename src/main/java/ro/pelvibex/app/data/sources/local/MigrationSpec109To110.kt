/*
 * Tells Room's 109-to-110 auto-migration to drop the addToOrder column from textMapping.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(tableName = "textMapping", columnName = "addToOrder")
internal class MigrationSpec109To110 : AutoMigrationSpec

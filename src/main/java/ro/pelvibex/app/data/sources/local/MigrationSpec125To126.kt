/*
 * Tells Room's 125-to-126 auto-migration to drop the isGeniusEligible3M column from account.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(tableName = "account", columnName = "isGeniusEligible3M")
internal class MigrationSpec125To126 : AutoMigrationSpec

/*
 * Tells Room's 92-to-93 auto-migration to drop the feedback URL and rating columns from orders.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(tableName = "orders", columnName = "feedback_url"),
    DeleteColumn(tableName = "orders", columnName = "feedback_rating"),
)
internal class MigrationSpec92To93 : AutoMigrationSpec

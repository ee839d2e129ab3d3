/*
 * Describes the 100-to-101 auto-migration registered on the Database, in which Room drops eight
 * columns of the orders table: the html, text, color and bgColor fields of both the checkout
 * notice and the cart notice.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(tableName = "orders", columnName = "checkout_notice_html"),
    DeleteColumn(tableName = "orders", columnName = "checkout_notice_text"),
    DeleteColumn(tableName = "orders", columnName = "checkout_notice_color"),
    DeleteColumn(tableName = "orders", columnName = "checkout_notice_bgColor"),
    DeleteColumn(tableName = "orders", columnName = "cart_notice_html"),
    DeleteColumn(tableName = "orders", columnName = "cart_notice_text"),
    DeleteColumn(tableName = "orders", columnName = "cart_notice_color"),
    DeleteColumn(tableName = "orders", columnName = "cart_notice_bgColor"),
)
internal class MigrationSpec100To101 : AutoMigrationSpec

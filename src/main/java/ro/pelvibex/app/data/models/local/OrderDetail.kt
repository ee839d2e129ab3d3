/*
 * Stores one order's details as a Room row keyed by its token, holding item summaries, an optional
 * problem type, item selection groups and secondary reasons.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room reads the table name from TABLE_NAME, so the string is defined once here.
 */
@Entity(tableName = OrderDetail.TABLE_NAME)
data class OrderDetail(

    @PrimaryKey
    val tokenValue: String,
    val orderNumber: String,
    var items: List<ProductSummary>,
    var type: OrderProblemTypeEnum? = null,
    var itemSelectionGroups: List<ItemSelectionGroup>? = listOf(),
    var itemSelectionTitle: String? = null,
    var itemSelectionMultiple: Boolean? = false,
    var secondTypes: List<OrderReason>? = listOf(),
    var secondTypeLabel: String? = null,
    var itemSelectionName: String? = null
) {
    companion object {
        const val TABLE_NAME = "orderDetail"
    }
}

/*
 * Identifies one order item by id, name, SKU and slug, with a mutable ArrayList of group strings.
 */
package ro.pelvibex.app.data.models.remote

data class OrderItemsRequest(
    val orderItemId: Long,
    val productName: String,
    val productSku: String,
    val productSlug: String,
    val groups: ArrayList<String>
)

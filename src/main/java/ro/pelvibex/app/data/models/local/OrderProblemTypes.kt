/*
 * One order problem category: its name, which items may be picked (one or several), and optional
 * second-level reasons.
 */
package ro.pelvibex.app.data.models.local

data class OrderProblemTypes(
    val type: OrderProblemTypeEnum,
    val name: String,
    val itemSelectionGroups: List<ItemSelectionGroup>,
    val itemSelectionMultiple: Boolean,
    val itemSelectionTitle: String?,
    val secondTypeLabel: String?,
    val secondTypes: List<OrderReason>,
)

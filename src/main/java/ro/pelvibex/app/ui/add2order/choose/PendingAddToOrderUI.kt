/*
 * Immutable UI state for one pending order in the add-to-order picker: selection and expansion
 * flags, delivery details, warnings and optional error.
 */
package ro.pelvibex.app.ui.add2order.choose

data class PendingAddToOrderUI(
    val isSelected: Boolean = false,
    val isExpanded: Boolean = false,
    val orderToken: String,
    val title: String,
    val errorMessage: String? = null,
    val deliveryDate: String,
    val deliveryInterval: String,
    val deliveryAddress: String,
    val warnings: List<String>
)

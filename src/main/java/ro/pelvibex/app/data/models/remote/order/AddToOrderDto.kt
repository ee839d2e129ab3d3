/*
 * Describes one order option: its eligibility, title, details, token, selection state, and its
 * error and warning messages.
 */
package ro.pelvibex.app.data.models.remote.order

class AddToOrderDto(
    val eligible: Boolean,
    val title: String,
    val details: AddToOrderDetailsDto,
    val tokenValue: String,
    val isSelected: Boolean,
    val errors: List<String>,
    val warnings: List<String>
)

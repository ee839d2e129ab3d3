package ro.pelvibex.app.data.models.remote.loyalty.freshclub

/**
 * Texts of the points breakdown modal.
 */
data class BreakdownModalDTO(
    val title: String,
    val subtitle: String,
    val totalLabel: String,
    val actionBtn: String
)

/*
 * Describes one option; points is nullable, unlike the other four fields.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class FreshPointsSpendOptionDTO(
    val points: Int?,
    val label: String,
    val enabled: Boolean,
    val type: String,
    val subLabel: String
)

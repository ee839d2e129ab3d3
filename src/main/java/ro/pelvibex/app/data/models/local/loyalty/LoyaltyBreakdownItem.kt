/*
 * Pairs a text with a string value as one loyalty breakdown entry.
 */
package ro.pelvibex.app.data.models.local.loyalty

data class LoyaltyBreakdownItem(
    val text: String,
    val value : String
)

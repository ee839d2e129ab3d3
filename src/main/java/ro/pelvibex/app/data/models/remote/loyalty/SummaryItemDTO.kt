/*
 * Pairs a title string with an integer value.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class SummaryItemDTO(
    val title: String,
    val value: Int
)

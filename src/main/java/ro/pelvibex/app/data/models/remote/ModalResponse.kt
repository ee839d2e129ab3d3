/*
 * Describes a modal with a required title and summary list, while the description, info and button
 * label may each be null.
 */
package ro.pelvibex.app.data.models.remote

data class ModalResponse(
    val title: String,
    val description: String?,
    val summary: List<SummaryItemResponse>,
    val info: String?,
    val buttonLabel: String?
)

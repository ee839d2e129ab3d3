/*
 * Holds one summary item: required type and size strings, with optional key, value, description
 * and modal.
 */
package ro.pelvibex.app.data.models.remote

data class SummaryItemResponse(
    val type: String,
    val size: String,
    val key: KeyResponse?,
    val value: ValueResponse?,
    val description: DescriptionResponse?,
    val modal: ModalResponse?,
)

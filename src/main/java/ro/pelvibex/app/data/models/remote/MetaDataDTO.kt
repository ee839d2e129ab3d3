/*
 * Pairs a required type string with an optional tag that may be null.
 */
package ro.pelvibex.app.data.models.remote

data class MetaDataDTO(
    val type: String,
    val tag: TagDataDTO?,
)

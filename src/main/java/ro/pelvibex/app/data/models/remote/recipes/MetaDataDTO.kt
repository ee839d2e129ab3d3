/*
 * Holds a required type string and a TagDataDTO that may be null, so readers must handle a missing
 * tag.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class MetaDataDTO(
    val type: String,
    val tag: TagDataDTO?
)

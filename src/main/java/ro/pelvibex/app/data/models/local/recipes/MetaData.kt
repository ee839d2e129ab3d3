/*
 * Immutable value pairing a required type string with an optional, nullable tag.
 */
package ro.pelvibex.app.data.models.local.recipes

data class MetaData(
    val type:String,
    val tag: TagData?
)

/*
 * Holds a tooltip's title and message as two required, non-null strings.
 */
package ro.pelvibex.app.data.models.remote.tooltip

data class TooltipDto(
    val title: String,
    val message: String
)

/*
 * Groups a state label and its color with a date label.
 */
package ro.pelvibex.app.data.models.local

data class TextState(
    val stateLabel: String,
    val stateColor: String,
    val dateLabel: String
)

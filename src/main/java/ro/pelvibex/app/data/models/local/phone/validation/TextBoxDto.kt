/*
 * Immutable label and placeholder strings for a text box, compared by value.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class TextBoxDto(
    val label: String,
    val placeholder: String
)

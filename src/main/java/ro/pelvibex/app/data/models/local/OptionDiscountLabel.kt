/*
 * Holds the text of an option's discount label and its background and text colors, all kept as
 * strings.
 */
package ro.pelvibex.app.data.models.local

data class OptionDiscountLabel(
    val text: String,
    val backgroundColor: String,
    val textColor: String
)

/*
 * Holds label text plus its background and text colors as strings.
 */
package ro.pelvibex.app.data.models.remote

data class QuantityOptionsDiscountLabel(
    val text: String,
    val backgroundColor: String,
    val textColor: String
)

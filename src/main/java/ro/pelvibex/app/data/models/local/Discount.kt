/*
 * Holds a discount's display label together with its total amount.
 */
package ro.pelvibex.app.data.models.local

data class Discount(
    val label: String,
    val totalDiscount: Double,
)

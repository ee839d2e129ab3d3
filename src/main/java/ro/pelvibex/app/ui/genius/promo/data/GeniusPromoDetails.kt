/*
 * Carries the four text fields shown in the promotion popup.
 */
package ro.pelvibex.app.ui.genius.promo.data

data class GeniusPromoDetails(
    val delivery: String,
    val discount: String,
    val card: String,
    val costs: String,
)

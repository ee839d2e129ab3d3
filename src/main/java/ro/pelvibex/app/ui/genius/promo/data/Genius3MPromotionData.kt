/*
 * Groups popup details, a banner and a URL into one immutable promotion value.
 */
package ro.pelvibex.app.ui.genius.promo.data

data class Genius3MPromotionData (
    val popup: GeniusPromoDetails,
    val banner: Banner,
    val url: String
)

/*
 * Pairs one promo's description text with an integer icon resource id.
 */
package ro.pelvibex.app.ui.genius.promo

data class GeniusFeaturePromos(val description : String, val iconResId : Int)

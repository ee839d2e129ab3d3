/*
 * Promo state is either Loading or GeniusEligible, which carries the feature entries and a URL.
 */
package ro.pelvibex.app.ui.genius.promo

sealed class GeniusPromoState {
    class GeniusEligible(val features : List<GeniusFeaturePromos>, val url : String) : GeniusPromoState()
    object Loading : GeniusPromoState()
}

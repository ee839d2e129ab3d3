/*
 * Maps the four promo texts from the popup details to feature rows, pairing each text with its own
 * icon in a fixed display order.
 */
package ro.pelvibex.app.ui.genius.promo

import ro.pelvibex.app.R
import ro.pelvibex.app.ui.genius.promo.data.GeniusPromoDetails

internal fun buildFeaturePromos(details: GeniusPromoDetails): List<GeniusFeaturePromos> {
    return buildList {
        add(GeniusFeaturePromos(details.delivery, R.drawable.ic_delivery))
        add(GeniusFeaturePromos(details.discount, R.drawable.ic_discount))
        add(GeniusFeaturePromos(details.card, R.drawable.ic_card))
        add(GeniusFeaturePromos(details.costs, R.drawable.ic_cash))
    }
}

package ro.pelvibex.app.ui.promotions.main

import androidx.paging.CombinedLoadStates
import ro.pelvibex.app.data.models.local.ListingData

class ProductsLoadCollector(private val listing: () -> Iterable<ListingData>,
                            private val model: NewPromotionsViewModel) {

    // The load states only trigger the call; the products come from the current listing
    suspend operator fun invoke(states: CombinedLoadStates) {
        // Non-product entries are dropped, so a listing without products still gets logged, with
        // an empty list.
        val products = listing().filterIsInstance<ListingData.ProductData>()
            .map { it.product }

        model.logViewList(products)
    }
}

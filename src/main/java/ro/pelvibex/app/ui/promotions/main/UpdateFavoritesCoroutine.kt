/*
 * Forwards favorite codes to the product adapter, with no filtering or comparison in this class.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.FavoriteCode

internal class UpdateFavoritesCoroutine(private val fragment: NewPromotionsFragment) : suspend (List<FavoriteCode>) -> Unit {
    override suspend fun invoke(value: List<FavoriteCode>) {
        // Receives the whole list every time.
        fragment.productAdapter.updateFavorites(value)
    }
}

package ro.pelvibex.app.ui.promotions.main

internal class UpdateFavoritesCoroutine(private val fragment: NewPromotionsFragment) : suspend (List<*>) -> Unit {
    override suspend fun invoke(value: List<*>) {
        // Receives the whole list every time; element types are not checked here.
        fragment.productAdapter.updateFavorites(value)
    }
}

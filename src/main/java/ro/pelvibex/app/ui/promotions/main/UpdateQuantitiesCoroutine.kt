package ro.pelvibex.app.ui.promotions.main

internal class UpdateQuantitiesCoroutine(private val fragment: NewPromotionsFragment) : suspend (List<*>) -> Unit {
    override suspend fun invoke(value: List<*>) {
        // Receives the whole cart list each time and passes it straight on.
        fragment.productAdapter.updateQuantities(value)
    }
}

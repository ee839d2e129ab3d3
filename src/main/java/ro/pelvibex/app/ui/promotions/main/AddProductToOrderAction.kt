package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

private class AddProductToOrderAction(
    private val product: Product,
    private val viewModel: NewPromotionsViewModel
) {
    suspend operator fun invoke() {
        // Zero quantity means removal; the event is emitted before the order update is sent.
        if (product.quantity == 0) {
            viewModel.cartItemRemovedEvents.emit(Unit)
        }
        // An unavailable product is replaced by its "save me" variant when that one is available
        val alternateCode = product.saveMe?.variantCode.takeIf { !product.isAvailable && product.saveMe?.isAvailable == true }
        // Falls back to the product's own variant code.
        viewModel.orderRepository.updateProductToOrder(
            NewPromotionsFragment::class.java.name,
            product,
            alternateCode ?: product.variantCode,
            null
        )
    }
}

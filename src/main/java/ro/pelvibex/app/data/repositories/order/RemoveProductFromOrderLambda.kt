/*
 * Asks the repository's service to remove a product from an order, passing the product id as a
 * string.
 */
package ro.pelvibex.app.data.repositories.order

private class RemoveProductFromOrderLambda(
    private val repository: OrderRepositoryImpl,
    private val orderId: String,
    private val productId: Long
) {
    suspend operator fun invoke() =
        repository.service.removeProductFromOrder(orderId, productId.toString())
}

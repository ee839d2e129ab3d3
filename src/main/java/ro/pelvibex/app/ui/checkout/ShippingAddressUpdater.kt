/*
 * Suspending call that sets the shipping address by id; no order token is passed.
 */
package ro.pelvibex.app.ui.checkout

class ShippingAddressUpdater(private val model: CheckoutViewModel, private val addressId: Long) {
    suspend operator fun invoke() = model.orderRepository.setShippingAddress(addressId)
}

/*
 * Forwards each shippingAddress value, null included, to a fresh ShippingAddressStateCollector;
 * collectLatest cancels an unfinished earlier handler.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.collectLatest

internal class ShippingAddressCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.shippingAddress.collectLatest { address ->
            ShippingAddressStateCollector(fragment).invoke(address)
        }
    }
}

/*
 * Shows the emitted shipping address on the fragment, or resets the address section when the value
 * is null.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Address

internal class ShippingAddressStateCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(address: Address?) {
        if (address != null) {
            fragment.displayShippingAddress(address)
        } else {
            fragment.resetAddressSection()
        }
    }
}

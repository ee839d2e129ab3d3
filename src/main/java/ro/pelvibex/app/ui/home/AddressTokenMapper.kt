/*
 * Maps an address to its token, giving null when the address is null.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Address

internal object AddressTokenMapper : (Address?) -> String? {
	override fun invoke(address: Address?): String? = address?.token
}

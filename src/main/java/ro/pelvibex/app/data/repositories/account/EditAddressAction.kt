/*
 * Sends an edit request for one saved address. The location fields come from an Address, and the
 * apartment and instructions are supplied separately.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.remote.AddressRequest

class EditAddressAction(
    private val repository: AccountRepositoryImpl,
    private val addressId: Long,
    private val address: Address,
    private val apartment: String,
    private val instructions: String
) {

    /**
     * The argument order must match the AddressRequest constructor: province, city, street,
     * apartment, instructions, then geolocation.
     */
    suspend operator fun invoke() = repository.apiService.editAddress(
        addressId,
        AddressRequest(
            address.province,
            address.city,
            address.streetAddress,
            apartment,
            instructions,
            address.geoLocation
        )
    )
}

/*
 * Passes the add-address response straight through, returning the same Address unchanged.
 */
package ro.pelvibex.app.data.repositories.address

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Address

class AddressRepositoryMapper @Inject constructor() {

    fun mapAddAddressResponse(response: Address): Address {
        return response
    }
}

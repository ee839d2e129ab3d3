/*
 * Implements the add-to-cart lookups by handing each call unchanged to a repository: quantity
 * error mappings come from the config repository, and address presence comes from the address
 * repository.
 */
package ro.pelvibex.app.ui.common

import ro.pelvibex.app.data.models.local.QuantityErrorsMapping
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository

class AddToCartButtonBehaviorImpl(
    private val addressRepository: AddressRepository,
    private val configRepository: ConfigRepository
) : AddToCartButtonBehavior {

    override suspend fun getQuantityErrorsMapping(): QuantityErrorsMapping? {
        return configRepository.getQuantityErrorsMapping()
    }

    /**
     * A null from the repository is returned as is.
     */
    override suspend fun hasAddressesOnLocal(): Boolean? {
        return addressRepository.hasAddressesOnLocal()
    }
}

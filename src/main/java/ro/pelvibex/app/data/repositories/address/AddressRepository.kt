/*
 * Declares the address data contract: saved addresses read once through suspend getters or
 * observed through Flow loaders, remote lookups and submissions that return Resource wrappers, and
 * two partial address records, WIP and confirmed, kept apart. Suspend members need a coroutine,
 * while the Flow loaders are plain functions returning streams to collect.
 */
package ro.pelvibex.app.data.repositories.address

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.AddressPrediction
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.local.Geolocation
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.models.remote.DeliveryAreaResponse
import ro.pelvibex.app.data.sources.remote.config.Resource

interface AddressRepository {

    suspend fun saveAddressOnLocal(address: Address)

    /**
     * The Flow may emit null, unlike getAddressesFromLocal, which always yields a list.
     */
    fun loadAddressesFromLocal(): Flow<List<Address>?>

    suspend fun getAddressesFromLocal(): List<Address>

    suspend fun getAddressPredictions(streetName: String): Resource<List<AddressPrediction>>

    suspend fun getAddressSuggestionByPlaceId(placeId: String): Resource<PartialAddress>

    suspend fun getAddressSuggestionByGeo(latitude: Double, longitude: Double): Resource<PartialAddress>

    suspend fun findAddressSuggestionByPartialAddress(partialAddress: PartialAddress): Resource<PartialAddress>

    suspend fun addAddress(request: AddressRequest): Resource<Address>

    suspend fun hasAddressesOnLocal(): Boolean

    /**
     * Both lookups return a nullable Address, so callers must handle no match.
     */
    suspend fun getAddressByToken(addressToken: String): Address?

    suspend fun getAddressById(id: Long): Address?

    suspend fun getPartialWIPAddress(): PartialAddress?

    suspend fun getPartialConfirmedAddress(): PartialAddress?

    fun loadPartialWIPAddress(): Flow<PartialAddress?>

    fun loadPartialConfirmedAddress(): Flow<PartialAddress?>

    suspend fun deleteAllPartialAddresses()

    suspend fun savePartialWIPAddress(partialAddress: PartialAddress)

    suspend fun deletePartialWIPAddress()

    suspend fun deleteAddresses()

    /**
     * Takes no argument, so the partial address checked is one the implementation already holds.
     */
    suspend fun checkDeliveryAreaForPartialAddress(): Resource<DeliveryAreaResponse>

    /**
     * Only the extra info is passed in; the rest comes from held partial state.
     */
    suspend fun savePartialConfirmedAddress(additionalInfo: String)

    fun loadCartShippingAddress(): Flow<Address?>

    suspend fun getCartShippingAddress(): Address?

    suspend fun saveGeolocationOnPartialWIPAddress(geolocation: Geolocation)

    suspend fun getDeliveryIntervals(addressToken: String): Resource<DeliveryIntervals>
    
    suspend fun getNextDeliveryInterval(addressToken: String): Resource<DeliveryInterval>
}

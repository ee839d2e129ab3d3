/*
 * Stores and fetches delivery addresses by combining local DAOs with remote API calls, which
 * handleRequest wraps into Resource results. A checkout address is built in stages as a partial
 * address: it is saved under the fixed WIP id, a geolocation is attached, the delivery-area check
 * stores the returned token on it, and confirming moves it to the fixed confirmed id with extra
 * info. All partial-address steps re-read the stored WIP row rather than keeping state in the
 * repository. The cart shipping address is found by matching the current order's shippingAddressId
 * against the locally saved addresses.
 */
package ro.pelvibex.app.data.repositories.address

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.AddressPrediction
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.local.Geolocation
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.models.remote.DeliveryAreaRequest
import ro.pelvibex.app.data.models.remote.DeliveryAreaResponse
import ro.pelvibex.app.data.models.remote.GeoLocation
import ro.pelvibex.app.data.sources.local.dao.AddressDao
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class AddressRepositoryImpl @Inject constructor(
        private val apiService: ApiService,
        private val addressDao: AddressDao,
        private val partialAddressDao: PartialAddressDao,
        private val orderDao: OrderDao,
        private val mapper: AddressRepositoryMapper
) : AddressRepository {

    /**
     * Mutates the caller's object, so its id stays set to the WIP id after the call.
     */
    override suspend fun savePartialWIPAddress(partialAddress: PartialAddress) {
        // Fixed row id of the work-in-progress partial address
        partialAddress.id = PartialAddress.UNIQUE_WIP
        partialAddressDao.insertItem(partialAddress)
    }

    override fun loadPartialWIPAddress(): Flow<PartialAddress?> =
            partialAddressDao.loadPartialWIPAddress()

    override suspend fun getPartialWIPAddress(): PartialAddress? =
            partialAddressDao.getPartialWIPAddress()

    override fun loadPartialConfirmedAddress(): Flow<PartialAddress?> =
            partialAddressDao.loadPartialConfirmedAddress()

    override suspend fun getPartialConfirmedAddress(): PartialAddress? =
            partialAddressDao.getPartialConfirmedAddress()

    override suspend fun saveGeolocationOnPartialWIPAddress(geolocation: Geolocation) {
        // With no stored WIP row the geolocation is dropped and nothing is written.
        partialAddressDao.getPartialWIPAddress()?.let { partialAddress ->
            partialAddress.geo = geolocation
            partialAddressDao.insertItem(partialAddress)
        }
    }

    /**
     * Sends no request and returns a generic error when no WIP row exists, so the WIP address must
     * be saved first.
     */
    override suspend fun checkDeliveryAreaForPartialAddress(): Resource<DeliveryAreaResponse> {
        partialAddressDao.getPartialWIPAddress()?.let { partialAddress ->
            val deliveryAreaRequest = DeliveryAreaRequest(
                    city = partialAddress.city,
                    province = partialAddress.province,
                    streetAddress = partialAddress.streetAddress,
                    geolocation = GeoLocation(
                            latitude = partialAddress.geo._latitude,
                            longitude = partialAddress.geo._longitude
                    )
            )

            val result = handleRequest { apiService.checkDeliveryArea(deliveryAreaRequest) }
            // The token is stored only on success; an error result leaves the WIP row untouched.
            if (result is Resource.Success) {
                val token = result.data.token
                // Re-reads the WIP row before writing, so the token lands on whatever copy is
                // stored now.
                saveTokenOnPartialWIPAddress(token)
            }

            return result
        }

        return Resource.Error.somethingWentWrong()
    }

    /**
     * The old id is captured before the object is re-keyed, because the delete below needs the
     * original id.
     */
    override suspend fun savePartialConfirmedAddress(additionalInfo: String) {
        partialAddressDao.getPartialWIPAddress()?.let { partialAddressWIP ->
            val id = partialAddressWIP.id
            // Fixed row id of the confirmed partial address
            partialAddressWIP.id = PartialAddress.UNIQUE_CONFIRMED
            partialAddressWIP.additionalInfo = additionalInfo
            // The row is inserted under the confirmed id before the WIP row is deleted, so if the
            // insert throws, the WIP row is still there.
            partialAddressDao.insertItem(partialAddressWIP)
            partialAddressDao.deleteById(id)
        }
    }

    override suspend fun deletePartialWIPAddress() {
        partialAddressDao.deletePartialWIPAddress()
    }

    override suspend fun deleteAllPartialAddresses() {
        partialAddressDao.deleteAll()
    }

    override suspend fun deleteAddresses() {
        addressDao.deleteAll()
    }

    /**
     * Only saved addresses or a confirmed partial address count; a WIP partial address alone gives
     * false.
     */
    override suspend fun hasAddressesOnLocal(): Boolean {
        val hasAddressesSaved = addressDao.getAddresses().isNotEmpty()
        // This branch is taken only when hasAddressesSaved is true, so it returns true.
        return if (hasAddressesSaved) hasAddressesSaved else {
            partialAddressDao.getPartialConfirmedAddress() != null
        }
    }

    override suspend fun getAddressesFromLocal(): List<Address> = addressDao.getAddresses()

    override suspend fun getAddressById(id: Long): Address? = addressDao.findById(id)

    override suspend fun getAddressByToken(addressToken: String): Address? {
        return addressDao.findByToken(addressToken)
    }

    override suspend fun saveAddressOnLocal(address: Address) {
        addressDao.insertItem(address)
    }

    override fun loadAddressesFromLocal(): Flow<List<Address>?> = addressDao.loadAddresses()

    /**
     * With no current order, each address id is compared with null.
     */
    override suspend fun getCartShippingAddress(): Address? {
        val currentOrder = orderDao.getCurrentOrder()
        return addressDao.getAddresses().find { address ->
            address.id == currentOrder?.shippingAddressId
        }
    }

    /**
     * A new value is emitted only when the current order changes. The address list is read once
     * per emission, so address changes alone emit nothing.
     */
    override fun loadCartShippingAddress(): Flow<Address?> = orderDao.loadCurrentOrder().map { currentOrder ->
        addressDao.getAddresses().find { address ->
            address.id == currentOrder?.shippingAddressId
        }
    }

    override suspend fun getAddressPredictions(query: String): Resource<List<AddressPrediction>> =
            handleRequest { apiService.getAddressPredictions(query) }

    override suspend fun getAddressSuggestionByGeo(latitude: Double, longitude: Double): Resource<PartialAddress> =
            handleRequest { apiService.getAddressSuggestionByGeo(latitude, longitude) }

    override suspend fun getAddressSuggestionByPlaceId(placeIdId: String): Resource<PartialAddress> =
            handleRequest { apiService.getAddressSuggestionByPlaceId(placeIdId) }

    /**
     * Builds a free-text query plus keyed options for the API, for example streetName "Aleea
     * Rozelor" and streetNumber "5" give the query "Aleea Rozelor 5".
     */
    override suspend fun findAddressSuggestionByPartialAddress(partialAddress: PartialAddress): Resource<PartialAddress> {
        val query = "${partialAddress.streetName} ${partialAddress.streetNumber}"
        val additionalOptions = mapOf(
                "placeId" to partialAddress.placeId,
                "city" to partialAddress.city,
                "province" to partialAddress.province,
                "lat" to partialAddress.geo.latitude.toString(),
                "lng" to partialAddress.geo.longitude.toString()
        )

        return handleRequest { apiService.findAddressSuggestionByDetails(query, additionalOptions) }
    }

    override suspend fun getDeliveryIntervals(shippingAddressId: String): Resource<DeliveryIntervals> = handleRequest { apiService.getDeliveryIntervalsByAddress(shippingAddressId) }

    override suspend fun getNextDeliveryInterval(shippingAddressId: String): Resource<DeliveryInterval> = handleRequest { apiService.getNextDeliveryInterval(shippingAddressId) }

    /**
     * The second argument maps the raw API response to a local Address before it is wrapped in the
     * Resource.
     */
    override suspend fun addAddress(address: AddressRequest): Resource<Address> = handleRequest({ apiService.addAddress(address) }) { mapper.mapAddAddressResponse(it) }

    /**
     * Writes nothing when no WIP row is stored.
     */
    private suspend fun saveTokenOnPartialWIPAddress(token: String) {
        partialAddressDao.getPartialWIPAddress()?.let { partialAddress ->
            partialAddress.token = token
            partialAddressDao.insertItem(partialAddress)
        }
    }
}

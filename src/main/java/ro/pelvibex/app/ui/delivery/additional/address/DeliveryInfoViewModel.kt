/*
 * Runs a delivery-address details screen on top of the work-in-progress partial address, which the
 * address repository supplies as a flow. The class exposes the street fields and the account's
 * contact details as LiveData and writes user edits back to that address before acting on them. It
 * is also the map's ready callback, so it keeps the GoogleMap to center the camera on the stored
 * point and later to measure how far the camera target lies from a looked-up address. Submitting
 * saves the edits, checks that distance, then validates the contact fields and posts the address
 * for logged-in users, or saves a confirmed partial address for guests.
 */
package ro.pelvibex.app.ui.delivery.additional.address

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.TRUST_DELIVERY_DISTANCE
import ro.pelvibex.app.tools.isValidMobile
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class DeliveryInfoViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver, OnMapReadyCallback {

    /**
     * Navigation
     */
    private val navigationEvents = SingleLiveEvent<NavDeliveryInfo>()
    /**
     * The backing SingleLiveEvent stays private, so only this class can post navigation events.
     */
    val navigator: LiveData<NavDeliveryInfo> = navigationEvents

    /**
     * UI Events
     */
    val uiEvents = UILiveEvent()

    // Additional info
    private val partialAddressFlow = addressRepository.loadPartialWIPAddress()
    /**
     * A missing partial address maps to an empty string, so the bound text fields get "" rather
     * than null.
     */
    val street = partialAddressFlow.map { it?.streetName ?: "" }.asLiveData(viewModelScope.coroutineContext)
    val streetNumber = partialAddressFlow.map { it?.streetNumber ?: "" }.asLiveData(viewModelScope.coroutineContext)

    // Contact info
    val showContactInputs = liveData { emit(accountRepository.isLoggedInUser()) }
    /**
     * contactPerson and contactPhone are both mapped from this single account-details source.
     */
    private val accountDetails = liveData { emit(accountRepository.getAccountDetails()) }
    val contactPerson = accountDetails.map { it?.fullName }
    val contactPhone = accountDetails.map { it?.phoneNumber }

    /**
     * Map
     */
    private var map: GoogleMap? = null

    /**
     * Methods
     */
    fun addAddress(
        street: String,
        streetNumber: String,
        additionalInfo: String,
        contactPerson: String,
        contactPhone: String
    ) = viewModelScope.launch {
        // save address data
        val address = updatePartialAddress(
            street = street,
            streetNumber = streetNumber,
            additionalInfo = additionalInfo
        )
        // The result is null only when the flow's first emission holds no partial address.
        if (address == null) {
            uiEvents.postValue(UIEvent.Error.somethingWentWrong())
            return@launch
        }
        // check if address is within trust distance
        if (!isWithinTrustDistance(address = address)) {
            // Returning here means an out-of-area pin is reported before any contact field is
            // validated.
            showPinOutOfArea()
            return@launch
        }
        // Login state is queried again here instead of reading showContactInputs.
        if (accountRepository.isLoggedInUser()) {
            validateAndSubmitAddress(address = address, contactPerson = contactPerson, contactPhone = contactPhone)
        } else {
            // save partial address if user is not logged in
            addressRepository.savePartialConfirmedAddress(additionalInfo = additionalInfo)
            // The guest path makes no remote call and leaves the work-in-progress address in
            // place.
            navigationEvents.postValue(NavDeliveryInfo.ToStartScreen)
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one LocalError is posted. For
     * example, a blank person together with a malformed phone reports only the empty-person
     * warning.
     */
    private suspend fun validateAndSubmitAddress(address: PartialAddress, contactPerson: String, contactPhone: String) {
        // verify contact person
        if (contactPerson.isBlank()) {
            uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_person_empty))
            return
        }
        // verify contact phone
        if (contactPhone.isBlank()) {
            uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_empty))
            return
        }
        // verify contact phone
        if (!isValidMobile(contactPhone)) {
            uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_invalid))
            return
        }
        // submit address
        submitAddress(address = address, contactPerson = contactPerson, contactPhone = contactPhone)
    }

    /**
     * Local saving, deleting the work-in-progress address and navigating all happen only for a
     * Resource.Success. Any other result leaves the screen where it is.
     */
    private suspend fun submitAddress(address: PartialAddress, contactPerson: String, contactPhone: String) {
        val addressRequest = toAddressRequest(localAddress = address, contactPerson = contactPerson, contactPhone = contactPhone)
        val resource = uiEvents.handleCall { addressRepository.addAddress(request = addressRequest) }
        if (resource is Resource.Success) {
            addressRepository.saveAddressOnLocal(address = resource.data)
            addressRepository.deletePartialWIPAddress()
            navigationEvents.postValue(NavDeliveryInfo.ToStartScreen)
        }
    }

    private fun showPinOutOfArea() {
        navigationEvents.postValue(NavDeliveryInfo.ToPinOutOfArea)
    }

    /**
     * This mutates the object emitted by the flow in place, then persists it. additionalInfo
     * defaults to "", so a call without it overwrites any stored extra info with an empty value.
     */
    private suspend fun updatePartialAddress(street: String, streetNumber: String, additionalInfo: String = ""): PartialAddress? {
        val address = partialAddressFlow.first() ?: return null
        address.streetName = street
        address.streetNumber = streetNumber
        address.additionalInfo = additionalInfo
        addressRepository.savePartialWIPAddress(partialAddress = address)
        return address
    }

    /**
     * Compares the map camera's current target, where the pin sits, with the geo point of the
     * repository's suggestion for the address. The result is false when the map is not ready yet,
     * when there is no camera target, or when the lookup does not succeed, so each of these cases
     * is treated as out of area.
     */
    private suspend fun isWithinTrustDistance(address: PartialAddress): Boolean {
        val currentLocation = Location("origin")
        val googleMap = map ?: return false
        val currentMapPosition = googleMap.cameraPosition ?: return false
        val centrePoint = currentMapPosition.target ?: return false
        currentLocation.apply {
            latitude = centrePoint.latitude
            longitude = centrePoint.longitude
        }
        val addressSuggestion = uiEvents.handleCall { addressRepository.findAddressSuggestionByPartialAddress(partialAddress = address) }
        if (addressSuggestion is Resource.Success) {
            val newLocation = Location("new").apply {
                latitude = addressSuggestion.data.geo!!.latitude
                longitude = addressSuggestion.data.geo!!.longitude
            }
            val distance = currentLocation.distanceTo(newLocation)
            // distanceTo gives metres. The limit is the text-mapping range, or
            // TRUST_DELIVERY_DISTANCE when that is null. The comparison is strict, so a distance
            // exactly equal to the limit fails.
            return distance < (textMappingRepository.getMaxPinRange() ?: TRUST_DELIVERY_DISTANCE)
        }
        return false
    }

    private fun toAddressRequest(localAddress: PartialAddress, contactPerson: String, contactPhone: String): AddressRequest = AddressRequest(
        province = localAddress.province,
        city = localAddress.city,
        streetAddress = buildStreetLine(localAddress = localAddress),
        contactName = contactPerson,
        contactPhoneNumber = contactPhone,
        geoLocation = localAddress.geo
    )

    /**
     * For streetName "Main", streetNumber "5" and additionalInfo "Ap 3", the result is "Main, Nr.
     * 5, Ap 3". Blank or null parts are skipped, and a null street name starts the line as "".
     */
    private fun buildStreetLine(localAddress: PartialAddress): String {
        var streetLine = localAddress.streetName.orEmpty()
        if (!localAddress.streetNumber.isNullOrBlank()) {
            streetLine += ", Nr. " + localAddress.streetNumber
        }
        if (!localAddress.additionalInfo.isNullOrBlank()) {
            streetLine += ", " + localAddress.additionalInfo
        }
        return streetLine
    }

    fun navigateToBackScreen() {
        navigationEvents.postValue(NavDeliveryInfo.ToBackScreen)
    }

    /**
     * The draft is deleted before navigating, so the next screen does not see a stale partial
     * address.
     */
    fun navigateToStartScreen() = viewModelScope.launch {
        addressRepository.deletePartialWIPAddress()
        navigationEvents.postValue(NavDeliveryInfo.ToStartScreen)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // map must be assigned before centerMapOnAddress runs, because that coroutine reads map to
        // animate the camera.
        map = googleMap
        centerMapOnAddress()
    }

    private fun centerMapOnAddress() = viewModelScope.launch {
        val address = partialAddressFlow.first()
        val geo = address?.geo ?: return@launch
        val centrePoint = LatLng(geo.latitude, geo.longitude)
        // If the stored address has no geo, this step is never reached and the camera stays at the
        // map's default position.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(centrePoint, 17F)
        map?.animateCamera(cameraUpdate)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This logs a screen view on every resume. It fires only while this ViewModel is
        // registered as an observer on a lifecycle.
        analyticsService.logEvent(event = ScreenViewEvent.AddressAdditionalInfo)
    }

    /**
     * Saves the edited street fields and navigates only when the pin is out of range. An in-range
     * result posts nothing.
     */
    fun updateAddressAndCheckTrustDistance(street: String, streetNumber: String) = viewModelScope.launch {
        val address = updatePartialAddress(street = street, streetNumber = streetNumber) ?: return@launch
        if (!isWithinTrustDistance(address = address)) {
            showPinOutOfArea()
        }
    }
}

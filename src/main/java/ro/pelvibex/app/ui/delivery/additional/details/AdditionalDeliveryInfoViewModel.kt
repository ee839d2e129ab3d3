/*
 * Drives the screen where a user adds final details to a delivery address that was chosen earlier
 * and kept locally as a work-in-progress draft. The draft flow from the address repository feeds
 * the title and subtitle texts, the map camera and the final submission, while account details
 * fill the contact fields. On confirm, a logged-in user's contact data is checked and the full
 * address is sent, saved locally and the draft deleted. A guest only has the additional info
 * stored with the draft. Navigation goes out through a single-shot event, and messages go through
 * uiEvents.
 */
package ro.pelvibex.app.ui.delivery.additional.details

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
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.isValidMobile
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class AdditionalDeliveryInfoViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver, OnMapReadyCallback {

    /**
     * Kept from onMapReady so the camera coroutine can animate it; null until the map is ready.
     */
    private var map: GoogleMap? = null

    // Events
    private val _navigator = SingleLiveEvent<NavAdditionalInfo>()
    val navigator: LiveData<NavAdditionalInfo> get() = _navigator
    val uiEvents = UILiveEvent()

    /**
     * Single source for both address texts, the map position and submission; first() reads the
     * current draft once.
     */
    private val partialAddressFlow = addressRepository.loadPartialWIPAddress()
    val titleAddress: LiveData<String> = partialAddressFlow
        .map {
            // A null draft gives an empty title. Examples: street "Main" with a blank number gives
            // "Main"; both blank gives "City, Province"; both set gives "Main, 12".
            when {
                it == null -> ""
                it.streetNumber.isNullOrBlank() && !it.streetName.isNullOrBlank() -> it.streetName.orEmpty()
                !it.streetNumber.isNullOrBlank() && it.streetName.isNullOrBlank() -> it.streetNumber.orEmpty()
                it.streetNumber.isNullOrBlank() && it.streetName.isNullOrBlank() -> "${it.city}, ${it.province}"
                else -> "${it.streetName}, ${it.streetNumber}"
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    val subtitleAddress: LiveData<String> = partialAddressFlow
        .map {
            // City "Cluj" with a blank province gives "Cluj"; a null city with province "Alba"
            // gives "Alba"; both give "Cluj, Alba".
            var address = it?.city ?: ""
            if (!it?.province.isNullOrBlank()) {
                address = if (address.isBlank()) it?.province!! else "$address, ${it.province}"
            }
            address
        }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits once when first observed, so a login change while the screen is open is not reflected.
     */
    val showContactInputs = liveData {
        emit(accountRepository.isLoggedInUser())
    }

    /**
     * Loaded once and shared by both contact fields; null details leave both fields null.
     */
    private val accountDetails = liveData {
        emit(accountRepository.getAccountDetails())
    }
    val contactPerson = accountDetails.map { it?.fullName }
    val contactPhone = accountDetails.map { it?.phoneNumber }

    private suspend fun submitAddress(additionalInfo: String, contactPerson: String, contactPhone: String) {
        // Without a draft there is nothing to send, so a generic error is shown and nothing else
        // happens.
        val address = partialAddressFlow.first() ?: return uiEvents.postValue(UIEvent.Error.somethingWentWrong())
        val request = buildRequest(address, additionalInfo, contactPerson, contactPhone)
        // Perform api call
        val resource = uiEvents.handleCall { addressRepository.addAddress(request) }
        // Anything but Success stops here and leaves the draft in place, so the user can retry.
        if (resource !is Resource.Success) return
        // Save address on local
        addressRepository.saveAddressOnLocal(resource.data)
        // The draft is removed only after the server copy is stored locally, then the user is sent
        // to the start screen.
        addressRepository.deletePartialWIPAddress()
        _navigator.postValue(NavAdditionalInfo.ToStartScreen)
    }

    private fun buildRequest(localAddress: PartialAddress, additionalInfo: String, contactPerson: String, contactPhone: String): AddressRequest {
        return AddressRequest(
            localAddress.province,
            localAddress.city,
            buildStreetAddress(localAddress, additionalInfo),
            contactPerson,
            contactPhone,
            localAddress.geo
        )
    }

    /**
     * Street "Main", number "12" and info "Ap 3" give "Main, Nr. 12, Ap 3". A null street with no
     * number and blank info gives "".
     */
    private fun buildStreetAddress(localAddress: PartialAddress, additionalInfo: String): String {
        var shortAddress = localAddress.streetName ?: ""
        if (!localAddress.streetNumber.isNullOrBlank())
            shortAddress += ", Nr. ${localAddress.streetNumber}"
        return if (additionalInfo.isBlank()) shortAddress else "$shortAddress, $additionalInfo"
    }

    /**
     * Checks run in order, and only the first failing one posts its message before the launch
     * returns.
     */
    fun addAddress(additionalInfo: String, contactPerson: String, contactPhone: String) = viewModelScope.launch {
        val loggedInUser = accountRepository.isLoggedInUser()

        if (loggedInUser) {
            // Logged in user needs to confirm contact details
            if (contactPerson.isBlank()) return@launch uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_person_empty))
            if (contactPhone.isBlank()) return@launch uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_empty))
            if (!isValidMobile(contactPhone)) return@launch uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_invalid))

            submitAddress(additionalInfo, contactPerson, contactPhone)
        } else {
            // Guests skip validation and the network call; the additional info is only attached to
            // the local draft.
            addressRepository.savePartialConfirmedAddress(additionalInfo)
            _navigator.postValue(NavAdditionalInfo.ToStartScreen)
        }
    }

    fun navigateToBackScreen() {
        _navigator.postValue(NavAdditionalInfo.ToBackScreen)
    }

    fun navigateToChangeAddress() {
        _navigator.postValue(NavAdditionalInfo.ToChangeAddress)
    }

    /**
     * Discards the draft before leaving, so the next visit does not reuse it.
     */
    fun navigateToStartScreen() = viewModelScope.launch {
        addressRepository.deletePartialWIPAddress()
        _navigator.postValue(NavAdditionalInfo.ToStartScreen)
    }

    /**
     * Hides the map's built-in controls, then centres on the draft's coordinates at zoom 17 if
     * both the draft and its geo exist.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map = googleMap

        viewModelScope.launch {
            val address = partialAddressFlow.first() ?: return@launch
            val latLng = address.geo ?: return@launch
            val cameraPosition = CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 17f)
            map?.animateCamera(cameraPosition)
        }
    }

    /**
     * Logs a screen view on every resume, which only happens once this ViewModel is registered as
     * an observer of the screen's lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.AddressAdditionalInfo)
    }
}

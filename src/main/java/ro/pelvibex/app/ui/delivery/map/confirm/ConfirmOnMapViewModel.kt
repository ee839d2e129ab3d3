/*
 * Drives a map screen where the user confirms the delivery point of a partially entered address.
 * The screen title and the starting camera position both come from the repository's
 * partial-address flow. Once the map is ready, the camera centres on that address, and a move
 * listener measures how far the user drags the pin from it. Validation is allowed only while that
 * distance stays below a range read from text mappings. Confirming saves the camera target back
 * onto the partial address, then posts a navigation event.
 */
package ro.pelvibex.app.ui.delivery.map.confirm

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Geolocation
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.TRUST_DELIVERY_DISTANCE

@HiltViewModel
class ConfirmOnMapViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver, OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, so every camera call and confirmation before then quietly
     * does nothing.
     */
    private var googleMap: GoogleMap? = null

    private val navigationEvents = SingleLiveEvent<NavConfirmOnMap>()
    val navigator = navigationEvents as LiveData<NavConfirmOnMap>

    private val partialAddressFlow = addressRepository.loadPartialWIPAddress()
    /**
     * Picks a format from which street parts are blank: name "Main" with a blank number gives
     * "Main"; a number with a blank name gives "number, city, province"; both blank gives "city,
     * province"; a null address gives an empty title.
     */
    val titleAddress = partialAddressFlow
        .map {
            if (it == null) "" else {
                if (it.streetNumber.isNullOrBlank() && !it.streetName.isNullOrBlank()) {
                    it.streetName
                } else if (!it.streetNumber.isNullOrBlank() && it.streetName.isNullOrBlank()) {
                    "${it.streetNumber}, ${it.city}, ${it.province}"
                } else if (it.streetNumber.isNullOrBlank() && it.streetName.isNullOrBlank()) {
                    "${it.city}, ${it.province}"
                } else {
                    "${it.streetName}, ${it.streetNumber}"
                }
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    private val canValidateAddressLiveData = MutableLiveData<Boolean>()
    val canValidateAddress = canValidateAddressLiveData as LiveData<Boolean>

    /**
     * Uses only the current first value of the flow; a null partial address leaves the camera and
     * validation state untouched.
     */
    private fun moveCameraToWipAddress() = viewModelScope.launch {
        val partialAddress = partialAddressFlow.first() ?: return@launch
        val latLng = LatLng(partialAddress.geo.latitude, partialAddress.geo.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 19f)

        // Detaching the listener first keeps this programmatic move from running a distance check.
        googleMap?.setOnCameraMoveListener(null)
        googleMap?.moveCamera(cameraUpdate)

        // The listener captures this latLng, so every later drag is measured from the saved
        // address, not from the previous camera position.
        googleMap?.setOnCameraMoveListener { checkCameraDistance(latLng) }

        // The camera now sits exactly on the saved point, so validation is enabled.
        canValidateAddressLiveData.postValue(true)
    }

    private fun checkCameraDistance(origin: LatLng) {
        val googleMap = googleMap ?: return
        val cameraPosition = googleMap.cameraPosition ?: return
        val target = cameraPosition.target ?: return

        val location = Location("origin").apply {
            latitude = origin.latitude
            longitude = origin.longitude
        }

        val newLocation = Location("new").apply {
            latitude = target.latitude
            longitude = target.longitude
        }

        // Distance in metres; for example, 30 m against a 50 m range posts true, and 50 m or more
        // posts false.
        val pinDistance = location.distanceTo(newLocation)
        // The address can be validated only while the pin stays within the allowed range
        viewModelScope.launch(Dispatchers.IO) {
            // The shared constant applies whenever the repository has no value.
            val pinRange = textMappingRepository.getMaxPinRange() ?: TRUST_DELIVERY_DISTANCE
            canValidateAddressLiveData.postValue(pinDistance < pinRange)
        }
    }

    fun confirmDeliveryOnMap() = viewModelScope.launch {
        val googleMap = googleMap ?: return@launch
        val cameraPosition = googleMap.cameraPosition ?: return@launch
        val target = cameraPosition.target ?: return@launch

        // The camera centre becomes the confirmed point; navigation is posted only after this save
        // returns.
        addressRepository.saveGeolocationOnPartialWIPAddress(Geolocation(target.longitude, target.latitude))
        navigationEvents.postValue(NavConfirmOnMap.ToAdditionalInfo)
    }

    fun navigateToBackScreen() {
        navigationEvents.postValue(NavConfirmOnMap.ToBackScreen)
    }

    fun navigateToChangeAddress() {
        navigationEvents.postValue(NavConfirmOnMap.ToChangeAddress)
    }

    /**
     * The map arrives asynchronously, so the first camera move waits for it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        moveCameraToWipAddress()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.DeliveryOnMap)
    }

    fun resetMapCameraPosition() {
        moveCameraToWipAddress()
        // Posted at once, without waiting for the launched move, which posts true again when it
        // finishes.
        canValidateAddressLiveData.postValue(true)
    }
}

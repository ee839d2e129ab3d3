/*
 * Backs a screen where the user picks a delivery point by panning a Google map. Once the map is
 * ready, it centers the camera on the saved work-in-progress address. On confirm, it
 * reverse-geocodes the camera center, saves the result as the partial address, checks that
 * address's delivery area and posts a one-shot navigation event. The stored map is shared state:
 * each map action does nothing until onMapReady has set it.
 */
package ro.pelvibex.app.ui.delivery.map.choose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.remote.DeliveryAreaResponse
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChooseOnMapViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver, OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so camera moves and confirmation silently return before then.
     */
    private var googleMap: GoogleMap? = null
    private val _navigator = SingleLiveEvent<NavChooseOnMap>()
    val navigator: LiveData<NavChooseOnMap> = _navigator
    val uiEvents = UILiveEvent()


    /**
     * Returns without moving if there is no saved partial address or it has no coordinates; zoom
     * level 19 is a close street view.
     */
    private fun moveCameraToWipAddress() {
        viewModelScope.launch {
            val address = addressRepository.getPartialWIPAddress()
            val geo = address?.geo ?: return@launch
            val positionUpdate = CameraUpdateFactory
                .newLatLngZoom(LatLng(geo.latitude, geo.longitude), 19f)
            googleMap?.moveCamera(positionUpdate)
        }
    }

    /**
     * Each step feeds the next: saving the geocoded address must finish first because the delivery
     * check reads the saved partial address. Any Error result ends the job with no navigation
     * posted.
     */
    fun confirmDeliveryOnMap(): Job = viewModelScope.launch {
        val geo = googleMap?.cameraPosition ?: return@launch
        val params = geo.target ?: return@launch
        val result = uiEvents.handleCall {
            addressRepository.getAddressSuggestionByGeo(
                params.latitude, params.longitude
            )
        }
        when (result) {
            is Resource.Success -> {
                addressRepository.savePartialWIPAddress(result.data as PartialAddress)
            }
            is Resource.Error -> {
                return@launch
            }
        }

        val deliveryCheckResult = uiEvents.handleCall {
            addressRepository.checkDeliveryAreaForPartialAddress()
        }
        when (deliveryCheckResult) {
            is Resource.Success -> {
                delay(200)
                // An available area leads to additional info; an unavailable one leads to the
                // no-delivery screen.
                if (!(deliveryCheckResult.data as DeliveryAreaResponse).available) {
                    _navigator.postValue(NavChooseOnMap.ToNoDelivery)
                } else _navigator.postValue(NavChooseOnMap.ToAdditionalInfo)
            }
            is Resource.Error -> {
                return@launch
            }
        }
    }

    fun navigateToBackScreen() {
        _navigator.postValue(NavChooseOnMap.ToBackScreen)
    }

    // MAP EVENTS
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before the camera move, because that coroutine reads this field.
        this.googleMap = googleMap
        moveCameraToWipAddress()
    }

    // LIFECYCLE EVENTS
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fires on every resume, only once this object is added as an observer of a lifecycle.
        analyticsService.logEvent(ScreenViewEvent.DeliveryOnMap)
    }
}

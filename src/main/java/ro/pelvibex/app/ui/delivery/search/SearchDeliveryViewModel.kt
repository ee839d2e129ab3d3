/*
 * Runs the delivery address search screen: it fetches suggestions for a typed query, turns a
 * chosen prediction or the device location into an address saved through savePartialWIPAddress,
 * and tells the screen where to go next. Results leave through three LiveData streams, for
 * navigation, UI events and suggestions. Each load runs in viewModelScope and passes its
 * repository call through handleCall before checking the returned Resource.
 */
package ro.pelvibex.app.ui.delivery.search

import android.location.Location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.AddressPrediction
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class SearchDeliveryViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {
    private val navigatorEvent = SingleLiveEvent<NavSearchDelivery>()
    val navigator: LiveData<NavSearchDelivery> = navigatorEvent

    private val uiEventsSource = UILiveEvent()
    val uiEvents: UILiveEvent get() = uiEventsSource


    private val mutableSuggestions = MutableLiveData<List<AddressPrediction>>()
    val suggestions: LiveData<List<AddressPrediction>> = mutableSuggestions

    /**
     * Logs the screen view on every resume, but only while this view model is registered as an
     * observer on a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        analyticsService.logEvent(ScreenViewEvent.AddDeliveryAddress)
    }

    fun loadDeliveryDetailsByAddress(predictionPlaceId: String) = viewModelScope.launch {
        val resource = uiEvents.handleCall {
            addressRepository.getAddressSuggestionByPlaceId(predictionPlaceId)
        }

        // On success the address is saved before the navigation event is posted, so it is already
        // stored when the delivery number step starts.
        if (resource is Resource.Success) {
            addressRepository.savePartialWIPAddress(resource.data)
            navigatorEvent.postValue(NavSearchDelivery.ToDeliveryNumber)
        }

        // Only a not-found error becomes a server error event here. Other error kinds produce no
        // event from this function.
        if (resource is Resource.Error.NotFoundError) {
            uiEvents.postValue(UIEvent.ServerError(resource.error))
        }
    }

    fun loadDeliveryDetailsByLocation(currentLocation: Location) = viewModelScope.launch {
        val resource = uiEvents.handleCall {
            addressRepository.getAddressSuggestionByGeo(currentLocation.latitude, currentLocation.longitude)
        }

        // This follows the same flow as the place ID lookup, but success leads to the map step
        // instead of the delivery number step.
        if (resource is Resource.Success) {
            addressRepository.savePartialWIPAddress(resource.data)
            navigatorEvent.postValue(NavSearchDelivery.ToChooseDeliveryMap)
        }

        if (resource is Resource.Error.NotFoundError) {
            uiEvents.postValue(UIEvent.ServerError(resource.error))
        }
    }

    fun loadSuggestions(query: String) = viewModelScope.launch {
        // Passes false to handleCall, unlike the two address loads.
        val resource = uiEvents.handleCall(false) {
            addressRepository.getAddressPredictions(query)
        }

        if(resource is Resource.Success) {
            mutableSuggestions.postValue(resource.data)
        } else if(resource is Resource.Error) {
            mutableSuggestions.postValue(emptyList())
        }
    }

    fun navigateToBackScreen() = viewModelScope.launch {
        // The partial address is deleted before the back navigation is posted, so leaving the
        // screen discards it.
        addressRepository.deletePartialWIPAddress()
        navigatorEvent.postValue(NavSearchDelivery.ToBackScreen)
    }
}

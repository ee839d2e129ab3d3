/*
 * Turns the screen's two actions into one-off navigation events. The start-screen path first
 * deletes the partially entered address and only then posts its event.
 */
package ro.pelvibex.app.ui.delivery.unavailable

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.tools.SingleLiveEvent

@HiltViewModel
class DeliveryUnavailableViewModel @Inject constructor(
    private val addressRepository: AddressRepository
): ViewModel() {

    private val _navigator = SingleLiveEvent<NavDeliveryUnavailable>()
    /**
     * Exposed read-only, so only this view model can post events.
     */
    val navigator: LiveData<NavDeliveryUnavailable> = _navigator

    fun navigateToBackScreen() {
        // postValue hands the value to the main thread, so the fragment receives it later, not
        // during this call.
        _navigator.postValue(NavDeliveryUnavailable.ToBackScreen)
    }

    fun navigateToStartScreen() = viewModelScope.launch {
        // Deletion finishes before the event is posted; if it throws, no navigation happens.
        addressRepository.deletePartialWIPAddress()
        _navigator.postValue(NavDeliveryUnavailable.ToStartScreen)
    }
}

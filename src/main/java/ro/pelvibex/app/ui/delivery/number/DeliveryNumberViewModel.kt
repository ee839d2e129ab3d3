/*
 * Drives the street-number step of building a delivery address: it exposes the saved
 * work-in-progress partial address, validates the typed number, and on continue refreshes the
 * saved address through a suggestion lookup when the number changed, then checks the delivery
 * area. Outcomes reach the screen as one-shot navigator events or through uiEvents.
 */
package ro.pelvibex.app.ui.delivery.number

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class DeliveryNumberViewModel @Inject constructor(
    private val addressRepository: AddressRepository
) : ViewModel() {

    private val navigatorEvent = SingleLiveEvent<NavDeliveryNumber>()
    val navigator: LiveData<NavDeliveryNumber> get() = navigatorEvent
    val uiEvents = UILiveEvent()

    /**
     * Set on each emission of the saved address; null before the first emission or when no address
     * is saved.
     */
    private var lastStreetNumber: String? = null

    val currentPlace = addressRepository
        .loadPartialWIPAddress()
        .onEach { lastStreetNumber = it?.streetNumber }
        .asLiveData(viewModelScope.coroutineContext)

    fun continueToConfirmOnMap(streetNumber: String) = viewModelScope.launch {
        // Stays null until currentPlace has been observed and the saved address flow has emitted a
        // non-null value.
        val oldAddress = currentPlace.value
        if (oldAddress == null) {
            uiEvents.postValue(UIEvent.Error.somethingWentWrong())
            return@launch
        }

        // Only look the address up again when the street number changed
        if (streetNumber != lastStreetNumber) {
            // Mutates the emitted object itself, so the lookup sends the typed number.
            oldAddress.streetNumber = streetNumber
            val updated = updateStreetNumber(oldAddress)
            if (updated.not()) return@launch
        }

        // Takes no address, so it checks whatever partial address the repository holds, which
        // updateStreetNumber has just replaced when the number changed.
        when (val response = uiEvents.handleCall { addressRepository.checkDeliveryAreaForPartialAddress() }) {
            is Resource.Success -> if (response.data.available.not()) {
                navigatorEvent.postValue(NavDeliveryNumber.ToNoDelivery)
            } else {
                navigatorEvent.postValue(NavDeliveryNumber.ToDeliveryMap)
            }
            is Resource.Error -> Unit
        }
    }

    private suspend fun updateStreetNumber(address: PartialAddress): Boolean {
        return when (val response = uiEvents.handleCall {
            addressRepository.findAddressSuggestionByPartialAddress(address)
        }) {
            is Resource.Success -> {
                val newAddress = response.data
                // Copies the typed number onto the suggestion before saving it.
                newAddress.streetNumber = address.streetNumber
                addressRepository.savePartialWIPAddress(newAddress)

                true
            }
            is Resource.Error -> false
        }
    }

    fun isValidNumber(streetNumber: String): Boolean {
        if (streetNumber.isBlank()) return false
        // Example: "12" and "12b" match; "b12", "12-3" and "12 b" do not.
        return streetNumber.matches("^\\d+[a-zA-Z]*\$".toRegex())
    }

    fun navigateToBackScreen() = viewModelScope.launch {
        // Deletes the saved partial address before posting, as the start-screen exit also does.
        addressRepository.deletePartialWIPAddress()
        navigatorEvent.postValue(NavDeliveryNumber.ToBackScreen)
    }

    fun navigateToStartScreen() = viewModelScope.launch {
        addressRepository.deletePartialWIPAddress()
        navigatorEvent.postValue(NavDeliveryNumber.ToStartScreen)
    }
}

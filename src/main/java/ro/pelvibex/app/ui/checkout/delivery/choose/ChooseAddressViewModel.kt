/*
 * Loads the user's saved addresses for the address chooser and marks the current shipping address
 * in that list. Call initSelectedShippingAddress before loadInitData, because the id is read only
 * when the list is mapped. loadInitData fetches on the IO dispatcher and publishes the list only
 * on Resource.Success. When registered as a lifecycle observer, each resume logs a screen view.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChooseAddressViewModel @Inject constructor(
    internal val accountRepository: AccountRepository,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * -1 stands for "no shipping address chosen", which the mapping below checks before searching.
     */
    private var selectedAddressId: Long = -1

    private val addressesSource = MutableLiveData<List<Address>>()

    // Marks the current shipping address as selected, when one was set
    val addresses = addressesSource.map { result ->
        val addressModelSelected = if (selectedAddressId != -1L)
            result.find { it.id == selectedAddressId } else null
        // This flags the matching Address object in place and returns the same list, leaving other
        // items' flags as they were. For example, with id 7 and ids [3, 7], only the second item
        // gets selected = true.
        addressModelSelected?.apply { selected = true }
        result
    }

    val uiEvents = UILiveEvent()

    fun initSelectedShippingAddress(shippingAddressId: Long) {
        selectedAddressId = shippingAddressId
    }

    fun loadInitData() = viewModelScope.launch(Dispatchers.IO) {
        val result = uiEvents.handleCall {
            accountRepository.fetchAddresses()
        }
        if (result is Resource.Success)
            // postValue is used because this runs off the main thread. A failed fetch leaves the
            // previous list unchanged.
            addressesSource.postValue(result.data)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.SelectAddress)
    }
}

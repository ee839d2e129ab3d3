/*
 * Holds the state for confirming a partial delivery address and saving it on the account. The
 * partial address streams from the address repository, and contact defaults load once from the
 * account details. The screen then calls saveAddressOnAccount with the values the user confirmed.
 * A successful save stores the address, clears the partial drafts, sets the order's shipping
 * address and posts a back navigation. Screen-view analytics fire on each resume once the view
 * model is registered as a lifecycle observer.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Geolocation
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class CompleteLocalAddressViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    internal val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val analytics: AnalyticsService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Arguments are passed to AddressRequest by position, so their order must match its
     * constructor: province, city, street, contact person, phone, then geolocation.
     */
    private fun buildAddressRequest(
        localAddress: PartialAddress,
        contactPerson: String,
        contactPhone: String,
    ) = AddressRequest(
        localAddress.province,
        localAddress.city,
        localAddress.streetAddress,
        contactPerson,
        contactPhone,
        localAddress.geo,
    )

    //UI EVENTS
    val uiEvents = UILiveEvent()

    //NAVIGATION
    private val navigationEvents = SingleLiveEvent<NavCompleteLocalAddress>()
    val navigator: LiveData<NavCompleteLocalAddress> = navigationEvents

    //STATE
    val address =
        addressRepository.loadPartialConfirmedAddress().asLiveData(viewModelScope.coroutineContext)
    /**
     * Set only by displayDeliveryOnMap, so it stays null until that is called.
     */
    private val mutableCameraPosition = MutableLiveData<Geolocation?>()
    val cameraPosition: LiveData<Geolocation?> = mutableCameraPosition
    /**
     * Account details are fetched once, when first observed, and both contact fields derive from
     * them; both are null when the account is null.
     */
    private val accountDetails = liveData { emit(accountRepository.getAccountDetails()) }
    val contactPerson = accountDetails.map { account -> account?.fullName }
    val contactPhone = accountDetails.map { account -> account?.phoneNumber }

    fun displayDeliveryOnMap() {
        // Reads the current value of address, so it posts null if that LiveData has not emitted
        // yet.
        mutableCameraPosition.postValue(address.value?.geo)
    }

    fun navigateToAddNewAddress() {
        navigationEvents.postValue(NavCompleteLocalAddress.ToAddNewAddress)
    }

    fun navigateToBackScreen() {
        navigationEvents.postValue(NavCompleteLocalAddress.ToBackScreen)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.CompleteLocalAddress)
    }

    fun saveAddressOnAccount(
        contactPerson: String,
        contactPhone: String,
    ) = viewModelScope.launch {
        // address only collects while it is observed, so a save before it holds a value posts a
        // generic error and sends no request.
        val localAddress = address.value
        if (localAddress == null) {
            uiEvents.postValue(UIEvent.Error.somethingWentWrong())
            return@launch
        }
        val addressRequest = buildAddressRequest(localAddress, contactPerson, contactPhone)
        // Only Resource.Success continues; any other result ends the save without local changes or
        // navigation.
        when (val response = uiEvents.handleCall { addressRepository.addAddress(addressRequest) }) {
            is Resource.Success -> {
                // These steps depend on the server's response: the returned address, with its id,
                // replaces the partial drafts and becomes the shipping address before the screen
                // is left.
                addressRepository.saveAddressOnLocal(response.data)
                addressRepository.deleteAllPartialAddresses()
                orderRepository.setShippingAddress(response.data.id)
                navigationEvents.postValue(NavCompleteLocalAddress.ToBackScreen)
            }
                else -> {}
        }
    }
}

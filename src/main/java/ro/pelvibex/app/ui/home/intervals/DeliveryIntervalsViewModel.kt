/*
 * Backs the home delivery-intervals screen. It works out which address to show, preferring the
 * cart shipping address over the partial confirmed address, and fetches that address's delivery
 * intervals by its token. It then publishes either the intervals or a "no intervals" message. As a
 * lifecycle observer it loads data on create and logs a screen view on each resume. Changing the
 * shipping address reloads everything, while refreshData re-fetches intervals for the header
 * already shown.
 */
package ro.pelvibex.app.ui.home.intervals

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.ui.NoAvailableIntervalsUI
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

/**
 * The onCreate and onResume callbacks only run once this view model is registered as an observer
 * on a lifecycle.
 */
@HiltViewModel
class DeliveryIntervalsViewModel @Inject constructor(
    private val app: Application,
    private val addressRepository: AddressRepository,
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analytics: AnalyticsService
) : AndroidViewModel(app), DefaultLifecycleObserver {

    /**
     * A null tokenAddress means intervals cannot be requested for this address, so loading stops
     * after the header is posted.
     */
    data class IntervalsHeader(val addressId: Long, val streetAddress: String, val tokenAddress: String?)

    val uiEvents = UILiveEvent()

    private val _navigator = SingleLiveEvent<NavDeliveryIntervals>()
    val navigator: LiveData<NavDeliveryIntervals> = _navigator

    private val _intervalsHeader = MutableLiveData<IntervalsHeader>()
    val intervalsHeader: LiveData<IntervalsHeader> = _intervalsHeader

    private val _intervals = MutableLiveData<DeliveryIntervals>()
    val intervals: LiveData<DeliveryIntervals> = _intervals

    private val _noAvailableIntervals = MutableLiveData<NoAvailableIntervalsUI>()
    val noAvailableIntervals: LiveData<NoAvailableIntervalsUI> = _noAvailableIntervals

    /** Builds the header from the cart shipping address, falling back to the partial confirmed address. Returns null if none found. */
    private suspend fun resolveHeader(): IntervalsHeader? {
        // Cart has a shipping address set
        addressRepository.getCartShippingAddress()?.let { cartAddress ->
            return IntervalsHeader(cartAddress.id, cartAddress.streetAddress, cartAddress.token)
        }
        // Fall back to the partial confirmed address
        addressRepository.getPartialConfirmedAddress()?.let { confirmedAddress ->
            return IntervalsHeader(confirmedAddress.id.toLong(), confirmedAddress.streetAddress, confirmedAddress.token)
        }
        // Neither address source returned an address, so loadData posts a null header and fetches
        // nothing.
        return null
    }

    private suspend fun applyIntervals(intervalsData: DeliveryIntervals) {
        // A negative firstAvailableIndex (for example -1) means no interval can be picked, so the
        // empty state is shown instead of the list.
        if (intervalsData.firstAvailableIndex >= 0) {
            _intervals.postValue(intervalsData)
        } else {
            val text = textMappingRepository.getDeliveryIntervals()
            // Each text-mapping field falls back to its string resource on its own, so a partial
            // mapping still gives a full title and message.
            val notAvailableTitle = text?.notAvailableTitle ?: app.getString(R.string.label_no_intervals_title)
            val notAvailableText = text?.notAvailableText ?: app.getString(R.string.label_no_interval_message)
            val image = text?.notAvailableImage ?: ""
            _noAvailableIntervals.postValue(NoAvailableIntervalsUI(notAvailableTitle, notAvailableText, image))
        }
    }

    fun loadData() = viewModelScope.launch(Dispatchers.IO) {
        val header = resolveHeader()
        // The header is posted even when null, because navigateToChangeAddress and refreshData
        // later read its current value.
        _intervalsHeader.postValue(header)

        // Without a token, no Loading event is emitted and the previously shown intervals stay as
        // they are.
        val tokenAddress = header?.tokenAddress ?: return@launch

        uiEvents.postValue(UIEvent.Loading)
        delay(200)
        val res = uiEvents.handleCall { addressRepository.getDeliveryIntervals(tokenAddress) }
        // Only a Success result updates the screen; any other result leaves the intervals and
        // empty state unchanged.
        if (res is Resource.Success) applyIntervals(res.data)
    }

    fun navigateToChangeAddress() = viewModelScope.launch {
        if (accountRepository.isLoggedInUser()) {
            // viewModelScope runs on the main dispatcher here, so the header value is read there;
            // addressId is null if no header has been resolved yet.
            _navigator.postValue(NavDeliveryIntervals.ToChooseAddress(_intervalsHeader.value?.addressId))
        } else {
            _navigator.postValue(NavDeliveryIntervals.ToAddNewAddress)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.HomeDeliveryIntervals)
    }

    fun refreshData() = viewModelScope.launch(Dispatchers.IO) {
        // Reuses the token from the last header instead of resolving the addresses again, so a
        // changed cart address is only picked up by loadData.
        val tokenAddress = _intervalsHeader.value?.tokenAddress ?: return@launch
        // Unlike loadData, this call emits no Loading event and is not routed through uiEvents.
        val res = addressRepository.getDeliveryIntervals(tokenAddress)
        if (res is Resource.Success) applyIntervals(res.data)
    }

    fun setShippingAddress(addressId: Long) = viewModelScope.launch {
        val res = uiEvents.handleCall(true) { orderRepository.setShippingAddress(addressId) }
        // Reloading runs resolveHeader again, where the cart shipping address takes priority, so
        // the header and intervals follow the newly set address.
        if (res is Resource.Success) loadData()
    }
}

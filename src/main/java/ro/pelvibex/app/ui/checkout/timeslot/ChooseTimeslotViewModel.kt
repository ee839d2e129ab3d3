/*
 * Loads delivery intervals for the locally stored current order and publishes them on one of two
 * LiveData streams: the intervals themselves when an available index exists, or a title, text and
 * image when none does. Loads run on the IO dispatcher, once from onCreate after a 200 ms pause
 * and again on each refreshData call. The view model must be registered as a lifecycle observer
 * for that first load and the screen-view event to happen. The repository call goes through
 * uiEvents.handleCall, and only a successful result with non-null data updates either stream.
 */
package ro.pelvibex.app.ui.checkout.timeslot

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
import ro.pelvibex.app.data.models.local.DeliveryDay
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.ui.NoAvailableIntervalsUI
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChooseTimeslotViewModel @Inject constructor(
    private val app: Application,
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analytics: AnalyticsService
) : AndroidViewModel(app), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    private val mutableIntervals = MutableLiveData<DeliveryIntervals>()
    val intervals: LiveData<DeliveryIntervals> = mutableIntervals

    private val mutableNoAvailableIntervals = MutableLiveData<NoAvailableIntervalsUI>()
    val noAvailableIntervals: LiveData<NoAvailableIntervalsUI> = mutableNoAvailableIntervals

    private suspend fun loadDeliveryIntervals() {
        // With no locally stored order the load stops here and neither stream changes.
        val order = orderRepository.getCurrentOrderFromLocal() ?: return
        val result = uiEvents.handleCall {
            orderRepository.getDeliveryIntervals(order.tokenValue)
        }
        if(result is Resource.Success && result.data != null) {
            val deliveryIntervals = result.data
            // A negative firstAvailableIndex, such as -1, takes the no-intervals branch.
            if(deliveryIntervals.firstAvailableIndex >= 0) {
                // postValue is needed because this runs on an IO thread, not the main thread.
                mutableIntervals.postValue(deliveryIntervals)
            } else {
                // No free interval: show the mapped texts, falling back to local resources
                val mapping = textMappingRepository.getDeliveryIntervals()
                val title = mapping?.notAvailableTitle ?: app.getString(R.string.label_no_intervals_title)
                val text = mapping?.notAvailableText ?: app.getString(R.string.label_no_interval_message)
                // A missing image gives an empty string rather than null.
                val imageUrl = mapping?.notAvailableImage ?: ""
                mutableNoAvailableIntervals.postValue(NoAvailableIntervalsUI(title, text, imageUrl))
            }
        }
    }

    /**
     * Keeps every day, even one left with no intervals, and drops only intervals whose
     * capacityAvailable is false; a day holding [free, full] becomes [free].
     */
    fun filterUnavailableIntervals(days: List<DeliveryDay>): List<DeliveryDay>{
        return days.map { deliveryDay ->
            deliveryDay.copy(deliveryIntervals = deliveryDay.deliveryIntervals.filter { it.capacityAvailable })
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each onCreate call starts a new load, which waits 200 ms before requesting.
        viewModelScope.launch(Dispatchers.IO) {
            delay(200)
            loadDeliveryIntervals()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.CheckoutDeliveryIntervals)
    }

    /**
     * Returns the Job so a caller can wait for or cancel the reload.
     */
    fun refreshData(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadDeliveryIntervals()
    }
}

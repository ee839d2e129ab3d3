/*
 * Holds the state of the cancel-order screen: it loads cancellation reasons, tracks which one the
 * user picked and submits the cancellation. fetchOrderReasons must fill the reason list first,
 * because select and cancelOrder both work on its current value. select changes the list items in
 * place and posts the list again, and cancelOrder later reads the selected item from that same
 * list.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.CancelOrderEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class OrderCancelViewModel @Inject constructor(
  internal val configRepository: ConfigRepository,
  internal val orderRepository: OrderRepository,
  private val analyticsService: AnalyticsService
) : ViewModel() {

  private val reasons = MutableLiveData<List<Reason>>()
  val orderReason: LiveData<List<Reason>> get() = reasons

  val uiEvents = UILiveEvent()

  /**
   * The Unit-valued LiveData here act as signals: observers react to each post, not to the value
   * carried.
   */
  private val orderCancelledEvents = MutableLiveData<Unit>()
  val orderCancelled: LiveData<Unit> get() = orderCancelledEvents

  private val enableButtonState = MutableLiveData<Unit>()
  val enableButton: LiveData<Unit> get() = enableButtonState

  private val disableButtonState = MutableLiveData<Unit>()
  val disableButton: LiveData<Unit> get() = disableButtonState

  fun cancelOrder(orderId: String) {
    viewModelScope.launch {
      val selectedReason = reasons.value?.firstOrNull { it.isSelected }
      // Typed free text takes priority over the preset reason whenever it is not empty; for
      // example, an otherReason of "" sends the preset reason text instead.
      val reason = if (selectedReason?.otherReason != "")
        selectedReason?.otherReason.toString() else (selectedReason!!.reason)

      val cancelOrderResource = uiEvents.handleCall { orderRepository.cancelOrder(orderId, reason) }
      // The analytics event and the cancelled signal are both sent only when the result is
      // Resource.Success.
      if (cancelOrderResource is Resource.Success) {
        analyticsService.logEvent(CancelOrderEvent(reason))
        orderCancelledEvents.postValue(Unit)
      }
    }
  }

  fun fetchOrderReasons() {
    viewModelScope.launch {
      val orderReasonsResource = uiEvents.handleCall { configRepository.fetchOrderReasons() }
      if (orderReasonsResource is Resource.Success) reasons.postValue(orderReasonsResource.data)
    }
  }

  /**
   * Marks as selected only the items whose reason text equals the tapped one, and stores the typed
   * text on the matched item when it is given.
   */
  fun select(reason: Reason, reasonString: String?) {
    val reasonList = reasons.value
    reasonList?.forEach {
      if (reason.reason == it.reason) {
        if (reasonString !=null) it.otherReason = reasonString
        it.isSelected = true
      } else {
        it.isSelected = false
      }
    }
    // A free-text reason needs at least 10 characters before the button is enabled
    if (reasonString !=null && reasonString?.length!! < 10) disableButtonState.postValue(Unit) else {
      enableButtonState.postValue(Unit)
    }
    // Posts the same, now changed list so that observers redraw the checkmarks and text fields.
    reasons.postValue(reasonList!!)
  }
}

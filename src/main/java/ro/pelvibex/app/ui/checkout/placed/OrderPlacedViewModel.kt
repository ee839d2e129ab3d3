/*
 * Drives the screen shown after an order is placed. initializeData stores the order id and
 * publishes CompletedOrder or PendingPayment. For a pending order, it starts polling the server
 * until retrying payment is allowed. It then either prompts for the newsletter after two seconds
 * for unsubscribed accounts, or asks for notification permission if that is missing. Navigation
 * goes out as one-shot events on navigator. The navigate functions read currentOrderId, so they
 * must run only after initializeData has set it.
 */
package ro.pelvibex.app.ui.checkout.placed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.checkForNotificationPermission
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class OrderPlacedViewModel @Inject constructor(
  private val app: Application,
  private val accountRepository: AccountRepository,
  private val orderRepository: OrderRepository
) : AndroidViewModel(app) {

  // Seconds to wait before each retry-payment check
  private val retryDelays =
      arrayOf(0, 2, 5, 10, 15, 30, 60, 120, 180, 240, 300, 360, 420, 480, 540, 600)
  /**
   * Set inside initializeData's coroutine; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var currentOrderId: String

  private val _navigator = SingleLiveEvent<NavOrderPlaced>()
  val navigator: LiveData<NavOrderPlaced>
    get() = _navigator

  val uiEvents = UILiveEvent()

  private val _placedState = MutableLiveData<OrderPlacedState>()
  val placedState: LiveData<OrderPlacedState>
    get() = _placedState

  private fun scheduleNewsletterPrompt() {
    viewModelScope.launch {
      val account = accountRepository.getAccountDetails()
      if (account != null && !account.subscribedToNewsletter) {
        delay(2000)
        _navigator.postValue(NavOrderPlaced.ToNewsletter)
      }
    }
  }

  /**
   * Each call waits retryDelays[pollIndex] seconds and then checks once; on an error or false it
   * launches the next index. Checks therefore run at about 0, 2, 7, 17 and 32 seconds. They stop
   * once getOrNull runs past the sixteenth delay, roughly 3362 seconds in, or when viewModelScope
   * is cancelled.
   */
  private fun pollRetryPayment(pollIndex: Int) {
    viewModelScope.launch {
      val delay = retryDelays.getOrNull(pollIndex) ?: return@launch
      delay(delay * 1000L)

      val response = orderRepository.checkShouldRetryPayment(currentOrderId)
      if (response is Resource.Success && response.data) {
        _placedState.postValue(OrderPlacedState.RetryPayment)
      } else {
        pollRetryPayment(pollIndex + 1)
      }
    }
  }

  fun initializeData(isCompletedOrder: Boolean, orderId: String, scheduleNewsletter: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      currentOrderId = orderId
      when {
        isCompletedOrder -> _placedState.postValue(OrderPlacedState.CompletedOrder)
        else -> _placedState.postValue(OrderPlacedState.PendingPayment)
      }

      if (!isCompletedOrder) {
        pollRetryPayment(0)
      }

      if (scheduleNewsletter) {
        if (checkForNotificationPermission(app)) {
          scheduleNewsletterPrompt()
        } else {
          delay(2000)
          _navigator.postValue(NavOrderPlaced.ToNotificationDialog)
        }
      }
    }
  }

  fun navigateToCart() {
    _navigator.postValue(NavOrderPlaced.ToCart)
  }

  /**
   * If the URL request does not succeed, nothing is posted and no navigation happens.
   */
  fun navigateToEmagPay() {
    viewModelScope.launch {
      val response = orderRepository.getRetryPaymentUrl(currentOrderId)
      if (response is Resource.Success) {
        _navigator.postValue(NavOrderPlaced.ToEmagPay(currentOrderId, response.data))
      }
    }
  }

  fun navigateToOrderDetails() {
    _navigator.postValue(NavOrderPlaced.ToOrderDetails(currentOrderId))
  }
}

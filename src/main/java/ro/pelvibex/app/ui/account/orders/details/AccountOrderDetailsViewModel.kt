/*
 * Backs an order details screen by loading one order through OrderRepository, publishing it as
 * LiveData and turning user actions into navigation events built from that order. loadOrderDetails
 * must run first: it stores orderId, which refreshData reuses, and fills the order that the
 * navigate methods read. Every repository call goes through uiEvents.handleCall, and only a
 * Resource.Success result changes state or navigates. A screen view is reported to analytics on
 * each resume.
 */
package ro.pelvibex.app.ui.account.orders.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class AccountOrderDetailsViewModel @Inject constructor(
    internal val orderRepository: OrderRepository,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by loadOrderDetails; calling refreshData before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String

    private val navigatorEvent = SingleLiveEvent<NavAccountOrder>()
    val navigator: LiveData<NavAccountOrder> = navigatorEvent

    private val orderMutable = MutableLiveData<Order>()
    val orderDetails: LiveData<Order> = orderMutable

    val uiEvents = UILiveEvent()

    private fun currentToken() = orderMutable.value?.tokenValue.toString()

    /**
     * Requires a loaded order with non-null problem types; otherwise the !! throws a
     * NullPointerException.
     */
    private fun reportProblemTypes() = orderMutable.value?.reportProblemTypes?.toTypedArray()!!

    private suspend fun fetchOrder(showLoading: Boolean) {
        // The when has no else branch, so any result other than Success leaves the current order
        // unchanged.
        when(val result = uiEvents.handleCall(showLoading) {
            orderRepository.fetchAccountOrderDetails(orderId)
        }) {
            is Resource.Success -> orderMutable.postValue(result.data)
        }
    }

    fun loadOrderDetails(orderId: String) = viewModelScope.launch {
        this@AccountOrderDetailsViewModel.orderId = orderId

        fetchOrder(true)
    }

    /**
     * Like reportProblemTypes, this needs a loaded order with a non-null invoice list.
     */
    fun getInvoices(): Array<Invoice> = orderMutable.value?.invoices?.toTypedArray()!!

    fun navigateToBillingDialog() = navigatorEvent.postValue(NavAccountOrder.ToBillingDialog(currentToken(), getInvoices()))

    /**
     * first() throws if the invoice list is empty.
     */
    fun navigateToBrowser() = navigatorEvent.postValue(NavAccountOrder.ToBrowser(currentToken(), getInvoices().first()))

    fun navigateToCancelOrder() = navigatorEvent.postValue(NavAccountOrder.ToCancelOrder(currentToken()))

    fun navigateToProductPage(slug: String) = navigatorEvent.postValue(NavAccountOrder.ToProductPage(slug))

    /**
     * With exactly one problem type, the user goes straight to that report screen. For example, a
     * list holding only DELIVERY's value posts ToReportDeliveryProblem. A single value matching no
     * branch posts nothing. Zero or several types open the chooser with the full array.
     */
    fun navigateToReportProblem() {
        when {
            reportProblemTypes().size == 1 -> {
                when(reportProblemTypes()[0]) {
                    OrderProblemTypeEnum.DELIVERY.value -> {
                        navigatorEvent.postValue(NavAccountOrder.ToReportDeliveryProblem(currentToken()))
                    }
                    OrderProblemTypeEnum.INCOMPLETE.value -> {
                        navigatorEvent.postValue(NavAccountOrder.ToReportIncompleteProblem(currentToken()))
                    }
                    OrderProblemTypeEnum.OTHER.value -> {
                        navigatorEvent.postValue(NavAccountOrder.ToReportOtherProblem(currentToken()))
                    }
                }
            }
            else -> {
                navigatorEvent.postValue(NavAccountOrder.ToReportProblem(currentToken(), reportProblemTypes()))
            }
        }
    }

    fun navigateToReturningReportProblem() {
        navigatorEvent.postValue(NavAccountOrder.ToReturningReportProblem(currentToken()))
    }

    /**
     * Runs only when this ViewModel is added as an observer to a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        analytics.sendScreenViewEvent(ScreenViewEvent.OrderDetails)
    }

    /**
     * Reloads the same orderId with the loading indicator off.
     */
    fun refreshData() = viewModelScope.launch { fetchOrder(false) }

    fun repeatOrder(orderToken: String) = viewModelScope.launch {
        // On success the user is sent to the cart; a failed call posts no navigation.
        when(uiEvents.handleCall { orderRepository.repeatOrder(orderToken) }) {
            is Resource.Success -> navigatorEvent.postValue(NavAccountOrder.ToCartPage)
        }
    }
}

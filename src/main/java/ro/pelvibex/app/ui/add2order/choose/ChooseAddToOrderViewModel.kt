/*
 * Builds the content of a chooser for adding the current order to one of the pending orders, and
 * turns the user's choice into navigation events. handleArgs must run first: it stores the current
 * order token that onAddToOrder and onNewOrder read later, and emits a header plus pending-order
 * items. Repository calls run on the IO dispatcher through uiEvents.handleCall, and their Resource
 * result picks the destination.
 */
package ro.pelvibex.app.ui.add2order.choose

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChooseAddToOrderViewModel @Inject constructor(
    private val app: Application,
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository
) : AndroidViewModel(app) {

    val uiEvents = UILiveEvent()
    /**
     * Holds an empty list until handleArgs emits, and is exposed read-only as content.
     */
    private val contentState = MutableStateFlow<List<AddToOrderUI>>(emptyList())
    val content: Flow<List<AddToOrderUI>> = contentState
    var currentOrderToken: String? = null

    private val navigatorEvents = SingleLiveEvent<NavChooseAddToOrder>()
    val navigator: LiveData<NavChooseAddToOrder> = navigatorEvents

    /**
     * Only the first error becomes errorMessage, and it is null when the errors list is empty.
     */
    private fun toOrderUiModels(addToOrder: List<AddToOrder>) = addToOrder.map {
        AddToOrderUI.PendingOrder(
            PendingAddToOrderUI(
                isSelected = it.isSelected,
                orderToken = it.tokenValue,
                title = it.title,
                errorMessage = it.errors.getOrNull(0),
                deliveryDate = it.details.number,
                deliveryInterval = it.details.interval,
                deliveryAddress = it.details.address,
                warnings = it.warnings
            )
        )
    }

    /**
     * The token is assigned even when orders are missing, so null args clear it and skip emitting
     * content.
     */
    fun handleArgs(args: ChooseAddToOrderFragmentArgs?) {
        viewModelScope.launch(Dispatchers.IO) {

            // Fetch the user's current order
            orderRepository.getCurrentOrder(true)

            // Save current order token
            currentOrderToken = args?.token

            // Emit layout content
            val orders = args?.orders ?: return@launch
            val popupDto = textMappingRepository.getAddToOrderPopup()
            // With at least one eligible order the regular description is used; an empty array
            // gives false. A null text falls back to the subtitle string.
            val description = if(orders.any { it.eligible }) {
                popupDto?.description
            }else {
                popupDto?.noEligibleOrdersDescription
            }
            // The header always comes first, followed by the orders in argument order.
            contentState.emit(
                listOf(
                    AddToOrderUI.Header(
                        popupDto?.title ?: app.getString(R.string.choose_add_to_order_title),
                        description ?: app.getString(R.string.choose_add_to_order_subtitle)
                    )
                ) + toOrderUiModels(orders.toList())
            )
        }
    }

    fun onAddToOrder(pendingOrderToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {

            // Go to checkout if no pending order was selected or there is no current order
            if(pendingOrderToken == null || currentOrderToken == null){
                // Without both tokens there is nothing to merge, so the user goes to the normal
                // checkout.
                return@launch navigatorEvents.postValue(NavChooseAddToOrder.ToCheckout)
            }

            // Add the order to the pending order
            val result = uiEvents.handleCall {
                orderRepository.addToOrder(currentOrderToken!!, pendingOrderToken)
            }
            // Any non-success result still navigates, to the normal checkout.
            if(result is Resource.Success){
                navigatorEvents.postValue(NavChooseAddToOrder.ToAddToOrderCheckout)
            }else{
                navigatorEvents.postValue(NavChooseAddToOrder.ToCheckout)
            }
        }
    }

    fun onDismiss()
    {
        // Setting value directly needs the main thread, while the coroutine handlers use postValue
        // from IO.
        navigatorEvents.value = NavChooseAddToOrder.Dismiss
    }

    fun onNewOrder(){

        // Move the current order to the pending orders
        currentOrderToken?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val result = uiEvents.handleCall {
                    orderRepository.addToOrder(it, null)
                }
                if(result is Resource.Success){

                    // Go to checkout
                    navigatorEvents.postValue(NavChooseAddToOrder.ToCheckout)
                }
            }
        }
    }
}

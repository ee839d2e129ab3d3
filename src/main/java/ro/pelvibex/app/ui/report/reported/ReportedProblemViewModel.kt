/*
 * Exposes deletion of an order's stored details through the injected OrderRepository, with the
 * work run in a coroutine.
 */
package ro.pelvibex.app.ui.report.reported

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.order.OrderRepository

@HiltViewModel
class ReportedProblemViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : ViewModel() {

    fun removeOrderDetails(tokenValue: String) {
        // Returns at once; the coroutine belongs to viewModelScope and is cancelled when this view
        // model is cleared.
        viewModelScope.launch {
            orderRepository.deleteOrderDetailInformation(tokenValue)
        }
    }
}

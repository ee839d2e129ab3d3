/*
 * Supplies one order's details to the report-problem screen and forwards per-item problem choices
 * to OrderRepository. loadData must run before reportProblemContentByType is read, because that
 * lateinit property is assigned only there.
 */
package ro.pelvibex.app.ui.report.returning

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ReportProblemReturningViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : ViewModel() {

    val uiEvents = UILiveEvent()

    /**
     * Each loadData call replaces this with a new LiveData, so observers attached to the earlier
     * instance keep watching the old one.
     */
    lateinit var reportProblemContentByType: LiveData<OrderDetail?>

    fun loadData(
        type: String,
        tokenValue: String,
    ) {
        // asLiveData collects the repository flow only while the LiveData has active observers,
        // within viewModelScope's context.
        reportProblemContentByType = orderRepository.loadOrderDetailsByToken(type, tokenValue)
            .asLiveData(viewModelScope.coroutineContext)
    }
	
	fun updateOrderItem(sku: String, problem: SelectionGroupEnum?, tokenValue: String, type: String) {
        // The update is launched in viewModelScope, so it is cancelled if the ViewModel is
        // cleared, and nothing is reported back to the caller.
        viewModelScope.launch {
            orderRepository.updateOrderItemProblem(sku, problem, tokenValue, type)
        }
	}
}

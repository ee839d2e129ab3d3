/*
 * Exposes one order's details, and their items, as LiveData for the report screen, and sends
 * per-item problem choices to the repository. loadData posts a (type, token) pair. switchMap then
 * follows the repository flow for that pair and drops the previous one. Nothing loads until
 * loadData has run and the data is observed.
 */
package ro.pelvibex.app.ui.report.incomplete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.tools.uievents.UILiveEvent
import javax.inject.Inject

@HiltViewModel
class ReportProblemIncompleteViewModel @Inject constructor(
  private val orderRepository: OrderRepository
) : ViewModel() {

  val uiEvents = UILiveEvent()

  private val tokenRequest = MutableLiveData<Pair<String, String>>()

  private val orderDetails =
      tokenRequest.switchMap { orderRepository.loadOrderDetailsByToken(it.first, it.second).asLiveData() }

  // this is the full orderDetails (not just items)
  val reportProblemContentByType = orderDetails

  val orderItems = reportProblemContentByType.map { it?.items }

  fun loadData(type: String, tokenValue: String) {
    // postValue hands the value to the main thread later, so several quick calls may collapse into
    // only the last pair.
    tokenRequest.postValue(Pair(type, tokenValue))
  }

  fun updateOrderItem(
    sku: String,
    selectedProblem: SelectionGroupEnum?,
    tokenValue: String,
    type: String,
    selected: Boolean
  ) {
    // Runs on the IO dispatcher and is not awaited, so callers get no result or error back from
    // this method.
    viewModelScope.launch(Dispatchers.IO) { orderRepository.updateOrderItemProblem(sku, selectedProblem, tokenValue, type, selected) }
  }
}

/*
 * Backs the report-problem screen in two ways. It loads the entries for the given report types
 * into reportProblemContent. It also turns the user's choice of problem into navigation events.
 * Both streams are private mutable sources exposed only as LiveData, so the screen can observe
 * them but cannot post to them. Loading runs on Dispatchers.IO and publishes with postValue.
 * reloadOrderDetail and removeOrderDetails both delete the stored order detail for a token.
 */
package ro.pelvibex.app.ui.report.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.report.NavReportProblem

@HiltViewModel
class ReportProblemViewModel @Inject constructor(
   private val textMappingRepository: TextMappingRepository,
   private val orderRepository: OrderRepository
) : ViewModel() {

   /**
    * Private source behind navigator: only this ViewModel posts navigation events, and observers
    * see them through the read-only LiveData.
    */
   private val navigationEvents = SingleLiveEvent<NavReportProblem>()
   val navigator: LiveData<NavReportProblem> = navigationEvents

   val uiEvents = UILiveEvent()

   private val reportProblemContentSource: MutableLiveData<List<OrderProblemTypes>> = MutableLiveData<List<OrderProblemTypes>>()
   val reportProblemContent: LiveData<List<OrderProblemTypes>> = reportProblemContentSource

   /**
    * Runs on Dispatchers.IO, so the result must be published with postValue; LiveData.setValue
    * called off the main thread throws.
    */
   fun fetchReportTypes(reportTypes: Array<String>) {
      viewModelScope.launch(Dispatchers.IO) {
         val result = textMappingRepository.getReportProblems(reportTypes)
         reportProblemContentSource.postValue(result)
      }
   }

   /**
    * postValue hands the value to the main thread, and when several posts arrive before it runs,
    * observers receive only the last one.
    */
   fun navigateToDelivery(tokenValue: String, type: String) {
      navigationEvents.postValue(NavReportProblem.ToDelivery(tokenValue, type))
   }

   fun navigateToIncomplete(tokenValue: String, type: String) {
      navigationEvents.postValue(NavReportProblem.ToIncomplete(tokenValue, type))
   }

   /**
    * Passes only tokenValue and type; the reason and reasonCode that the other action needs are
    * not supplied here.
    */
   fun navigateToOther(tokenValue: String, type: String) {
      navigationEvents.postValue(NavReportProblem.ToOther(tokenValue, type))
   }

   fun navigateToReturn(tokenValue: String, type: String) {
      navigationEvents.postValue(NavReportProblem.ToReturning(tokenValue, type))
   }

   /**
    * Launched in viewModelScope, so the delete is cancelled if the ViewModel is cleared before it
    * finishes.
    */
   fun reloadOrderDetail(tokenValue: String) {
      viewModelScope.launch {
         orderRepository.deleteOrderDetailInformation(tokenValue)
      }
   }

   /**
    * Performs the same repository call with the same token as reloadOrderDetail.
    */
   fun removeOrderDetails(tokenValue: String) {
      viewModelScope.launch {
         orderRepository.deleteOrderDetailInformation(tokenValue)
      }
   }
}

/*
 * Looks up a problem-report type by its string key through TextMappingRepository and exposes the
 * result as read-only LiveData. reportProblemType holds no value until loadData has been called
 * and its lookup has finished.
 */
package ro.pelvibex.app.ui.report.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ReportProblemDeliveryViewModel @Inject constructor(private val textMappingRepository: TextMappingRepository) : ViewModel() {

    val uiEvents = UILiveEvent()
    /**
     * The mutable holder stays private, so only this ViewModel can change the value the screen
     * observes.
     */
    private val mutableReportProblemType = MutableLiveData<OrderProblemTypes>()
    val reportProblemType :LiveData<OrderProblemTypes> = mutableReportProblemType

    fun loadData(type : String){
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. If calls overlap, whichever lookup finishes last wins.
        viewModelScope.launch {
            val types  = textMappingRepository.getReportProblemByType(type)
            // postValue may be called from any thread and delivers its value on the main thread
            // later.
            mutableReportProblemType.postValue(types)
        }
    }
}

/*
 * Holds the billing list for the list screen. The list is read from local storage as a flow and
 * exposed as LiveData, while creating the view model starts one remote fetch whose outcome is
 * reported through uiEvents.
 */
package ro.pelvibex.app.ui.account.billing.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class BillingsViewModel @Inject internal constructor(
    private val repository: AccountRepository
) : ViewModel() {

    // Events
    val uiEvents = UILiveEvent()

    // BillingItems
    private val billingsFlow = repository.loadBillingsFromLocal()
    /**
     * asLiveData collects the flow only while the LiveData has active observers, running in
     * viewModelScope's context.
     */
    val billing: LiveData<List<Billing>> = billingsFlow.asLiveData(viewModelScope.coroutineContext)

    init {
        viewModelScope.launch {
            // Only a Success result posts UIEvent.Success here; any other result posts nothing
            // from this block.
            uiEvents.handleCall { repository.fetchBillings() }.also {
                if (it is Resource.Success) uiEvents.postValue(UIEvent.Success)
            }
        }
    }
}

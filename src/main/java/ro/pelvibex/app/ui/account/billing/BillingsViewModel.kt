/*
 * Holds the billing list for BillingsFragment. The list is filled once from the remote fetch when
 * the view model is created, and again from local storage each time loadDataFromLocal is called.
 * Both sources post into the same LiveData, so the fragment shows whichever list was posted last.
 */
package ro.pelvibex.app.ui.account.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
class BillingsViewModel @Inject constructor(
    private val accountRepository : AccountRepository
) : ViewModel() {

    private val _billings = MutableLiveData<List<Billing>>()
    val billing: LiveData<List<Billing>> = _billings

    val uiEvents = UILiveEvent()

    init {
        viewModelScope.launch {
            // Only a Resource.Success result updates the list and posts UIEvent.Success; any other
            // result leaves the current list as it was.
            uiEvents.handleCall { accountRepository.fetchBillings() }.also { result ->
                if (result is Resource.Success) {
                    _billings.postValue(result.data)
                    uiEvents.postValue(UIEvent.Success)
                }
            }
        }
    }

    fun loadDataFromLocal() {
        viewModelScope.launch {
            // postValue hands the list over to the main thread, so observers receive it after this
            // call returns, not during it.
            _billings.postValue(
                accountRepository.getBillingsFromLocal()
            )
        }
    }
}

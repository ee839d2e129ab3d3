/*
 * Holds the list of saved addresses for an address list screen. It fills the list once from the
 * repository's fetchAddresses call when the view model is created, and again from local storage
 * when loadDataFromLocal is called. Observers read the list through address, while uiEvents
 * carries the result of the initial fetch.
 */
package ro.pelvibex.app.ui.account.address.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class AddressListViewModel @Inject constructor(
        private val accountRepository: AccountRepository
) : ViewModel() {

    private val _addresses = MutableLiveData<List<Address>>()
    val address: LiveData<List<Address>>
        get() = _addresses

    val uiEvents = UILiveEvent()

    init {
        viewModelScope.launch {
            // Only a Resource.Success result updates the list and posts UIEvent.Success; any other
            // result leaves the list unchanged.
            uiEvents.handleCall(requestFunc = { accountRepository.fetchAddresses() }).let {
                if (it is Resource.Success) {
                    _addresses.postValue(it.data)
                    uiEvents.postValue(UIEvent.Success)
                }
            }
        }
    }

    /**
     * Reloads from the repository's local copy without going through uiEvents, so no Success event
     * is posted here.
     */
    fun loadDataFromLocal() {
        viewModelScope.launch {
            _addresses.postValue(accountRepository.getAddressFromLocal())
        }
    }

}

/*
 * Loads and deletes one billing record through AccountRepository and reports a screen view.
 * getBillingDetailsById posts the fetched record into the LiveData that getBillingDetails exposes.
 * deleteBillingDetailsById routes the repository call through uiEvents.handleCall and emits on
 * navigator when the result is Success. Because it implements DefaultLifecycleObserver, onResume
 * runs only after an owner adds it to a lifecycle.
 */
package ro.pelvibex.app.ui.account.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class DetailsBillingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The mutable holder stays private; callers get only the read-only LiveData view below.
     */
    private val billingDetailsMutable = MutableLiveData<Billing>()
    private val billingDetailsLiveData: LiveData<Billing> = billingDetailsMutable

    private val navigatorEvent = SingleLiveEvent<Unit>()
    val navigator: LiveData<Unit> = navigatorEvent

    val uiEvents = UILiveEvent()

    fun deleteBillingDetailsById(billingId: Long) {
        viewModelScope.launch {
            // Only Resource.Success is matched here, so any other result triggers no navigation
            // from this method.
            when (uiEvents.handleCall { accountRepository.deleteBilling(billingId) }) {
                is Resource.Success -> {
                    // postValue hands the value to the main thread, where the fragment's observer
                    // pops the back stack.
                    navigatorEvent.postValue(Unit)
                }
            }
        }
    }

    fun getBillingDetails(): LiveData<Billing> = billingDetailsLiveData

    fun getBillingDetailsById(billingId: Long) {
        viewModelScope.launch {
            val items = accountRepository.getBillingById(billingId)
            // Each load replaces the previously posted record, and observers receive the latest
            // one.
            billingDetailsMutable.postValue(items)
        }
    }

    /**
     * This fires on every resume, so each return to this screen sends another BillingForm screen
     * view.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.sendScreenViewEvent(ScreenViewEvent.BillingForm)
    }
}

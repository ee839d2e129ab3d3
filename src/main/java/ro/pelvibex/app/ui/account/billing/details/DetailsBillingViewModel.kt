/*
 * Backs a billing details screen: it loads one billing record by id into observable state, deletes
 * a record and signals navigation once the delete succeeds, and logs a screen-view analytics
 * event. Loads and deletes run in viewModelScope coroutines, so they are cancelled when the
 * ViewModel is cleared. The analytics event fires only if this ViewModel is registered as an
 * observer on a lifecycle.
 */
package ro.pelvibex.app.ui.account.billing.details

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
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class DetailsBillingViewModel @Inject constructor(
    internal val repository: AccountRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel(), DefaultLifecycleObserver {

    private val mutableBillingDetails = MutableLiveData<Billing>()
    val billingDetails: LiveData<Billing> = mutableBillingDetails

    private val navigatorEvent = SingleLiveEvent<Unit>()
    val navigator: LiveData<Unit> = navigatorEvent

    val uiEvents = UILiveEvent()

    fun deleteBillingDetailsById(id: Long) {
        viewModelScope.launch {
            // The delete result goes through uiEvents.handleCall; only a Resource.Success result
            // continues to navigation.
            val response = uiEvents.handleCall { repository.deleteBilling(id) }
            if (response is Resource.Success) {
                // postValue delivers on the main thread, whatever thread the coroutine resumes on.
                navigatorEvent.postValue(Unit)
            }
        }
    }

    fun getBillingDetailsById(id: Long) {
        viewModelScope.launch {
            val billing = repository.getBillingById(id)
            mutableBillingDetails.postValue(billing)
        }
    }

    /**
     * Runs on every resume, including a return from the background, so one visit can log several
     * events.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.BillingForm)
    }
}

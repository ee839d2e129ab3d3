/*
 * Exposes the billing entries for the checkout billing screen and marks which one is selected.
 * Locally stored billings are mapped into LiveData, while initSelectedBilling records the chosen
 * id and starts a remote fetch whose success is reported through uiEvents.
 */
package ro.pelvibex.app.ui.checkout.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChooseBillingViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * A value of -1 means no id has been set, so the default entry is marked instead.
     */
    private var selectedShippingAddressId: Long = -1L

    /**
     * Each emission of this flow is mapped anew into the billings list.
     */
    private val billingsFlow: Flow<List<Billing>> = accountRepository.loadBillingsFromLocal()

    // The "no billing" placeholder is prepended; the selection is then marked on the combined list.
    val billings: LiveData<List<Billing>> = billingsFlow.map { list ->
        (listOf(
                Billing.placeholderNoBilling.apply { isSelected = list.isEmpty() || selectedShippingAddressId == -1L }
        ) + list).apply {
            // The stored id is read on every emission, so lists emitted after initSelectedBilling
            // use it; for example, with id 5 the entry whose id is 5 is marked.
            if (selectedShippingAddressId != -1L)
                find { it.id == selectedShippingAddressId }?.isSelected = true
            else
                find { it.isDefault }?.isSelected = true
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val uiEvents = UILiveEvent()

    private fun fetchBillings(): Job = viewModelScope.launch {
        // Only a Resource.Success result posts UIEvent.Success.
        val response = uiEvents.handleCall(false) { accountRepository.fetchBillings() }
        if (response is Resource.Success) uiEvents.postValue(UIEvent.Success)
    }

    fun initSelectedBilling(shippingAddressId: Long) {
        selectedShippingAddressId = shippingAddressId
        fetchBillings()
    }

    /**
     * This runs only when the ViewModel is registered as an observer, and it logs a screen view on
     * every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.CheckoutBilling)
    }
}

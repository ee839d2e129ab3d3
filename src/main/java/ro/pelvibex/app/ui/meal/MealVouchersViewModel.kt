/*
 * Drives the meal voucher screen: each resume logs a screen view and loads the vouchers into
 * mealVouchers on the IO dispatcher. Clicking a voucher posts a navigation, either to connect it
 * when it is not configured or to a removal confirmation with its mapped message. A confirmed
 * removal calls removeMealVoucher, which on success reloads the list and refreshes the current
 * order.
 */
package ro.pelvibex.app.ui.meal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.data.repositories.meal.MealVouchersRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

/**
 * onResume is the only automatic trigger of the first load, so the screen must register this as a
 * lifecycle observer.
 */
@HiltViewModel
class MealVouchersViewModel @Inject constructor(
    private val analytics: AnalyticsService,
    private val mealVouchersRepository: MealVouchersRepository,
    private val textMappingRepository: TextMappingRepository,
    private val orderRepository: OrderRepository,
) : ViewModel(), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    private val navigatorEvent = SingleLiveEvent<NavMealVouchers>()
    val navigator: LiveData<NavMealVouchers> = this.navigatorEvent

    private val mealVouchersData = MutableLiveData<List<MealVoucher>>()
    val mealVouchers: LiveData<List<MealVoucher>> = this.mealVouchersData

    /**
     * Any result other than Success posts an empty list, so a failed load clears vouchers already
     * shown; postValue is needed because this runs on Dispatchers.IO.
     */
    private fun loadMealVouchers(forceRequest: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        val result = uiEvents.handleCall(forceRequest) { mealVouchersRepository.fetchMealVouchers() }
        when (result) {
            is Resource.Success -> mealVouchersData.postValue(result.data)
            else -> mealVouchersData.postValue(emptyList())
        }
    }

    private fun refreshCurrentOrder() = viewModelScope.launch {
        orderRepository.updateCurrentOrderFromServer()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.MealVouchers)
        // Forces the request only when nothing has loaded or the last load was empty; returning
        // with three vouchers shown passes false.
        loadMealVouchers(forceRequest = mealVouchersData.value.isNullOrEmpty())
    }

    fun onVoucherClicked(voucher: MealVoucher) = viewModelScope.launch {
        when {
            !voucher.configured -> navigatorEvent.postValue(NavMealVouchers.ToAddEdenred(voucher.connectUrl))
            else -> {
                // A missing mapping, label list or matching code gives a null message, which
                // ToRemoveConfirmation accepts.
                val message = textMappingRepository.getMealVouchers()
                    ?.labels
                    ?.firstOrNull { it.code == voucher.code }
                    ?.deleteConfirmation

                navigatorEvent.postValue(NavMealVouchers.ToRemoveConfirmation(message, voucher.code))
            }
        }
    }

    fun refreshData() {
        loadMealVouchers(true)
    }

    fun removeMealVoucher(mealVoucherCode: String) = viewModelScope.launch(Dispatchers.IO) {
        // On success the reload and order refresh run as separate coroutines; on failure nothing
        // changes.
        val result = uiEvents.handleCall(false) { mealVouchersRepository.removeMealVoucher(mealVoucherCode) }
        when (result) {
            is Resource.Success -> {
                loadMealVouchers(true)
                refreshCurrentOrder()
            }
            else -> {
                // no-op
            }
        }
    }
}

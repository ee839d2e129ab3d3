/*
 * Backs the voucher dialog, keeping the applied flag and typed code as Compose state and two error
 * messages as StateFlows. It applies a voucher in one of two ways: addNewVoucher goes through
 * AddVoucherUseCase, and applyVoucherCode goes through OrderRepository using the current local
 * order's token. Both run on the IO dispatcher and wrap the call in uiEvents.handleCall. On
 * success each one marks voucherApplied and logs its own analytics event.
 */
package ro.pelvibex.app.ui.checkout.voucher

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AddVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.ApplyVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.vouchers.AddVoucherUseCase
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.tools.uievents.asUiEvent

@HiltViewModel
class AddVoucherViewModel @Inject internal constructor(

    private val orderRepository: OrderRepository,
    private val addVoucherUseCase: AddVoucherUseCase,
    private val analyticsService: AnalyticsService,

    ) : ViewModel() {

    /**
     * Set to true by either successful path below; nothing in this class resets it to false.
     */
    val voucherApplied = mutableStateOf(false)
    val customVoucher = mutableStateOf("")

    val uiEvents = UILiveEvent()

    private val mutableVoucherErrorMessage = MutableStateFlow<String?>(null)
    val voucherErrorMessage = mutableVoucherErrorMessage.asStateFlow()

    private val mutableCustomVoucherErrorMessage = MutableStateFlow<String?>(null)
    val customVoucherErrorMessage = mutableCustomVoucherErrorMessage.asStateFlow()

    /**
     * Each edit clears the custom-code error, so a rejection shown for an earlier input disappears
     * as soon as the user types.
     */
    fun updateCustomVoucher(value: String) {
        mutableCustomVoucherErrorMessage.update { null }
        customVoucher.value = value
    }

    fun setVoucherErrorMessage(error: String?) {
        mutableVoucherErrorMessage.value = error
    }

    fun setCustomVoucherErrorMessage(message: String?) {
        mutableCustomVoucherErrorMessage.value = message
    }

    fun addNewVoucher(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uiEvents.handleCall {
                addVoucherUseCase.invoke(code)
            }.fold({
                voucherApplied.value = true
                analyticsService.logEvent(
                    AddVoucherEvent(
                        pageType = PageType.VOUCHERS.displayName,
                        code = code
                    )
                )
            }, {
                uiEvents.postValue(it.asUiEvent())
            })
        }
    }


    /**
     * The expression body returns the launched Job, so callers can wait for or cancel the apply.
     */
    fun applyVoucherCode(voucherCode: String) = viewModelScope.launch(Dispatchers.IO) {
        val currentOrder = orderRepository.getCurrentOrderFromLocal()
        // With no local order or no token, the coroutine ends without a call, event or state
        // change.
        val tokenValue = currentOrder?.tokenValue ?: return@launch
        val resource = uiEvents.handleCall {
            orderRepository.applyVoucherCode(tokenValue, voucherCode)
        }
        // Only a Success marks the voucher applied and logs ApplyVoucherEvent; any other result
        // leaves this ViewModel's state untouched.
        if (resource is Resource.Success) {
            voucherApplied.value = true
            analyticsService.logEvent(
                ApplyVoucherEvent(
                    pageType = PageType.CHECKOUT_COUPON.displayName,
                    code = voucherCode
                )
            )
        }
    }
}

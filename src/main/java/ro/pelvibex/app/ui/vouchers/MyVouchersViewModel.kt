/*
 * Backs the vouchers screens. Each loader launches a coroutine in viewModelScope, resets its
 * StateFlow to Init, calls a use case, folds the result into DataAvailable, Empty or Error, and
 * logs an analytics event on success. Navigation requests go out through one shared flow that the
 * UI collects. Apply failures go to uiEvents, and snackbar text goes out through a LiveData.
 * Loaders run independently, so calling one again restarts its state from Init without cancelling
 * an earlier call.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AddVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.ApplyVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.VoucherDetailsEvent
import ro.pelvibex.app.data.services.analytics.model.VouchersViewEvent
import ro.pelvibex.app.data.usecase.vouchers.GetUserPromotionsUseCase
import ro.pelvibex.app.data.usecase.vouchers.GetVoucherDetailsUseCase
import ro.pelvibex.app.data.usecase.vouchers.GetVouchersUseCase
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.tools.uievents.asUiEvent

@HiltViewModel
class MyVouchersViewModel @Inject constructor(
    private val getVouchersUseCase: GetVouchersUseCase,
    private val getUserPromotionsUseCase: GetUserPromotionsUseCase,
    private val getVoucherDetailsUseCase: GetVoucherDetailsUseCase,
    private val orderRepository: OrderRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * This flow has no replay and no buffer, so an emit with no active collector is dropped rather
     * than kept. The UI must already be collecting when navigation is requested.
     */
    private val navigatorFlow = MutableSharedFlow<NavVouchers>()
    val navigator: Flow<NavVouchers> get() = navigatorFlow

    /**
     * Each state flow starts at Init and goes back to Init at the start of every reload. StateFlow
     * skips equal values, so resetting from Init to Init emits nothing.
     */
    private val userVouchersStateFlow = MutableStateFlow<VouchersState>(VouchersState.Init)
    val userVouchersState: Flow<VouchersState> get() = userVouchersStateFlow

    private val voucherDetailsStateFlow = MutableStateFlow<VoucherDetailsState>(VoucherDetailsState.Init)
    val voucherDetailsState: Flow<VoucherDetailsState> get() = voucherDetailsStateFlow

    private val userPromotionsStateFlow = MutableStateFlow<PromotionsState>(PromotionsState.Init)
    val userPromotionsState: Flow<PromotionsState> get() = userPromotionsStateFlow

    /**
     * Holds the last message passed to setErrorMessage; null means there is no message.
     */
    private val errorMessageFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val errorMessage: StateFlow<String?> = errorMessageFlow.asStateFlow()

    /**
     * Pairs a colour resource id with the message text for the info snackbar.
     */
    private val mutableShowSnackbar = SingleLiveEvent<Pair<Int, String>>()
    val showInfoSnackbar: LiveData<Pair<Int, String>> get() = mutableShowSnackbar

    val uiEvents = UILiveEvent()

    // Logs the view of either the vouchers tab or the promotions tab
    private fun logViewEvent(isVouchersTab: Boolean, pageType: String) {
        analyticsService.logEvent(
            VouchersViewEvent(
                if (isVouchersTab) "view_vouchers" else "view_promotions",
                pageType
            )
        )
    }

    /**
     * Maps the event type string to its analytics event. Any string other than view_details, add
     * or apply throws IllegalArgumentException, so callers must pass one of these exactly.
     */
    private fun logVoucherEvent(eventType: String, voucherCode: String, pageType: String) {
        val event: IEvent = when (eventType) {
            "view_details" -> VoucherDetailsEvent(
                pageType,
                voucherCode
            )

            "add" -> AddVoucherEvent(
                pageType,
                voucherCode
            )

            "apply" -> ApplyVoucherEvent(
                pageType,
                voucherCode
            )

            else -> throw IllegalArgumentException("Invalid event type")
        }
        analyticsService.logEvent(event)
    }

    fun getVouchers(pageType: String) {
        viewModelScope.launch {
            userVouchersStateFlow.update { VouchersState.Init }
            // The first fold branch receives the loaded vouchers and the second receives the
            // failure.
            getVouchersUseCase(null)
                .fold(
                    { vouchers ->
                        userVouchersStateFlow.update {
                            // An empty list becomes Empty rather than DataAvailable with no items;
                            // for example, zero vouchers shows the empty state.
                            vouchers.takeIf { it.isNotEmpty() }?.let { VouchersState.DataAvailable(vouchers) }
                                ?: VouchersState.Empty
                        }
                        // An empty pageType still loads the data but logs no vouchers view event.
                        if (pageType.isNotEmpty()) {
                            logViewEvent(true, pageType)
                        }
                    },
                    {
                        userVouchersStateFlow.update { VouchersState.Error }
                    }
                )
        }
    }

    fun getUserPromotions() {
        viewModelScope.launch {
            userPromotionsStateFlow.update { PromotionsState.Init }
            getUserPromotionsUseCase(null)
                .fold(
                    { promotions ->
                        userPromotionsStateFlow.update {
                            promotions.takeIf { it.isNotEmpty() }
                                ?.let { PromotionsState.DataAvailable(promotions) }
                                ?: PromotionsState.Empty
                        }
                        // Unlike getVouchers, this always logs the promotions view, using the
                        // fixed promotions page type.
                        logViewEvent(false, PageType.VOUCHERS_PROMOTIONS.displayName)
                    },
                    {
                        userPromotionsStateFlow.update { PromotionsState.Error }
                    }
                )
        }
    }

    fun getVoucherDetails(code: String, pageType: String) {
        viewModelScope.launch {
            voucherDetailsStateFlow.update { VoucherDetailsState.Init }
            getVoucherDetailsUseCase(code)
                .fold(
                    { voucher ->
                        voucherDetailsStateFlow.update { VoucherDetailsState.DataAvailable(voucher) }
                        // The event is logged only after the details load; a failed lookup logs
                        // nothing.
                        logVoucherEvent("view_details", code, pageType)
                    },
                    {
                        voucherDetailsStateFlow.update { VoucherDetailsState.Error }
                    }
                )
        }
    }

    /**
     * Runs on the IO dispatcher and needs a locally stored current order that has a token. If
     * either is absent, the coroutine ends without applying, logging or emitting anything. The
     * returned Job lets callers wait for or cancel the apply.
     */
    fun applyVoucher(voucherCode: String, pageType: String): Job = viewModelScope.launch(Dispatchers.IO) {
        orderRepository.getCurrentOrderFromLocal()?.tokenValue?.let {
            uiEvents.handleCall {
                orderRepository.applyVoucherCode(it, voucherCode)
            }.fold(
                {
                    logVoucherEvent("apply", voucherCode, pageType)
                    // Emits from a new viewModelScope coroutine, which runs on the main dispatcher
                    // rather than IO.
                    viewModelScope.launch { navigatorFlow.emit(NavVouchers.ToCart) }
                },
                {
                    // Uses postValue because this branch runs on an IO thread, where LiveData
                    // setValue is not allowed.
                    uiEvents.postValue(it.asUiEvent())
                }
            )
        }
    }


    fun setErrorMessage(errorMessage: String?) {
        errorMessageFlow.value = errorMessage
    }

    fun navigateFromLink(url: String) {
        viewModelScope.launch { navigatorFlow.emit(NavVouchers.ToDeeplink(url)) }
    }

    fun navigateToAddVoucher() {
        viewModelScope.launch { navigatorFlow.emit(NavVouchers.ToAddVoucher) }
    }

    fun onBack() {
        viewModelScope.launch { navigatorFlow.emit(NavVouchers.ToPreviousScreen) }
    }

    /**
     * A non-null link wins and opens as a deeplink; null falls back to the in-app promotions
     * screen.
     */
    fun seePromotions(promotionsLink: String?) {
        viewModelScope.launch {
            when {
                promotionsLink != null -> navigatorFlow.emit(NavVouchers.ToDeeplink(promotionsLink))
                else -> navigatorFlow.emit(NavVouchers.ToPromotions)
            }
        }
    }

    fun updateInfoSnackbar(message: String) {
        // Every message posted here uses the same light green colour.
        mutableShowSnackbar.postValue(
            Pair(
                R.color.light_green,
                message
            )
        )
    }
}

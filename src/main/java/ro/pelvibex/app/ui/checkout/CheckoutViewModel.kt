/*
 * Runs the checkout screen. One stream of the current order from local storage feeds almost every
 * exposed value: the cart, the shipping address, gift products, notices, delivery interval,
 * billing, payments, tips, phone notice and Genius benefits. User actions launch coroutines that
 * read a snapshot of that order, call a repository through uiEvents.handleCall, and then post
 * UIEvent.Success, a navigation event or a violation. The voucher list is kept locally in
 * vouchersMutable, with allVouchers holding the list as last fetched. The lifecycle callbacks run
 * only once the view model is added as an observer to a lifecycle. onCreate starts the loading
 * sequence.
 */
package ro.pelvibex.app.ui.checkout

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Payment
import ro.pelvibex.app.data.models.local.PaymentAvailability
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.TipOption
import ro.pelvibex.app.data.models.local.Violation
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.benefits.BenefitStatus
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.ui.TipOptionUI
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.repositories.tips.TipRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AddPaymentInfoEvent
import ro.pelvibex.app.data.services.analytics.model.AddShippingInfoEvent
import ro.pelvibex.app.data.services.analytics.model.BeginCheckoutEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.RemoveVoucherEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.WebsiteEvent
import ro.pelvibex.app.data.services.analytics.model.buildBannerClickEventDetails
import ro.pelvibex.app.data.services.analytics.model.buildBannerViewEventDetails
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.data.services.analytics.model.phone.PhoneValidationEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.sse.SSEManager
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase
import ro.pelvibex.app.ui.order.summary.CheckoutEvent
import timber.log.Timber

/**
 * Hilt view model that also observes a lifecycle. Each command it exposes launches work in
 * viewModelScope, so that work is cancelled when the view model is cleared.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    state: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    private val addressRepository: AddressRepository,
    internal val accountRepository: AccountRepository,
    internal val textMappingRepository: TextMappingRepository,
    internal val tipRepository: TipRepository,
    private val benefitsRepository: BenefitsRepository,
    internal val analyticsService: AnalyticsService,
    private val sseManager: SSEManager,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    internal val genius3MBannerUseCase: Genius3MBannerUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: CoroutineDispatcherProvider
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Navigation arguments read from the saved state. Only errorMessage is used, and only once in
     * showInitialError.
     */
    private val args: CheckoutFragmentArgs =
        CheckoutFragmentArgs.fromSavedStateHandle(state)
    /**
     * Set to true the first time placeCurrentOrder runs with a cart, even if validation then
     * fails. It is passed as triedToPlace when the payment chooser opens.
     */
    private var paymentInitiated: Boolean = false
    var mlState: Bundle? = null
    /**
     * Written as a side effect of every benefits emission. It is false only when the Genius status
     * is NONELIGIBLE, so a null benefits value still counts as available.
     */
    var isBenefitsAvailable: Boolean = false

    /**
     * One-off navigation commands. They are posted from background coroutines and from the main
     * thread alike.
     */
    private val _navigatorEvent = SingleLiveEvent<NavCheckout>()
    val navigator: LiveData<NavCheckout> = _navigatorEvent

    /**
     * Carries loading, success and error states. Most repository calls here are wrapped in its
     * handleCall, and their Resource result is then checked.
     */
    val uiEvents = UILiveEvent()

    /**
     * The single source for every derived stream below. Methods that need a one-time snapshot call
     * first() on it instead of waiting for later emissions.
     */
    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()
    /**
     * asLiveData collects only while the LiveData has active observers. Methods that read
     * cart.value therefore return early if the screen has not observed it yet.
     */
    val cart: LiveData<Order?> = currentOrderFlow.asLiveData(
        context = viewModelScope.coroutineContext
    )

    /**
     * Kept in step with the order by the collector in init. It feeds paymentAvailability.
     */
    private val shippingAddressMutable = MutableStateFlow<Address?>(null)
    val shippingAddress: StateFlow<Address?> = shippingAddressMutable.asStateFlow()

    /**
     * Has no replay and no buffer. A refreshed value reaches only subscribers that are active at
     * the moment of emission.
     */
    private val benefitsRefreshed = MutableSharedFlow<Benefits?>()
    /**
     * The first benefits load and any later refreshes, merged into one stream.
     */
    private val benefitsFlow: Flow<Benefits?> = merge(loadBenefits(), benefitsRefreshed)
    /**
     * Runs again on every order change as well as on every benefits change. Each run with a
     * PENDING status starts the Genius listener again and logs the banner view again. Example:
     * null benefits give status null, which is not NONELIGIBLE, so isBenefitsAvailable becomes
     * true and the view is logged with an empty status string.
     */
    val benefits: LiveData<Benefits?> = combine(currentOrderFlow, benefitsFlow) { _, benefits ->
        isBenefitsAvailable = benefits?.genius?.status != BenefitStatus.NONELIGIBLE
        when (benefits?.genius?.status) {
            BenefitStatus.PENDING -> listenForGeniusEvents()
            else -> {}
        }

        if (isBenefitsAvailable) {
            logBannerViewEvent(benefits?.genius?.status?.name?.lowercase() ?: "")
        }

        benefits
    }.asLiveData(
        context = viewModelScope.coroutineContext
    )

    /**
     * Maps each account emission to a banner state. Upstream collection stops when there are no
     * subscribers, and with replay 0 a late subscriber sees only new emissions.
     */
    val genius3MState: SharedFlow<Genius3MBannerState> = accountRepository.loadAccountDetails()
        .map { account -> genius3MBannerUseCase(account?.isGeniusEligible3M10 == true) }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 0
        )

    /**
     * The emitted order is ignored. fetchGiftProducts takes its own snapshot of the order, so gift
     * products are fetched again each time the order changes.
     */
    val giftProducts: LiveData<GiftProducts?> = currentOrderFlow.map { fetchGiftProducts() }
        .asLiveData(viewModelScope.coroutineContext)

    val checkoutNotes: LiveData<List<OrderNotice>?> =
        CheckoutNoticeFlow(currentOrderFlow)
            .asLiveData(
                context = viewModelScope.coroutineContext
            )

    val deliveryInterval: LiveData<Pair<String?, Boolean?>> = DeliveryDateFlow(currentOrderFlow)
        .asLiveData(viewModelScope.coroutineContext)

    val billingAddress: LiveData<Billing?> = BillingByOrderFlow(currentOrderFlow, this)
        .asLiveData(viewModelScope.coroutineContext)

    val payments: LiveData<Pair<Boolean, List<Payment>?>> =
        PaymentOptionsFlow(currentOrderFlow)
            .asLiveData(viewModelScope.coroutineContext)
    /**
     * An order with no token, or no order at all, yields an empty string.
     */
    val orderToken = currentOrderFlow.map { it?.tokenValue ?: "" }

    /**
     * Recomputed whenever either the order or the resolved shipping address changes. A fresh
     * calculator is built for each pair.
     */
    val paymentAvailability: Flow<PaymentAvailability> =
        combine(currentOrderFlow, shippingAddress) { order, shippingAddress ->
            PaymentAvailabilityCalculator()(order, shippingAddress)
        }
    val showNewPaymentLabel: LiveData<Boolean> = MealVoucherFlow(currentOrderFlow, this)
        .asLiveData(viewModelScope.coroutineContext)

    val tipOptions: LiveData<TipsSectionUI?> = TipsSectionFlow(currentOrderFlow, this)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The tips section is shown exactly when TipsSectionFlow produced a non-null section.
     */
    val showTipOptions: LiveData<Boolean> = tipOptions.map { it != null }

    // Custom tip entry: the selected custom amount, or the default "custom tip" label
    val customTips: LiveData<TipOptionUI> = tipOptions.map { section ->
        val selected = section?.tipOptions?.find { it.isSelected }
        // This branch is taken only when the current tip matches no preset key and is non-zero.
        // Example: currentSelected 1500 with presets 500 and 1000 gives key 1500 and a label
        // formatted from 1500 / 100.0 = 15.0.
        if (selected == null && (section?.currentSelected ?: 0) != 0) {
            TipOptionUI(
                key = section?.currentSelected ?: 0,
                label = resourcesProvider.getString(
                    R.string.custom_tip_value, (section?.currentSelected
                        ?: 1) / 100.0f
                ),
                isSelected = true,
            )
        } else {
            // Used when a preset is selected, or when the tip is 0 or null. Key 0 marks that no
            // custom amount is set.
            TipOptionUI(
                key = 0,
                label = resourcesProvider.getString(R.string.labe_custom_tip),
                isSelected = false,
            )
        }
    }

    val phoneValidationInfo: LiveData<String?> = VerifyPhoneMessageFlow(currentOrderFlow, this)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Receives exactly one result from each validateOrder call, either the first violation found
     * or NoViolation.
     */
    private val _violations = SingleLiveEvent<ViolationCheckout>()
    val violations: LiveData<ViolationCheckout> = _violations

    /**
     * Starts as an empty list until loadVouchers succeeds. The nullable type is why updates go
     * through safe calls.
     */
    private val vouchersMutable = MutableStateFlow<List<Voucher>?>(emptyList())
    val vouchers: Flow<List<Voucher>?> = vouchersMutable

    /**
     * Posted true after a voucher is applied successfully. It is exposed read-only below.
     */
    internal val voucherSuccessEvent = SingleLiveEvent<Boolean>()
    val showSuccessfulAppliedVoucherSnackbar: LiveData<Boolean> = voucherSuccessEvent
    /**
     * Compose state that asks the voucher list to scroll back to its start. Code here only ever
     * sets it to true, in updateVouchersState.
     */
    val scrollVouchersToStart: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The voucher list exactly as last returned by the server: no local isAdded/isSelected flags
     * and no sorting. updateVouchersState falls back to it when a voucher is removed.
     */
    private var allVouchers: List<Voucher> = emptyList()

    /**
     * Resolves the shipping address for every order emission for the whole life of the view model.
     * Emissions are handled one at a time, so a slow lookup delays the next one.
     */
    init {
        viewModelScope.launch {
            currentOrderFlow.collect {
                fetchShippingAddress(it)
            }
        }
    }

    /**
     * Builds the tips UI from the server presets and the order's current tip. Example: courierTip
     * 500 with presets 300, 500 and 1000 marks only 500 selected; a null tip marks none.
     * currentSelected keeps the raw tip even when no preset matches, which is how customTips
     * detects a custom amount.
     */
    suspend fun buildTipsSection(tipOptions: List<TipOption>, courierTip: Int?): TipsSectionUI {
        val tipMapping = tipRepository.getCourierTipMapping()
        return TipsSectionUI(
            tipTitle = tipMapping?.title ?: resourcesProvider.getString(R.string.fallback_tip_title),
            tipSubtitle = tipMapping?.subTitle
                ?: resourcesProvider.getString(R.string.fallback_tip_subtile),
            tipOptions = tipOptions.map {
                TipOptionUI(
                    key = it.key,
                    label = it.label,
                    isSelected = courierTip != null && courierTip == it.key,
                )
            },
            currentSelected = courierTip
        )
    }

    /**
     * Takes one snapshot of the order to learn which voucher is applied, then fetches the
     * account's vouchers. Example: codes A, B and C with B applied give [B (added, selected), A,
     * C]. The sort is stable, so the others keep server order. On error the list stays as it was.
     */
    private fun loadVouchers() {
        viewModelScope.launch {
            val order = currentOrderFlow.first()
            val appliedVoucher = order?.couponInfo

            val resource = uiEvents.handleCall {
                accountRepository.getVouchers()
            }
            when (resource) {
                is Resource.Success -> {
                    allVouchers = resource.data
                    vouchersMutable.update {
                        resource.data.map {
                            it.copy(
                                isAdded = it.code == appliedVoucher?.code,
                                isSelected = it.code == appliedVoucher?.code,
                            )
                        }.sortedByDescending { it.isAdded }
                    }
                }

                is Resource.Error -> {
                    // no op
                }
            }
        }
    }

    /**
     * Returns at once because the work runs in a new coroutine. After 500 ms it posts Success,
     * which ends the Loading state posted in onCreate. It navigates to address completion only
     * when the order has no shipping address, no addresses are stored locally, and a partially
     * confirmed address exists.
     */
    private suspend fun checkCheckoutReadiness() {
        viewModelScope.launch {
            delay(500L)
            val order = currentOrderFlow.first()
            if (order?.shippingAddressId != null) {
                uiEvents.postValue(UIEvent.Success)
            } else if (addressRepository.getAddressesFromLocal().isNotEmpty()) {
                uiEvents.postValue(UIEvent.Success)
            } else {
                val partialAddress = addressRepository.getPartialConfirmedAddress()
                uiEvents.postValue(UIEvent.Success)
                partialAddress?.let {
                    _navigatorEvent.postValue(NavCheckout.ToCompleteAddress)
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher and sets the value directly rather than posting it. The error
     * from the navigation arguments is shown as a single violation with an empty field name.
     */
    private fun showInitialError() = viewModelScope.launch(dispatchers.main) {
        args.errorMessage?.let { errorMessage ->
            uiEvents.setValue(UIEvent.ViolationError(listOf(Violation("", errorMessage))))
        }
    }

    /**
     * Returns true when the order cannot be placed. Checks run in a fixed priority order and stop
     * at the first failure, so exactly one violation is posted. Example: an order with an address,
     * a blank delivery date and a bad item reports only IntervalViolation. An empty payments list
     * passes the payment check.
     */
    private fun validateOrder(order: Order): Boolean {
        if (order.shippingAddressId == null) {
            _violations.postValue(ViolationCheckout.AddressViolation)
            return true
        }

        if (order.deliveryDate.isNullOrBlank() || order.schedule?.isAvailable != true) {
            _violations.postValue(ViolationCheckout.IntervalViolation)
            return true
        }

        order.items.forEach {
            if (!it.isOk) {
                _violations.postValue(ViolationCheckout.ProductsViolation)
                return true
            }
        }

        order.payments.forEach {
            if (it.method == null) {
                _violations.postValue(ViolationCheckout.PaymentViolation)
                return true
            }
        }

        return if (order.ageCheckRequired && !order.ageCheckDone) {
            _violations.postValue(ViolationCheckout.AgeCheckViolation)
            true
        } else {
            _violations.postValue(ViolationCheckout.NoViolation)
            false
        }
    }

    /**
     * Any non-success result from the repository becomes null, so the UI cannot tell a failure
     * from having no gifts.
     */
    internal suspend fun fetchGiftProducts(): GiftProducts? {
        val order = currentOrderFlow.first()
        val orderToken = order?.tokenValue.toString()
        val resource = orderRepository.getGiftProducts(orderToken)
        return if (resource is Resource.Success) {
            resource.data
        } else {
            null
        }
    }

    /**
     * Sends a banner click as a generic website event.
     */
    fun logGeniusUpsellBannerClickEvent() {
        val websiteEvent = WebsiteEvent()
        websiteEvent.eventDetails = buildBannerClickEventDetails()
        analyticsService.logEvent(websiteEvent)
    }

    /**
     * Sends a banner view with the Genius status name in lower case.
     */
    private fun logBannerViewEvent(status: String) {
        val websiteEvent = WebsiteEvent()
        websiteEvent.eventDetails = buildBannerViewEventDetails(status)
        analyticsService.logEvent(websiteEvent)
    }

    /**
     * Has a side effect. When the account must verify its phone, this posts the phone validation
     * navigation and returns true, which stops placeCurrentOrder. A missing account counts as not
     * required.
     */
    private suspend fun isPhoneVerificationRequired(): Boolean {
        val account: Account? = accountRepository.getAccountDetails()
        return if (account?.shouldVerifyPhoneNumber == true) {
            _navigatorEvent.postValue(NavCheckout.ToPhoneValidation)
            true
        } else {
            false
        }
    }

    /**
     * Fetches fresh account details and saves them on the IO dispatcher.
     */
    private fun fetchAccountDetails(): Job = viewModelScope.launch(dispatchers.io) {
        fetchAndSaveAccountDetailsUseCase(null)
    }

    /**
     * The forced order reload and the account fetch run as independent coroutines, with no
     * ordering between them.
     */
    private fun reloadOrderAndAccount() {
        viewModelScope.launch(dispatchers.io) {
            orderRepository.getCurrentOrder(true)
        }
        fetchAccountDetails()
    }

    /**
     * Each server-sent event triggers refreshBenefits. Errors are swallowed. The listener is tied
     * to viewModelScope.
     */
    private fun listenForGeniusEvents() {
        sseManager.startListening(
            scope = viewModelScope,
            onEvent = {
                Timber.d("Genius SSE - Event received")
                refreshBenefits()
            },
            onError = { _ -> }
        )
    }

    /**
     * Called with the order returned by the server after the delivery interval changes, so totals
     * reflect that change.
     */
    private fun logShippingInfo(order: Order) {
        analyticsService.logEvent(
            AddShippingInfoEvent(
                currencyCode = order.currencyCode,
                value = order.total,
                items = order.items
            )
        )
    }

    /**
     * Reads the locally stored order directly. Nothing is logged when no order is stored.
     */
    private fun logBeginCheckout() {
        viewModelScope.launch {
            val order = orderRepository.getCurrentOrderFromLocal()
            if (order != null) {
                analyticsService.logEvent(
                    BeginCheckoutEvent(
                        currencyCode = order.currencyCode,
                        value = order.total,
                        items = order.items
                    )
                )
            }
        }
    }

    /**
     * The payment type logged is the payment method URI passed in by setPaymentMethodOnOrder.
     */
    private fun logPaymentInfo(order: Order, paymentMethodCode: String) {
        analyticsService.logEvent(
            AddPaymentInfoEvent(
                currencyCode = order.currencyCode,
                value = order.total,
                items = order.items,
                paymentType = paymentMethodCode
            )
        )
    }

    private fun logPurchase(order: Order) {
        analyticsService.logEvent(PurchaseEvent(order = order))
    }

    /**
     * Takes a voucher snapshot before the server call, so the logged code is the one flagged as
     * added before removal. Returns without calling the server when the list is null.
     */
    private fun removeVoucherByUrl(url: String): Job = viewModelScope.launch(dispatchers.io) {
        val vouchers = vouchersMutable.value ?: return@launch

        val resource = uiEvents.handleCall {
            orderRepository.removeVoucherFromSummary(url)
        }

        when (resource) {
            is Resource.Error -> { /* no-op */ }

            is Resource.Success -> {
                // The code flagged as added, looked up before the state is reset.
                val removedCode = vouchers.find { voucher -> voucher.isAdded }?.code
                removedCode?.let {
                    analyticsService.logEvent(RemoveVoucherEvent(PageType.CHECKOUT, it))
                }
                updateVouchersState(null)
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /**
     * A null order or a missing address id clears the previously resolved address.
     */
    internal suspend fun fetchShippingAddress(order: Order?) {
        val address = order?.shippingAddressId?.let {
            addressRepository.getAddressById(it)
        }
        shippingAddressMutable.value = address
    }

    /**
     * Forces a server reload and runs validation again so the current violation is posted once
     * more. Failures are ignored.
     */
    fun onErrorReloadData(): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = orderRepository.getCurrentOrder(true)
        if (result is Resource.Success) {
            result.data?.let { validateOrder(it) }
        }
    }

    /**
     * Updates the stored order from the server. Observers pick up the change through
     * currentOrderFlow.
     */
    fun refreshData(): Job = viewModelScope.launch(dispatchers.io) {
        orderRepository.updateCurrentOrderFromServer()
    }

    /**
     * A null tip is sent to clear it, as onCustomTipSelected does. A null repository result
     * becomes a generic error. Needs cart to be observed, otherwise cart.value is null and nothing
     * happens.
     */
    fun updateTipCourier(courierTip: Int?): Job = viewModelScope.launch {
        val order = cart.value ?: return@launch
        val orderToken = order.tokenValue ?: return@launch
        val resource = uiEvents.handleCall {
            tipRepository.updateTipsCourier(orderToken, courierTip) ?: Resource.Error.somethingWentWrong()
        }
        when (resource) {
            is Resource.Error -> { /* no-op */ }
            is Resource.Success -> {
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /**
     * Tapping the custom entry while a custom amount is selected clears the tip. Otherwise it
     * opens the add-tip screen. It assigns the event value directly, so it must be called on the
     * main thread.
     */
    fun onCustomTipSelected() {
        customTips.value?.takeIf { it.isSelected }?.let {
            updateTipCourier(null)
        } ?: run {
            _navigatorEvent.value = NavCheckout.ToAddTip
        }
    }

    /**
     * Changes only isSelected. Example: index 1 in [A, B, C] selects only B. An index outside the
     * list deselects all of them.
     */
    fun selectVoucher(indexVal: Int) {
        vouchersMutable.update { current ->
            current?.mapIndexed { idx, value ->
                value.copy(isSelected = idx == indexVal)
            }
        }
    }

    /**
     * Sends the age confirmation for the order's token. Does nothing when there is no order or
     * token.
     */
    fun setAgeConfirmation(confirmed: Boolean): Job = viewModelScope.launch(Dispatchers.IO) {
        val order = currentOrderFlow.first()
        val orderToken = order?.tokenValue ?: return@launch
        val resource = uiEvents.handleCall {
            orderRepository.setAgeConfirmation(
                orderToken = orderToken,
                ageValidation = confirmed
            )
        }
        when (resource) {
            is Resource.Error -> { /* no-op */ }

            is Resource.Success -> {
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /**
     * Attaches the chosen billing profile to the current order and posts Success when the server
     * accepts it.
     */
    fun setBillingOnOrder(billingId: Long) = viewModelScope.launch(Dispatchers.IO) {
        val order = currentOrderFlow.first() ?: return@launch
        val orderToken = order.tokenValue ?: return@launch
        val result = uiEvents.handleCall {
            orderRepository.setBillingOnOrder(orderToken, billingId)
        }
        when (result) {
            is Resource.Error -> { /* no-op */ }
            is Resource.Success -> {
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /**
     * On success it logs shipping analytics with the updated order. Unlike the other setters, it
     * does not post UIEvent.Success.
     */
    fun setDeliveryIntervalOnOrder(scheduleId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        val order = currentOrderFlow.first() ?: return@launch
        val orderToken = order.tokenValue ?: return@launch
        val result = uiEvents.handleCall {
            orderRepository.setDeliveryIntervalOnOrder(orderToken, scheduleId)
        }
        when (result) {
            is Resource.Error -> { /* no-op */ }
            is Resource.Success -> {
                result.data?.let { logShippingInfo(it) }
            }
        }
    }

    /**
     * Sets the payment method for one payment entry, logs payment info with the returned order,
     * and then posts Success.
     */
    fun setPaymentMethodOnOrder(paymentMethodUri: String, paymentId: Long) =
        viewModelScope.launch(Dispatchers.IO) {
            val order = currentOrderFlow.first() ?: return@launch
            val orderToken = order.tokenValue ?: return@launch
            val result = uiEvents.handleCall {
                orderRepository.setPaymentMethod(
                    orderToken = orderToken,
                    paymentId = paymentId,
                    paymentMethodUri = paymentMethodUri
                )
            }
            when (result) {
                is Resource.Error -> { /* no-op */ }

                is Resource.Success -> {
                    result.data?.let { logPaymentInfo(it, paymentMethodUri) }
                    uiEvents.postValue(UIEvent.Success)
                }
            }
        }

    /**
     * Needs no order token. The repository call takes only the address id.
     */
    fun setShippingAddressOnOrder(addressId: Long) = viewModelScope.launch(Dispatchers.IO) {
        val result = uiEvents.handleCall {
            orderRepository.setShippingAddress(addressId)
        }

        when (result) {
            is Resource.Error -> { /* no-op */ }

            is Resource.Success -> {
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /**
     * Marks the code as applied in the local list and fires the success snackbar.
     */
    private fun handleVoucherApplied(
        addVoucherCode: String
    ) {
        updateVouchersState(addVoucherCode)
        voucherSuccessEvent.postValue(true)
    }

    /**
     * A non-null code is matched without regard to case, so "summer10" marks "SUMMER10" as added
     * and selected, and the list is re-sorted with it first. A null code, or a null current list,
     * resets the list to allVouchers. Either way the list is asked to scroll to its start.
     */
    fun updateVouchersState(code: String?) {
        vouchersMutable.update { currentVouchers ->
            if (code != null) {
                currentVouchers?.map {
                    it.copy(isAdded = it.code?.lowercase() == code.lowercase(), isSelected = it.code?.lowercase() == code.lowercase())
                }?.sortedByDescending { it.isAdded } ?: allVouchers
            } else {
                allVouchers
            }
        }
        scrollVouchersToStart.value = true
    }

    private fun postError(error: Any) {
        uiEvents.postValue(UIEvent.Error.somethingWentWrong())
    }

    /**
     * The gates run in order. Mark the payment attempt, then validate the order, then check phone
     * verification, then complete the order. A failed gate stops the launch silently because it
     * has already posted its own violation or navigation. On success a redirect URL leads to card
     * payment; otherwise the flow goes to the thank-you screen. Both carry the first order notice.
     */
    fun placeCurrentOrder(courierNotes: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val currentOrder = cart.value ?: return@launch
        paymentInitiated = true
        if (validateOrder(currentOrder)) {
            return@launch
        }
        if (isPhoneVerificationRequired()) {
            return@launch
        }
        val resource = uiEvents.handleCall {
            orderRepository.completeOrder(currentOrder.tokenValue, courierNotes)
        }
        when (resource) {
            is Resource.Error -> { /* no-op */ }
            is Resource.Success -> {
                val completedOrder = resource.data ?: return@launch
                logPurchase(completedOrder)

                val latestNotice = completedOrder.orderNotice?.firstOrNull()
                if (!completedOrder.paymentRedirectURL.isNullOrBlank()) {
                    _navigatorEvent.postValue(
                        NavCheckout.ToPayWithCard(
                            orderToken = completedOrder.tokenValue,
                            paymentUrl = completedOrder.paymentRedirectURL,
                            orderNotice = latestNotice
                        )
                    )
                } else {
                    _navigatorEvent.postValue(
                        NavCheckout.ToThankYou(
                            orderToken = completedOrder.tokenValue,
                            orderNotice = latestNotice
                        )
                    )
                }
            }
        }
    }

    fun navigateToAddVoucher() {
        _navigatorEvent.postValue(NavCheckout.ToAddVoucher)
    }

    fun navigateToCartContent() {
        _navigatorEvent.postValue(NavCheckout.ToCartContent)
    }

    /**
     * Needs stored account details. Without them nothing is posted. The problem list comes from
     * text mappings.
     */
    fun navigateToChat(): Job = viewModelScope.launch {
        val account: Account = accountRepository.getAccountDetails() ?: return@launch
        val issues = textMappingRepository.getCheckoutProblems()
        _navigatorEvent.postValue(
            NavCheckout.ToChat(
                fullName = account.fullName,
                email = account.email,
                phone = account.phoneNumber,
                problems = issues
            )
        )
    }

    /**
     * Uses the same decision as checkCheckoutReadiness. Only when the order has no address, no
     * addresses are stored locally, and a partially confirmed address exists does it open address
     * completion; every other case opens the address chooser.
     */
    fun navigateToChooseAddress(): Job = viewModelScope.launch {
        if (cart.value?.shippingAddressId != null) {
            _navigatorEvent.postValue(NavCheckout.ToChooseAddress)
        } else if (addressRepository.getAddressesFromLocal().isNotEmpty()) {
            _navigatorEvent.postValue(NavCheckout.ToChooseAddress)
        } else {
            if (addressRepository.getPartialConfirmedAddress() != null) {
                _navigatorEvent.postValue(NavCheckout.ToCompleteAddress)
            } else {
                _navigatorEvent.postValue(NavCheckout.ToChooseAddress)
            }
        }
    }

    /**
     * -1 is passed when no billing profile is loaded.
     */
    fun navigateToChooseBilling() {
        val currentBillingId = billingAddress.value?.id ?: -1L
        _navigatorEvent.postValue(NavCheckout.ToChooseBilling(currentBillingId))
    }

    /**
     * -1 is passed when there is no schedule. isAvailable is false only when the schedule
     * explicitly says so. Example: a null schedule gives null != false, which is true.
     */
    fun navigateToChooseInterval(): Job = viewModelScope.launch(Dispatchers.Main) {
        val order = currentOrderFlow.first()
        _navigatorEvent.postValue(
            NavCheckout.ToChooseInterval(
                scheduleId = order?.schedule?.id ?: -1L,
                isAvailable = order?.schedule?.isAvailable != false
            )
        )
    }

    /**
     * Does nothing until payments has a value. Payments without a method are left out of the codes
     * passed on.
     */
    fun navigateToChoosePayment() {
        payments.value?.let {
            _navigatorEvent.postValue(
                NavCheckout.ToChoosePayment(
                    paymentMethodCodes = it.second.orEmpty().mapNotNull { payment -> payment.method?.code }
                        .toTypedArray(),
                    triedToPlace = paymentInitiated,
                )
            )
        }
    }

    /**
     * Logs that the phone notice was selected on checkout, then opens phone validation.
     */
    fun navigateToPhoneValidation() {
        analyticsService.logEvent(
            PhoneValidationEvent.SelectNotice(
                pageType = PageType.CHECKOUT.displayName
            )
        )
        _navigatorEvent.postValue(NavCheckout.ToPhoneValidation)
    }

    fun navigateToSummaryModal(modal: SummaryModal) {
        _navigatorEvent.postValue(NavCheckout.ToSummaryModal(modal))
    }

    fun navigateToVoucherDetails(code: String) {
        _navigatorEvent.postValue(NavCheckout.ToVoucherDetails(code))
    }

    /**
     * Posts Loading first. Each step it calls starts its own coroutine, so the steps run
     * concurrently. Loading ends when checkCheckoutReadiness posts Success about 500 ms later.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch{
            uiEvents.postValue(UIEvent.Loading)
            loadVouchers()
            checkCheckoutReadiness()
            showInitialError()
            logBeginCheckout()
        }
    }

    /**
     * Logs a checkout screen view on every resume, not only the first.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.Checkout)
    }

    /**
     * Only voucher removal by URL is handled. Other checkout events are ignored.
     */
    fun handleCheckoutEvent(event: CheckoutEvent) {
        if (event is CheckoutEvent.RemoveVoucher) {
            removeVoucherByUrl(event.url)
        }
    }

    /**
     * Logs the trial notice selection before navigating to the trial screen.
     */
    fun onGenius3MTrialSelected() {
        analyticsService.logEvent(
            EventGenius3MTrial.EventGenius3MTrialNoticeSelected(
                pageType = PageType.CHECKOUT.displayName
            )
        )
        _navigatorEvent.postValue(NavCheckout.ToGenius3MTrial)
    }

    fun onOtherSumSelected() {
        _navigatorEvent.postValue(NavCheckout.ToApplyFreshpoints)
    }

    /**
     * Emits nothing for Genius accounts, or when there is no order or token. Because combine waits
     * for both sources, benefits then stays empty until a refresh arrives. A failed fetch emits
     * null.
     */
    fun loadBenefits(): Flow<Benefits?> = flow {
        val isGenius = accountRepository.isGenius()
        if (isGenius) {
            return@flow
        }
        val order = currentOrderFlow.first() ?: return@flow
        val orderToken = order.tokenValue ?: return@flow
        val resource = benefitsRepository.getBenefits(orderToken)
        val benefits = if (resource is Resource.Success) {
            resource.data
        } else {
            null
        }
        emit(benefits)
    }

    /**
     * Asks the server to refresh benefits and then reads them back. Only a successful read is
     * emitted, and only active collectors of benefitsRefreshed receive it. The order and account
     * are reloaded afterwards whatever the outcome.
     */
    fun refreshBenefits() {
        viewModelScope.launch(Dispatchers.IO) {
            val order = currentOrderFlow.first()
            val orderToken = order?.tokenValue ?: return@launch
            benefitsRepository.refreshBenefits(orderToken)
            val resource = benefitsRepository.getBenefits(orderToken)
            if (resource is Resource.Success) {
                benefitsRefreshed.emit(resource.data)
            }
            reloadOrderAndAccount()
        }
    }

    /**
     * The code passed in is used only for analytics. The server call removes the voucher by order
     * token alone.
     */
    fun removeVoucherFromList(code: String) {
        viewModelScope.launch(dispatchers.io) {
            val order = cart.value ?: return@launch
            val orderToken = order.tokenValue ?: return@launch
            val resource = uiEvents.handleCall {
                orderRepository.removeVoucherFromList(orderToken)
            }

            when (resource) {
                is Resource.Error -> { /* no-op */ }
                is Resource.Success -> {
                    uiEvents.postValue(UIEvent.Success)
                    updateVouchersState(null)
                    analyticsService.logEvent(RemoveVoucherEvent(PageType.CHECKOUT, code))
                }
            }
        }
    }

    /**
     * Runs on the view model's default dispatcher. The first branch of fold marks the code applied
     * and fires the snackbar; the second posts the generic error.
     */
    fun applyVoucher(code: String) {
        viewModelScope.launch {
            val order = currentOrderFlow.first() ?: return@launch
            val orderToken = order.tokenValue ?: return@launch
            orderRepository.applyVoucherCode(
                orderToken = orderToken,
                voucherCode = code
            ).fold(
                {
                    handleVoucherApplied(
                        addVoucherCode = code
                    )
                },
                { postError(it) }
            )
        }
    }
}

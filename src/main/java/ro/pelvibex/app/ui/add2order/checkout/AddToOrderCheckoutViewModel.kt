/*
 * Drives the add-to-order checkout screen, turning the current order into LiveData and flows for
 * products, totals, tips, delivery, billing, payment, benefits and phone validation. onCreate
 * starts collecting the locally stored order into orderFlow, which most of the other properties
 * derive from. User actions read that order's token, call a repository, and then post a UIEvent or
 * a navigation event. Placing the order first checks for violations and phone verification, then
 * completes the order and routes to card payment or the thank-you screen. Genius benefits can be
 * refreshed through server-sent events, which then reload the order and the account details.
 */
package ro.pelvibex.app.ui.add2order.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.TipOption
import ro.pelvibex.app.data.models.local.Violation
import ro.pelvibex.app.data.models.local.benefits.BenefitStatus
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.ui.TipOptionUI
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.repositories.tips.TipRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AddPaymentInfoEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PurchaseEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.data.services.analytics.model.phone.PhoneValidationEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.sse.SSEManager
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.checkout.ViolationCheckout
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase
import timber.log.Timber

@HiltViewModel
class AddToOrderCheckoutViewModel @Inject constructor(
    private val app: Application,
    internal val orderRepository: OrderRepository,
    internal val tipRepository: TipRepository,
    private val textMappingRepository: TextMappingRepository,
    private val accountRepository: AccountRepository,
    private val benefitsRepository: BenefitsRepository,
    private val analyticsService: AnalyticsService,
    private val sseManager: SSEManager,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val genius3MBannerUseCase: Genius3MBannerUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: CoroutineDispatcherProvider,
) : AndroidViewModel(app), DefaultLifecycleObserver {

    /**
     * Receives the result of each repository call made through handleCall; a UIEvent.Success is
     * posted after a call succeeds.
     */
    val uiEvents = UILiveEvent()
    /**
     * Kept private so only this class can post navigation; the view observes it through navigator.
     */
    private val navigationEvents = SingleLiveEvent<NavCheckoutAddToCart>()
    val navigator: LiveData<NavCheckoutAddToCart> = navigationEvents

    /**
     * Holds the text from onCommentChanged, and onPlaceOrder passes it to placeCurrentOrder.
     */
    val comment = MutableLiveData("")
    /**
     * Becomes true once placeCurrentOrder has a non-null order, before its checks run, and is
     * forwarded to the payment chooser from then on.
     */
    private var orderPlaceAttempted = false

    /**
     * Starts as null and is filled only by the collector that onCreate launches, so every derived
     * value stays empty until that first emission.
     */
    internal val orderFlow = MutableStateFlow<Order?>(null)
    private val giftProductsFlow = MutableStateFlow<GiftProducts?>(null)
    val giftProducts = giftProductsFlow.asLiveData(viewModelScope.coroutineContext)

    private val violationsEvent = SingleLiveEvent<ViolationCheckout>()
    val violations: LiveData<ViolationCheckout> = violationsEvent

    /**
     * Has no replay, so a refreshed Benefits value only reaches collectors that are active when
     * refreshBenefits emits it.
     */
    private val benefitsRefreshed = MutableSharedFlow<Benefits?>()
    /**
     * Combines the one-time load with later SSE-driven refreshes, so benefits can update without
     * reloading the screen.
     */
    private val benefitsFlow = merge(loadBenefits(), benefitsRefreshed)

    /**
     * Runs again on each new order as well as each new benefits value; the order itself is ignored
     * and only triggers recomputation.
     */
    val benefits = orderFlow.combine(benefitsFlow) { _, benefits ->

        if (benefits?.genius?.status == BenefitStatus.PENDING) {
            // Starts listening for server events while Genius is pending, and each event leads to
            // refreshBenefits.
            listenForGeniusEvents()
        }

        // A null benefits value also passes this test and is emitted unchanged, so only
        // NONELIGIBLE is turned into null.
        if (benefits?.genius?.status != BenefitStatus.NONELIGIBLE) {
            benefits
        } else {
            null
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Shared with WhileSubscribed, so the account collection runs only while a collector is
     * active; a missing account counts as not eligible.
     */
    val genius3MState: SharedFlow<Genius3MBannerState> =
        accountRepository.loadAccountDetails()
            .map { account -> genius3MBannerUseCase(account?.isGeniusEligible3M10 == true) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val accountDetailsFlow = accountRepository.loadAccountDetails()

    /**
     * Picks a label in order: unknown when there is no account, the required label when
     * verification is flagged, otherwise the phone number itself.
     */
    val phoneValidationInfo = accountDetailsFlow.map { account ->
        when {
            account == null -> resourcesProvider.getString(R.string.label_phone_validation_unknown)
            account.shouldVerifyPhoneNumber == true -> resourcesProvider.getString(R.string.label_phone_validation_required)
            else -> account.phoneNumber
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Receives this view model as well as orderFlow; the delivery, payment, billing, notice, tip
     * and cart-content values are all read from it.
     */
    private val summaryDetailsFlow = AddToOrderDetailsFlow(orderFlow, this)

    val orderNotice = summaryDetailsFlow.map { (it as? OrderDetails)?.orderNotice }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Each collector is handed the FlowCollector of its own flow builder, so it decides what to
     * emit for each summary value.
     */
    val deliveryInfo =
        flow { summaryDetailsFlow.collect(DeliveryInfoCollector(this)) }
            .asLiveData(viewModelScope.coroutineContext)

    val orderInfo = flow { summaryDetailsFlow.collect(PaymentInfoCollector(this)) }
        .asLiveData(viewModelScope.coroutineContext)

    val billingInfo =
        flow { summaryDetailsFlow.collect(BillingInfoCollector(this)) }
            .asLiveData(viewModelScope.coroutineContext)

    val ageCheck = MutableLiveData(false)
    /**
     * Defaults to false when there is no order yet.
     */
    val ageValidationRequired = orderFlow.map { it?.ageCheckRequired == true }
        .asLiveData(viewModelScope.coroutineContext)

    val paymentInfo = PaymentMethodNamesFlow(orderFlow)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits null with no order; the price uses the "0.00" pattern, so 12.5 shows as "12.50" with
     * the locale's decimal separator.
     */
    val productsInfo = orderFlow.map { order ->
        order?.let {
            ProductsStatus(
                extractProductImages(it.items),
                app.getString(
                    R.string.placeholder_num_products_and_price,
                    it.items.size,
                    DecimalFormat("0.00").format(it.itemsTotal),
                    it.currency
                ),
                it.items.size,
                it.items.any { item -> item.isOk.not() }
            )
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Pairs the items total with the currency so the view can format both together; null with no
     * order.
     */
    val itemsTotal =
        orderFlow.map { order -> order?.let { it.itemsTotal to it.currency } }
            .asLiveData(viewModelScope.coroutineContext)
    val total =
        flow { orderFlow.collect(OrderTotalCollector(this)) }
            .asLiveData(viewModelScope.coroutineContext)
    val shippingTotal = flow { orderFlow.collect(ShippingTotalCollector(this)) }
        .asLiveData(viewModelScope.coroutineContext)

    // Tip options are offered only while the order has no tip applied yet.
    val tipOptions = orderFlow.combine(summaryDetailsFlow) { order, details ->
        val tipTotal = (details as? OrderDetails)?.tipTotal ?: 0.0

        // A tip already in the summary details hides the options, so the tip line shown by tips
        // takes over.
        if (tipTotal > 0.0 || order == null) return@combine null

        // Returns null when the order has no tip options or no current tip value, which also hides
        // the section.
        buildTipsSection(
            tipOptions = order.tipOptions ?: return@combine null,
            current = order.tip ?: return@combine null
        )
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Works from tipOptions, so it is only computed while the tips section is shown.
     */
    val customTips = tipOptions.map { uiState ->
        val selectedTip = uiState?.tipOptions?.firstOrNull { it.isSelected }

        // A current value that matches no preset option counts as a custom tip; zero means no tip
        // is set.
        val hasCustomPercentage = selectedTip == null && (uiState?.currentSelected ?: 0) != 0

        if (hasCustomPercentage) {
            // The key is divided by 100 for display, e.g. a current value of 250 is shown as 2.5.
            TipOptionUI(
                key = uiState?.currentSelected ?: 0,
                label = app.getString(
                    R.string.custom_tip_value,
                    (uiState?.currentSelected ?: 1) / 100f
                ),
                isSelected = true
            )
        } else {
            // With no custom tip this builds an unselected placeholder with key 0, which
            // onCustomTipSelected uses to open the add-tip screen.
            TipOptionUI(0, app.getString(R.string.labe_custom_tip), false)
        }
    }

    val tips = orderFlow.map { order -> loadTipSummary(order) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Builds the summary line label, tip amount and currency, or returns null when there is no tip
     * to show.
     */
    internal suspend fun loadTipSummary(order: Order?): Triple<String, Double, String>? {
        val tipsTotal = order?.tipTotal ?: 0.0
        // A null order yields 0.0 here, so returning on non-positive totals also ensures that
        // order is non-null below.
        if (tipsTotal <= 0.0) return null

        // Uses the label from the courier tip mapping when one exists, otherwise the bundled
        // fallback string.
        val tipMapping = tipRepository.getCourierTipMapping()
        return Triple(
            tipMapping?.summaryLine
                ?: resourcesProvider.getString(R.string.fallback_tips_livrator_label),
            tipsTotal,
            order!!.currency
        )
    }

    val summary = flow { orderFlow.collect(SummaryItemsCollector(this)) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits at most one value: nothing for Genius accounts, or when no order or token is available
     * when it runs, and null when the request fails.
     */
    fun loadBenefits(): Flow<Benefits?> = flow {
        val isGenius = accountRepository.isGenius()
        if (isGenius) return@flow

        // first() takes the current state value, so when orderFlow is still null this finishes
        // without emitting.
        val order = orderFlow.first() ?: return@flow
        val orderToken = order.tokenValue ?: return@flow
        val result = benefitsRepository.getBenefits(orderToken)
        val benefits = if (result is Resource.Success) result.data else null
        emit(benefits)
    }

    /**
     * Registered as a lifecycle observer, this begins the order collection when the owner is
     * created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a gift-product load still in progress when a newer order
            // arrives, so gifts are loaded for the latest order.
            orderRepository.loadCurrentOrderFromLocal().collectLatest { order ->
                orderFlow.emit(order)
                loadGiftProducts()
            }
        }
    }

    /**
     * Marks as selected the option whose key equals the current tip, so at most one preset is
     * selected when keys are unique.
     */
    private suspend fun buildTipsSection(
        tipOptions: List<TipOption>,
        current: Int
    ): TipsSectionUI {

        // The tip mapping's title and subtitle win, and each falls back to its own string resource
        // when missing.
        val tipMapping = tipRepository.getCourierTipMapping()
        return TipsSectionUI(
            tipTitle = tipMapping?.title
                ?: resourcesProvider.getString(R.string.fallback_tip_title),
            tipSubtitle = tipMapping?.subTitle
                ?: resourcesProvider.getString(R.string.fallback_tip_subtile),
            tipOptions = tipOptions.map {
                TipOptionUI(
                    key = it.key,
                    label = it.label,
                    isSelected = current == it.key
                )
            },
            currentSelected = current
        )
    }

    /**
     * Failed results are ignored, so the previously emitted gift products stay visible.
     */
    private suspend fun loadGiftProducts() {
        val orderToken = orderFlow.first()?.tokenValue

        val result = orderRepository.getGiftProducts(orderToken.toString())
        if (result !is Resource.Success) return

        giftProductsFlow.emit(result.data)
    }

    /**
     * Takes at most the first four items and skips those without a default image, so 6 items where
     * the second has no image yield 3 URLs.
     */
    private fun extractProductImages(products: List<OrderItem>): List<String> = mutableListOf<String>()
        .apply {
            products
                .let {
                    if (it.size > 4) {
                        it.subList(0, 4)
                    } else {
                        it
                    }
                }
                .forEach { orderItem ->
                    orderItem.image?.default?.let { imageUrl -> add(imageUrl) }
                }
        }

    /**
     * Exits without navigating when no account details are stored.
     */
    fun onChat() {
        viewModelScope.launch(dispatchers.io) {

            val account = accountRepository.getAccountDetails() ?: return@launch
            val checkoutProblems = textMappingRepository.getCheckoutProblems()
            navigationEvents.postValue(
                NavCheckoutAddToCart.ToChat(
                    fullName = account.fullName,
                    email = account.email,
                    phone = account.phoneNumber,
                    problems = checkoutProblems
                )
            )
        }
    }

    /**
     * Tapping the selected option clears the tip with a null key, and tapping any other option
     * selects it.
     */
    fun onTipSelected(tip: TipOptionUI) {
        if (tip.isSelected) {
            updateTipSelection(key = null)
        } else {
            updateTipSelection(key = tip.key)
        }
    }

    /**
     * An unselected custom tip opens the add-tip screen instead of calling the server, while a
     * selected one clears the tip.
     */
    fun onCustomTipSelected(tip: TipOptionUI) {
        if (!tip.isSelected) {
            // Sets value directly rather than posting, so this must run on the main thread.
            navigationEvents.value = NavCheckoutAddToCart.ToAddTip
        } else {
            updateTipSelection(key = null)
        }
    }

    /**
     * Does nothing when there is no order or token; success is reported through uiEvents.
     */
    private fun updateTipSelection(key: Int?) {
        viewModelScope.launch(dispatchers.io) {
            orderFlow.first()?.tokenValue?.let { orderToken ->
                val result =
                    uiEvents.handleCall { UpdateTipsCourierAction(this@AddToOrderCheckoutViewModel, orderToken, key)() }
                if (result is Resource.Success) {
                    tips.value
                    uiEvents.postValue(UIEvent.Success)
                }
            }

        }
    }

    /**
     * Posts immediately; no order data is needed.
     */
    fun onMoreSummaryInfo(modal: SummaryModal) {
        navigationEvents.postValue(NavCheckoutAddToCart.ToSummaryModal(modal))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logged on every resume, not only the first time the screen appears.
        analyticsService.logEvent(ScreenViewEvent.Checkout)
    }

    fun onBack() {
        // Uses value, so this must be called on the main thread.
        navigationEvents.value = NavCheckoutAddToCart.Dismiss
    }

    fun onCommentChanged(newComment: String) {
        comment.value = newComment
    }

    /**
     * Ends each message with a newline, e.g. messages "A" and "B" give "A\nB\n"; an empty list
     * gives an empty string.
     */
    private fun formatViolations(violations: List<Violation>): String = StringBuilder().apply {
        violations.forEach {
            append("${it.message}\n")
        }
    }.toString()

    /**
     * Logs the trial notice event with the checkout page type before navigating.
     */
    fun onGenius3MTrialSelected() {
        analyticsService.logEvent(EventGenius3MTrial.EventGenius3MTrialNoticeSelected(pageType = PageType.CHECKOUT.displayName))
        navigationEvents.postValue(NavCheckoutAddToCart.ToGenius3MTrial)
    }

    fun onGeniusFastCheckout(url: String) {
        navigationEvents.postValue(NavCheckoutAddToCart.ToGeniusFastCheckout(url))
    }

    /**
     * Returns the launched Job; does nothing when there is no order token.
     */
    private fun setAgeConfirmation(isChecked: Boolean) =
        viewModelScope.launch(dispatchers.io) {
            orderFlow.first()?.tokenValue?.let { orderToken ->
                val result = uiEvents.handleCall {
                    orderRepository.setAgeConfirmation(orderToken, isChecked)
                }
                if (result is Resource.Success) uiEvents.postValue(UIEvent.Success)
            }
        }

    /**
     * Checks products first, then payments, then the age check, posts exactly one
     * ViolationCheckout event, and returns true when placing must stop.
     */
    private fun checkViolations(order: Order): Boolean {
        order.items.forEach { product ->
            if (!product.isOk) {
                violationsEvent.postValue(ViolationCheckout.ProductsViolation)
                return true
            }
        }
        // Any payment entry without a method blocks the order, even when other entries have one.
        order.payments.forEach { payment ->
            if (payment.method == null) {
                violationsEvent.postValue(ViolationCheckout.PaymentViolation)
                return true
            }
        }
        // Blocks only when the age check is required and has not been done.
        if (order.ageCheckRequired && !order.ageCheckDone) {
            violationsEvent.postValue(ViolationCheckout.AgeCheckViolation)
            return true
        }
        // Posted so the view can clear a previously shown violation.
        violationsEvent.postValue(ViolationCheckout.NoViolation)
        return false
    }

    /**
     * Both the stored flag and the value sent are the negation of isChecked, e.g. isChecked=true
     * stores and sends false.
     */
    fun onAgeCheckChanged(isChecked: Boolean) {
        ageCheck.value = !isChecked
        setAgeConfirmation(!isChecked)
    }

    fun onPlaceOrder() {
        placeCurrentOrder(paymentMethodCode = comment.value.orEmpty())
    }

    fun onOtherSumSelected() {
        navigationEvents.postValue(NavCheckoutAddToCart.ToApplyDiscount)
    }

    /**
     * Returns the Job, whereas reloadOrder makes the same call without returning it; the call's
     * result is not used here.
     */
    fun refreshData() = viewModelScope.launch(dispatchers.io) {
        orderRepository.getCurrentOrder(true)
    }

    fun reloadOrder() {
        viewModelScope.launch(dispatchers.io) {
            orderRepository.getCurrentOrder(true)
        }
    }

    /**
     * Runs on the main dispatcher, so the analytics event is logged before the navigation event is
     * posted.
     */
    fun navigateToPhoneValidation() {
        viewModelScope.launch {
            analyticsService.logEvent(
                PhoneValidationEvent.SelectNotice(
                    pageType = PageType.CHECKOUT.displayName
                )
            )
            navigationEvents.postValue(NavCheckoutAddToCart.ToPhoneValidation)
        }
    }

    /**
     * Collects only the codes of payments that have a method, along with whether placing was
     * already attempted.
     */
    fun onChoosePayment() {
        viewModelScope.launch(dispatchers.io) {
            orderFlow.first()?.let { order ->
                val methodCodes = order.payments.map { payment -> payment.method?.code }
                    .filterNotNull()
                    .toTypedArray()
                navigationEvents.postValue(
                    NavCheckoutAddToCart.ToChoosePayment(
                        methodCodes,
                        orderPlaceAttempted
                    )
                )
            }
        }
    }

    /**
     * Uses the default dispatcher because it only reads the first summary value; an empty list is
     * sent when there are no OrderDetails.
     */
    fun onCartContent() {
        viewModelScope.launch(dispatchers.default) {
            val summaryList =
                (summaryDetailsFlow.first() as? OrderDetails)?.summaryItems
                    ?: emptyList()
            navigationEvents.postValue(NavCheckoutAddToCart.ToCartContent(summaryList.toMutableList()))
        }
    }

    /**
     * On success it logs the payment-info event using the order returned by the server and the
     * given URI as the method code.
     */
    fun setPaymentMethodOnOrder(paymentMethodUri: String, checkoutId: Long) =
        viewModelScope.launch(dispatchers.io) {
            orderFlow.first()?.tokenValue?.let { orderToken ->
                val result = uiEvents.handleCall {
                    orderRepository.setPaymentMethod(orderToken, checkoutId, paymentMethodUri)
                }
                if (result is Resource.Success) {
                    logPaymentMethodSelected(result.data, paymentMethodUri)
                    uiEvents.postValue(UIEvent.Success)
                }
            }
        }

    private fun logPaymentMethodSelected(order: Order, paymentMethodCode: String) {
        analyticsService.logEvent(
            AddPaymentInfoEvent(
                order.currencyCode,
                order.total,
                order.items,
                paymentMethodCode
            )
        )
    }

    /**
     * Reads the stored account; a missing account counts as not needing verification.
     */
    private suspend fun checkPhoneVerificationRequired(): Boolean {
        val account = accountRepository.getAccountDetails()
        if (account?.shouldVerifyPhoneNumber == true) {
            navigationEvents.postValue(NavCheckoutAddToCart.ToPhoneValidation)
            return true
        }
        return false
    }

    /**
     * Runs in order: mark attempted, check violations, check phone verification, then complete;
     * each check can stop the launch.
     */
    private fun placeCurrentOrder(paymentMethodCode: String) =
        viewModelScope.launch(Dispatchers.IO) {
            orderFlow.first()?.let { order: Order ->
                orderPlaceAttempted = true
                if (checkViolations(order)) return@launch
                if (checkPhoneVerificationRequired()) return@launch
                val result = uiEvents.handleCall {
                    orderRepository.completeOrder(order.tokenValue, paymentMethodCode)
                }
                // A non-blank redirect URL sends the user to card payment; otherwise the thank-you
                // screen is shown. Both pass only the first order notice.
                if (result is Resource.Success && result.data != null) {
                    logPurchase(result.data)
                    if (!result.data.paymentRedirectURL.isNullOrBlank()) {
                        navigationEvents.postValue(
                            NavCheckoutAddToCart.ToPayWithCard(
                                tokenValue = result.data.tokenValue,
                                paymentRedirectURL = result.data.paymentRedirectURL,
                                orderNotice = result.data.orderNotice?.firstOrNull()
                            )
                        )
                    } else {
                        navigationEvents.postValue(
                            NavCheckoutAddToCart.ToThankYou(
                                result.data.tokenValue,
                                result.data.orderNotice?.firstOrNull()
                            )
                        )
                    }
                }
            }
        }

    private fun logPurchase(order: Order) {
        analyticsService.logEvent(PurchaseEvent(order = order))
    }

    /**
     * The success callback refreshes benefits on each event; errors are only logged.
     */
    private fun listenForGeniusEvents() {
        sseManager.startListening(
            viewModelScope,
            {
                Timber.d("Genius SSE - Event received")
                refreshBenefits()
            },
            { error -> Timber.e(error) }
        )
    }

    /**
     * On success the new benefits reach benefitsFlow and the order and account details are
     * reloaded; failures change nothing.
     */
    fun refreshBenefits() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = orderFlow.first()?.tokenValue ?: return@launch
            val result = benefitsRepository.refreshBenefits(token)
            if (result is Resource.Success) {
                benefitsRefreshed.emit(result.data)
                refreshAll()
            }
        }
    }

    /**
     * Calls addToOrder with a null second argument, then opens full checkout with the violation
     * messages joined by formatViolations.
     */
    fun onResetAddToOrder(violations: List<Violation>) =
        viewModelScope.launch(Dispatchers.IO) {
            orderFlow.first()?.tokenValue?.let { orderToken ->
                val result =
                    uiEvents.handleCall { orderRepository.addToOrder(orderToken, null) }
                if (result is Resource.Success) {
                    navigationEvents.postValue(NavCheckoutAddToCart.ToFullCheckout(formatViolations(violations)))
                }
            }
        }

    /**
     * Reloads the order and the account details in two separate coroutines, with no order between
     * them.
     */
    private fun refreshAll() {
        refreshData()
        fetchAccountDetails()
    }

    private fun fetchAccountDetails() = viewModelScope.launch(dispatchers.io) {
        fetchAndSaveAccountDetailsUseCase(null)
    }
}

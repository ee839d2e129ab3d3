/*
 * Backs an order details screen. loadOrderDetails stores the order id and mode, fetches the order
 * through OrderRepository and publishes it in orderDetailsState, from which every order-derived
 * LiveData (details, display text, payment names, notes, grouped products) is built. User actions
 * read the order token from that state and post one NavOrderDetails destination through
 * navigatorMutable, while retry-payment and rating outcomes go to retryPaymentFlow and
 * rateOrderMutable. loadOrderDetails has to run before refreshData or any rating call, because
 * those read the lateinit orderId. As a lifecycle observer, onCreate loads the rating disclaimer
 * and onResume logs a screen view and checks whether the user came back from the feedback form.
 */
package ro.pelvibex.app.ui.account.orders.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderPaymentMapping
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.data.models.local.TextState
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.RepeatOrderEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.group.products.GroupOrderDetailsProductsUseCase
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.rate.order.RateOrderState

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    internal val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val productsCategoryRepository: ProductCategoryRepository,
    private val analytics: AnalyticsService,
    private val groupProductsUseCase: GroupOrderDetailsProductsUseCase
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Assigned only in loadOrderDetails; refreshData, sendOrderFeedback and sendRateOrder read it,
     * and throw UninitializedPropertyAccessException if it has not been set yet.
     */
    internal lateinit var orderId: String
    /**
     * When true, handleRetryPayment requests a retry payment URL as soon as the order loads,
     * instead of emitting a retry state.
     */
    private var fromNotice: Boolean = false
    private val navigatorMutable: SingleLiveEvent<NavOrderDetails> = SingleLiveEvent()
    private val rateOrderMutable: MutableLiveData<RateOrderState> = MutableLiveData()
    internal val errorMessageMutable: MutableSharedFlow<Int?> = MutableSharedFlow()
    /**
     * Holds the order for the whole screen. It is null until the first successful fetch, so the
     * derived streams filter out null, except displayState.
     */
    private val orderDetailsState = MutableStateFlow<OrderDetails?>(null)
    /**
     * A cold flow, so each new collection calls getOrderState again.
     */
    private val orderStateFlow = flow { emit(textMappingRepository.getOrderState()) }
    private val retryPaymentFlow = MutableSharedFlow<RetryPaymentState>()
    private val productCategories = productsCategoryRepository.loadProductCategoriesFromLocal()
    /**
     * Set by sendRateOrder and reused by sendOrderFeedback and closeSendFeedback, which fall back
     * to 0 when no rating has been sent yet.
     */
    internal var rating: Int? = null

    private val textRatingDisclaimerMutable: MutableLiveData<String> = MutableLiveData()
    val textRatingDisclaimer: LiveData<String> = textRatingDisclaimerMutable

    val navigator: LiveData<NavOrderDetails> = navigatorMutable
    val orderDetails = orderDetailsState.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    /**
     * combine waits for one value from each flow. details is not filtered here, so the mapper also
     * receives the initial null order, and null mappings are dropped.
     */
    val displayState: LiveData<TextState> = combine(
        orderDetailsState,
        orderStateFlow
    ) { details, orderStates ->
        orderStates?.let { OrderStateDisplayMapper().map(details, it) }
    }.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    val paymentMethods: LiveData<String> = PaymentMethodNamesFlow(orderDetailsState)
        .filterNotNull().asLiveData(viewModelScope.coroutineContext)
    val retryPaymentState = retryPaymentFlow.asLiveData(viewModelScope.coroutineContext)
    val orderNotes = orderDetailsState.filterNotNull().map { it.orderNotice }
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Regrouped whenever either the loaded order or the local categories emit, from the order's
     * summaryItems paired with the current category list.
     */
    val orderProductsUi = combine(
        orderDetailsState.filterNotNull(),
        productCategories
    ) { orderDetails, productCategories ->
        groupProductsUseCase(Pair(orderDetails.summaryItems, productCategories))
    }.asLiveData(viewModelScope.coroutineContext)

    val rateOrderState: LiveData<RateOrderState> = rateOrderMutable
    val errorMessage: Flow<Int?> = errorMessageMutable
    val hasRateOrderListener: LiveData<Boolean> = rateOrderState.map { it is RateOrderState.RateOrder }

    val uiEvents = UILiveEvent()

    /**
     * If no order is loaded or its token is null, toString() yields the text "null", which is then
     * passed on as the token.
     */
    private fun getOrderToken(): String {
        return orderDetailsState.value?.tokenValue.toString()
    }

    /**
     * The !! throws a NullPointerException when no order is loaded or the order has no problem
     * types, so callers need a loaded order.
     */
    private fun getReportProblemTypes(): Array<String> {
        return orderDetailsState.value?.reportProblemTypes?.toTypedArray()!!
    }

    /**
     * Stops silently at the first missing piece: order, token, account or lookup result. The token
     * lookup uses the OTHER problem type and supplies only the order number for the chat
     * destination.
     */
    fun navigateToChat() = viewModelScope.launch {
        val details = orderDetails.value ?: return@launch
        val tokenValue = details.tokenValue ?: return@launch
        val accountDetails = accountRepository.getAccountDetails() ?: return@launch

        val result = orderRepository.getOrderDetailsByToken(
            OrderProblemTypeEnum.OTHER.value,
            tokenValue
        ) ?: return@launch

        navigatorMutable.postValue(
            NavOrderDetails.ToChat(
            fullName = accountDetails.fullName,
            email = accountDetails.email,
            phone = accountDetails.phoneNumber,
            orderNumber = result.orderNumber
        )
        )
    }

    /**
     * A single type that matches DELIVERY, INCOMPLETE or OTHER opens that form directly. A single
     * unmatched type posts nothing. Zero types, or two or more, open the picker with the whole
     * list.
     */
    fun navigateToReportProblem() {
        if (getReportProblemTypes().size == 1) {
            when {
                getReportProblemTypes()[0] == OrderProblemTypeEnum.DELIVERY.value ->
                    navigatorMutable.postValue(
                        NavOrderDetails.ToReportDeliveryProblem(getOrderToken())
                    )

                getReportProblemTypes()[0] == OrderProblemTypeEnum.INCOMPLETE.value ->
                    navigatorMutable.postValue(
                        NavOrderDetails.ToReportIncompleteProblem(getOrderToken())
                    )

                getReportProblemTypes()[0] == OrderProblemTypeEnum.OTHER.value ->
                    navigatorMutable.postValue(
                        NavOrderDetails.ToReportOtherProblem(getOrderToken())
                    )
            }
        } else {
            navigatorMutable.postValue(
                NavOrderDetails.ToReportProblem(getOrderToken(), getReportProblemTypes())
            )
        }
    }

    fun navigateToReturningReportProblem() {
        navigatorMutable.postValue(
            NavOrderDetails.ToReturningReportProblem(getOrderToken())
        )
    }

    fun navigateToCancelOrder() {
        navigatorMutable.postValue(NavOrderDetails.ToCancelOrder(getOrderToken()))
    }

    /**
     * With no order or no invoices, nothing is posted. One invoice opens in the browser and
     * several open a dialog; for example, 3 invoices post ToBillingDialog with all 3.
     */
    fun downloadBilling() {
        val invoices = orderDetailsState.value?.invoices?.toTypedArray() ?: return
        when (invoices.size) {
            0 -> return
            1 -> navigatorMutable.postValue(
                NavOrderDetails.ToBrowser(
                    tokenValue = getOrderToken(),
                    invoices = invoices.first()
                )
            )
            else -> navigatorMutable.postValue(
                NavOrderDetails.ToBillingDialog(
                    tokenValue = getOrderToken(),
                    invoices = invoices
                )
            )
        }
    }

    fun navigateToProductPage(slug: String) {
        navigatorMutable.postValue(NavOrderDetails.ToProductPage(slug))
    }

    /**
     * The id and mode are stored inside the coroutine, before the fetch that reads them.
     */
    fun loadOrderDetails(orderId: String, fromNotice: Boolean) = viewModelScope.launch {
        this@OrderDetailsViewModel.orderId = orderId
        this@OrderDetailsViewModel.fromNotice = fromNotice

        loadOrderPayment(isRefreshCall = false)
    }

    fun refreshData() = viewModelScope.launch {
        loadOrderPayment(isRefreshCall = true)
    }

    /**
     * Only the first load posts Loading and lets handleCall show loading, so a pull-to-refresh
     * stays quiet. The text mapping is read before the order fetch and only used for the retry
     * message. A failed fetch, or one with null data, leaves the previous order and states
     * untouched.
     */
    private suspend fun loadOrderPayment(isRefreshCall: Boolean) {
        if (isRefreshCall.not()) uiEvents.postValue(UIEvent.Loading)

        val orderPayment = textMappingRepository.getOrderPayment()
        val resource = uiEvents.handleCall(showLoading = isRefreshCall.not()) {
            orderRepository.fetchAccountOrderDetails(orderId)
        }

        if (resource is Resource.Success && resource.data != null) {
            orderDetailsState.emit(resource.data)
            // Only the first load sets the rating state from feedbackUrl, so a refresh does not
            // reset a rating flow already in progress.
            if (isRefreshCall.not())
                if (resource.data.feedbackUrl.isNullOrBlank())
                    rateOrderMutable.postValue(RateOrderState.NoRateOrder)
                else rateOrderMutable.postValue(RateOrderState.RateOrder)
            handleRetryPayment(resource.data, orderPayment)
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the request finishes. Each error type
     * becomes the matching UIEvent, except ServerError, which becomes RetryPaymentExpired carrying
     * the server text or an empty string. Success navigates to the payment page with the URL, or
     * an empty string if it is absent.
     */
    private fun fetchRetryPaymentUrl(orderToken: String, orderNotice: OrderNotice?) {
        viewModelScope.launch {
            val retryPayment = orderRepository.getRetryPaymentUrl(
                tokenValue = orderToken
            )

            when (retryPayment) {
                is Resource.Error.InternalServerError -> uiEvents.postValue(UIEvent.InternalServerError)
                is Resource.Error.LocalError -> uiEvents.postValue(
                    UIEvent.LocalError(retryPayment.stringId)
                )
                is Resource.Error.MaintenanceServer -> uiEvents.postValue(UIEvent.MaintenanceServer)
                is Resource.Error.NoInternetConnection -> uiEvents.postValue(UIEvent.NoInternetConnection)
                is Resource.Error.NotFoundError -> uiEvents.postValue(
                    UIEvent.NotFoundError(retryPayment.error)
                )
                is Resource.Error.SessionExpired -> uiEvents.postValue(UIEvent.SessionExpired)
                is Resource.Error.ViolationError -> uiEvents.postValue(
                    UIEvent.ViolationError(retryPayment.violations)
                )
                is Resource.Error.ServerError -> retryPaymentFlow.emit(
                    RetryPaymentState.RetryPaymentExpired(
                        retryPayment.error ?: ""
                    )
                )
                is Resource.Success -> navigatorMutable.postValue(
                    NavOrderDetails.ToEmagPay(
                        orderId = orderToken,
                        paymentUrl = retryPayment.data?.retryPaymentUrl.orEmpty(),
                        authToken = retryPayment.data?.authToken,
                        orderNotice = orderNotice
                    )
                )
            }
        }
    }

    /**
     * When opened from a notice, it fetches the URL with the first notice and returns without
     * emitting any retry state. The ?: Unit keeps the early return typed when there is no token.
     * Otherwise shouldRetryPayment true emits a message taken from the mapping label, or the
     * fallback string resource if the mapping is null. False or null emits RetryNotAvailable.
     */
    private suspend fun handleRetryPayment(
        orderDetails: OrderDetails,
        retryPaymentMapping: OrderPaymentMapping?
    ) {
        if (fromNotice) return orderDetails.tokenValue?.let { token ->
            fetchRetryPaymentUrl(token, orderDetails.orderNotice?.firstOrNull())
        } ?: Unit
        if (orderDetails.shouldRetryPayment == true) {
            val message = retryPaymentMapping?.let {
                RetryPaymentState.RetryPaymentWithMessage(message = it.labels.retryPayment)
            } ?: kotlin.run {
                RetryPaymentState.RetryPaymentWithRes(
                    messageId = R.string.info_something_went_wrong_retry_payment
                )
            }
            retryPaymentFlow.emit(message)
        } else retryPaymentFlow.emit(RetryPaymentState.RetryNotAvailable)
    }

    /**
     * Analytics and navigation to the cart happen only on success; failures are left to
     * handleCall.
     */
    fun repeatOrder(orderToken: String) = viewModelScope.launch {
        val resource = uiEvents.handleCall {
            orderRepository.repeatOrder(orderToken)
        }

        if (resource is Resource.Success) {
            analytics.logEvent(RepeatOrderEvent())
            navigatorMutable.postValue(NavOrderDetails.ToCartPage)
        }
    }

    /**
     * Does nothing when no order or token is loaded, and passes the first notice, if any, along
     * with the token.
     */
    fun retryPayment() {
        viewModelScope.launch {
            orderDetailsState.value?.tokenValue?.let { token ->
                val notice = orderDetailsState.value?.orderNotice?.firstOrNull()
                fetchRetryPaymentUrl(token, notice)
            }
        }
    }

    /**
     * For LOW_RATING_FORM, the rating is appended as text to feedbackUrl, so a URL ending "score="
     * with rating 2 becomes "score=2". A blank URL is reported as a LocalError through handleCall.
     * COMPLETED_MESSAGE shows thanks for 2000 ms, then hides the rating widget.
     */
    private suspend fun handleRateOrderStep(
        nextStep: RateOrderResponse.RateOrderStep,
        rating: Int
    ) {
        when (nextStep) {
            RateOrderResponse.RateOrderStep.LOW_RATING_FORM -> {
                val url = orderDetailsState.value?.feedbackUrl
                if (url.isNullOrBlank()) {
                    uiEvents.handleCall {
                        Resource.Error.LocalError<Unit>(R.string.info_something_went_wrong)
                    }
                } else {
                    val navUrl = url + rating
                    navigatorMutable.postValue(NavOrderDetails.ToSendFeedback(navUrl))
                }
            }
            RateOrderResponse.RateOrderStep.COMPLETED_MESSAGE -> {
                rateOrderMutable.postValue(RateOrderState.ThanksState)
                delay(2000L)
                rateOrderMutable.postValue(RateOrderState.NoRateOrder)
            }
            RateOrderResponse.RateOrderStep.TESTIMONIAL_FORM -> {
                rateOrderMutable.postValue(RateOrderState.SendFeedback)
            }
        }
    }

    // Returning from the external feedback form while the testimonial form is shown ends the rating flow.
    private fun observeFeedbackState() = viewModelScope.launch {
        val navigationValue = navigatorMutable.value
        // Both checks are needed: the last posted destination must be the feedback form and the
        // widget must still be in SendFeedback. After the reset the state is NoRateOrder, so later
        // resumes do not show the thanks again.
        if (
            navigationValue is NavOrderDetails.ToSendFeedback &&
            rateOrderMutable.value is RateOrderState.SendFeedback
        ) showThanksThenReset()
    }

    /**
     * Same sequence as the COMPLETED_MESSAGE step: it suspends for 2 seconds between the two
     * posts.
     */
    private suspend fun showThanksThenReset() {
        rateOrderMutable.postValue(RateOrderState.ThanksState)
        delay(2000L)
        rateOrderMutable.postValue(RateOrderState.NoRateOrder)
    }

    /**
     * Bounds are inclusive, so 19 characters emits the error and 20 emits nothing. Valid text
     * never emits a clearing value. With a default MutableSharedFlow, an emit with no active
     * collector is lost.
     */
    fun checkFeedbackLimits(text: String) = viewModelScope.launch {
        val length = text.length
        if (length < ORDER_FEEDBACK_MIN_LIMIT || length > ORDER_FEEDBACK_MAX_LIMIT) {
            errorMessageMutable.emit(R.string.order_feedback_limits_error)
        }
    }

    fun sendOrderFeedback(message: String) = viewModelScope.launch {
        val resource = uiEvents.handleCall {
            orderRepository.sendOrderFeedback(orderId, rating ?: 0, message)
        }
        if (resource is Resource.Success) resource.data?.let { handleRateOrderStep(it.nextStep, rating ?: 0) }
    }

    /**
     * Loading is not shown. Success posts UIEvent.Success before the next step is handled with the
     * stored rating.
     */
    fun closeSendFeedback() = viewModelScope.launch {
        val response = uiEvents.handleCall(showLoading = false) {
            SendFeedbackAction(this@OrderDetailsViewModel)()
        }
        if (response is Resource.Success) {
            uiEvents.postValue(UIEvent.Success)
            response.data?.let { handleRateOrderStep(it.nextStep, rating ?: 0) }
        }
    }

    /**
     * The rating is stored before the call so that later feedback calls send the same value, even
     * if this request fails.
     */
    fun sendRateOrder(rating: Int) = viewModelScope.launch {
        this@OrderDetailsViewModel.rating = rating
        val resource = uiEvents.handleCall(showLoading = true) {
            orderRepository.sendOrderFeedback(orderId, rating)
        }
        if (resource is Resource.Success) resource.data?.let { handleRateOrderStep(it.nextStep, rating) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs on Dispatchers.IO, and therefore uses postValue rather than setting the value
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            val disclaimer = textMappingRepository.getTestimonialDisclaimer()
            textRatingDisclaimerMutable.postValue(disclaimer)
        }
    }

    /**
     * Runs on every resume, so a screen view is logged each time and the feedback return check
     * repeats.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.OrderDetails)
        observeFeedbackState()
    }

    companion object {
        const val ORDER_FEEDBACK_MIN_LIMIT = 20
        const val ORDER_FEEDBACK_MAX_LIMIT = 500
    }
}

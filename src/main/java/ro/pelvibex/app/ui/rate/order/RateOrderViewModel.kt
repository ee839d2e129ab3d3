/*
 * Runs a rate-order dialog: it sends the user's rating for an order and lets the server's reply
 * pick the next step, which is a feedback form, a thank-you state, or a web feedback page. Dialog
 * state, error messages and navigation are exposed as flows, the disclaimer text as LiveData, and
 * requests go through uiEvents.handleCall, which turns Resource results into UI events. The rating
 * from sendRateOrder is stored so that later feedback and close calls can send it again.
 * stepNavigated stops closeRateOrder from navigating back when a next step has already navigated.
 */
package ro.pelvibex.app.ui.rate.order

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class RateOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsService: AnalyticsService,
    private val textMappingRepository: TextMappingRepository,
    private val orderRepository: OrderRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Supplies the order token for every request and the base feedback URL for the low-rating
     * step.
     */
    private val args: RateOrderDialogArgs = RateOrderDialogArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Stays null until sendRateOrder runs, so sendOrderFeedback reports an error and
     * submitFeedback sends 0 in that case.
     */
    private var rating: Int? = null
    /**
     * handleNextStep sets this when it emits navigation itself; closeRateOrder resets it at the
     * start and reads it at the end.
     */
    private var stepNavigated = false

    /**
     * Ui Events
     */
    val uiEvents = UILiveEvent()

    /**
     * Error Messages
     */
    private val _errorMessage = MutableSharedFlow<Int?>()
    /**
     * A SharedFlow with no replay, so an error emitted while nothing collects is lost rather than
     * shown later.
     */
    val errorMessage: Flow<Int?> = _errorMessage

    /**
     * Navigator
     */
    private val _navigator = MutableSharedFlow<NavRateOrder>()
    /**
     * Has no replay, so a navigation event emitted while no collector is active is dropped.
     */
    val navigator: Flow<NavRateOrder> = _navigator

    /**
     * State
     */
    private val _state = MutableStateFlow<RateOrderState>(RateOrderState.RateOrder)
    /**
     * Starts at the rating screen and moves only through handleNextStep.
     */
    val state: Flow<RateOrderState> get() = _state

    /**
     * Texts
     */
    private val _textRatingDisclaimer = MutableLiveData<String>()
    val textRatingDisclaimer: LiveData<String> = _textRatingDisclaimer

    /**
     * Requests
     */
    fun sendRateOrder(rating: Int) = viewModelScope.launch {
        // The rating is stored before the request runs, so it stays set even if sending fails.
        this@RateOrderViewModel.rating = rating
        val response = uiEvents.handleCall(showLoading = true) {
            orderRepository.sendOrderFeedback(
                orderToken = args.orderToken,
                orderRating = rating,
            )
        }
        if (response is Resource.Success) {
            response.data?.let { handleNextStep(it.nextStep, rating) }
        }
    }

    fun closeRateOrder() = viewModelScope.launch {
        stepNavigated = false
        // Closing while the feedback form is open submits the form without a testimonial, and does
        // not call closeOrderFeedback.
        if (_state.value == RateOrderState.SendFeedback) {
            submitFeedback()
        } else {
            val response = uiEvents.handleCall(showLoading = false) {
                orderRepository.closeOrderFeedback()
            }
            if (response is Resource.Success) {
                uiEvents.postValue(UIEvent.Success)
            }
        }
        // Navigation back happens whether or not the request succeeded, unless the next step
        // already navigated.
        if (!stepNavigated) _navigator.emit(NavRateOrder.ToPreviousScreen)
    }

    fun closeSendFeedback() = viewModelScope.launch { submitFeedback() }

    /**
     * Gives live feedback while typing: 0 to 19 characters emits nothing, 20 to 499 clears any
     * error, and 500 or more emits the max-limit message.
     */
    fun checkFeedbackLimits(text: String) = viewModelScope.launch {
        if (text.length < ORDER_FEEDBACK_MIN_LIMIT) {
            return@launch
        }
        if (text.length >= ORDER_FEEDBACK_MAX_LIMIT) {
            _errorMessage.emit(R.string.info_order_feedback_max_limit)
            return@launch
        }
        _errorMessage.emit(null)
    }

    fun sendOrderFeedback(message: String) = viewModelScope.launch {
        // Only the minimum length is checked at submit time; the maximum is checked while typing.
        if (message.length < ORDER_FEEDBACK_MIN_LIMIT) {
            _errorMessage.emit(R.string.info_order_feedback_min_limit)
            return@launch
        }

        val currentRating = rating ?: run {
            // Sends a generic error through handleCall so that it is shown like a failed request.
            uiEvents.handleCall { Resource.Error.somethingWentWrong<Unit>() }
            return@launch
        }

        val response = uiEvents.handleCall(showLoading = true) {
            orderRepository.sendOrderFeedback(
                orderToken = args.orderToken,
                orderRating = currentRating,
                testimonial = message,
                formSubmitted = true,
            )
        }
        if (response is Resource.Success) {
            response.data?.let { handleNextStep(it.nextStep, currentRating) }
        }
    }

    /**
     * Lifecycle events
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Set retrieved texts to live data holders
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly here does not
            // throw.
            _textRatingDisclaimer.value = fetchTestimonialDisclaimer()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.RateOrderPopUp)
    }

    /**
     * Helpers
     */
    private suspend fun fetchTestimonialDisclaimer() = textMappingRepository.getTestimonialDisclaimer()

    /**
     * The rating argument is appended to the feedback URL as text; for example, a base URL ending
     * in "rating=" and a rating of 2 give "...rating=2".
     */
    private suspend fun handleNextStep(nextStep: RateOrderResponse.RateOrderStep, rating: Int?) {
        when (nextStep) {
            RateOrderResponse.RateOrderStep.TESTIMONIAL_FORM -> {
                _state.emit(RateOrderState.SendFeedback)
            }

            RateOrderResponse.RateOrderStep.COMPLETED_MESSAGE -> {
                _state.emit(RateOrderState.ThanksState)
                // Shows the thank-you state for two seconds, then navigates back.
                delay(2_000L)
                stepNavigated = true
                _navigator.emit(NavRateOrder.ToPreviousScreen)
            }

            RateOrderResponse.RateOrderStep.LOW_RATING_FORM -> {
                stepNavigated = true
                _navigator.emit(NavRateOrder.ToFeedbackInWeb("${args.feedbackUrl}$rating"))
            }

            else -> return
        }
    }

    /**
     * Sends the form as submitted, with no testimonial, and uses rating 0 when no rating was sent
     * earlier.
     */
    private suspend fun submitFeedback() {
        val response = uiEvents.handleCall(showLoading = false) {
            orderRepository.sendOrderFeedback(
                orderToken = args.orderToken,
                orderRating = rating ?: 0,
                formSubmitted = true,
            )
        }
        if (response is Resource.Success) {
            uiEvents.postValue(UIEvent.Success)
            response.data?.let { handleNextStep(it.nextStep, rating) }
        }
    }

    companion object {
        /**
         * Both limits count characters of the feedback text.
         */
        const val ORDER_FEEDBACK_MIN_LIMIT = 20
        const val ORDER_FEEDBACK_MAX_LIMIT = 500
    }
}

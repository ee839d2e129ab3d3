/*
 * Drives the post-checkout confirmation screen: from the navigation arguments it decides whether
 * the order is completed or awaiting payment, loads the thank-you texts, polls for a retry-payment
 * offer, and later may steer the user to notification permission, rate-app or newsletter prompts.
 * As a lifecycle observer, its onCreate starts this work and its onResume logs a screen view.
 * Results leave through LiveData: the placed state, description, content and action pairs, and one
 * navigation event stream. Order-notice visibility is derived from the state and the notice, and
 * every coroutine runs in viewModelScope, so the work ends when the view model is cleared.
 */
package ro.pelvibex.app.ui.checkout.thanks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.pelvibex.app.data.interactors.NotificationPermissionsManager
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.combineWith
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ThankYouViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val orderRepository: OrderRepository,
    private val dataStoreManager: DataStoreManager,
    private val analyticsService: AnalyticsService,
    private val notificationPermissionsManager: NotificationPermissionsManager
) : ViewModel(), DefaultLifecycleObserver {

    private val fragmentArgs = ThankYouFragmentArgs.fromSavedStateHandle(savedStateHandle)

    // Retry delays: 0s, 2s, 5s, 10s, 15s, 30s, 1m, 2m, 3m, 4m, 5m, 6m, 7m, 8m, 9m, 10m
    private val retryDelaysSeconds = arrayOf(0, 2, 5, 10, 15, 30, 60, 120, 180, 240, 300, 360, 420, 480, 540, 600)

    private val navEvents = SingleLiveEvent<NavThankYou>()
    val navigator: LiveData<NavThankYou> get() = navEvents

    private val uiEvents = UILiveEvent()
    fun getUiEvents() = uiEvents

    private val placedStateMutable = MutableLiveData<ThankYouState>()
    val placedState: LiveData<ThankYouState> get() = placedStateMutable

    /**
     * Seeded from the navigation arguments and never changed in this class, so only the state can
     * toggle the notice's visibility.
     */
    private val orderNoticeMutable = MutableLiveData<OrderNotice?>(fragmentArgs.orderNotice)
    val orderNotice: LiveData<OrderNotice?> get() = orderNoticeMutable

    val isOrderNoticeVisible: LiveData<Boolean> = placedState.combineWith(orderNotice) { state, notice ->
        OrderNoticeVisibility.shouldShowOrderNotice(state = state, notice = notice)
    }

    private val orderId = fragmentArgs.orderId

    private val descriptionMutable = MutableLiveData<String>()
    val thankYouDescription: LiveData<String> get() = descriptionMutable

    private val contentMutable = MutableLiveData<Pair<String, String>>()
    val thankYouContent: LiveData<Pair<String, String>> get() = contentMutable

    private val actionMutable = MutableLiveData<Pair<String, String>>()
    val thankYouAction: LiveData<Pair<String, String>> get() = actionMutable

    // MARK: - Initialization

    fun initializeData(isCompleted: Boolean, orderId: String, checkForNewsletter: Boolean) {
        // Runs on IO, so every LiveData update below uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isCompleted) {
                placedStateMutable.postValue(ThankYouState.PendingPayment)
            } else {
                // Awaited before CompletedOrder is posted, so the thank-you texts are queued ahead
                // of the state change.
                loadOrderThankYou()
                placedStateMutable.postValue(ThankYouState.CompletedOrder)
            }

            // The retry loop and the newsletter branch read the navigation arguments directly, not
            // the function parameters.
            if (!fragmentArgs.isCompleted) {
                scheduleRetryPayment(index = 0)
            }

            if (fragmentArgs.checkForNewsletter) {
                if (notificationPermissionsManager.isNotificationPermissionAllowed()) {
                    runPostOrderChecks()
                } else {
                    // Without notification permission, the permission dialog is requested after
                    // two seconds, and none of the post-order checks run.
                    delay(2000)
                    navEvents.postValue(NavThankYou.ToNotificationPermissionsDialog)
                }
            }
        }
    }

    private suspend fun runPostOrderChecks() {
        val account = accountRepository.getAccountDetails()
        // A missing account counts as unable to be offered the newsletter, which sends control to
        // the rate-app-only branch.
        val canOfferNewsletter = account != null && !account.subscribedToNewsletter

        delay(2000)

        val shouldRateApp = dataStoreManager.getShouldDisplayRateApp()

        // For accounts that can be offered the newsletter, the rate-app prompt takes precedence
        // and wasRatedApp is not consulted; the newsletter is shown only when rating is not due
        // and the cooldown has passed.
        if (canOfferNewsletter) {
            if (shouldRateApp) {
                navEvents.postValue(NavThankYou.ToRateApp)
            } else if (isNewsletterDue()) {
                navEvents.postValue(NavThankYou.ToNewsletter)
            }
        } else {
            val alreadyRated = dataStoreManager.wasRatedApp()
            if (shouldRateApp && !alreadyRated) {
                navEvents.postValue(NavThankYou.ToRateApp)
            }
        }
    }

    // MARK: - Retry Payment

    private fun scheduleRetryPayment(index: Int) {
        // Each attempt is a fresh coroutine that waits retryDelaysSeconds[index] and then checks
        // once; the delays are gaps between checks, so index 0 checks at once and all sixteen
        // checks span 3362 seconds, about 56 minutes.
        viewModelScope.launch {
            // Past the last index, getOrNull returns null and polling stops without any state
            // change.
            val delaySecs = retryDelaysSeconds.getOrNull(index) ?: return@launch
            delay(delaySecs * 1000L)

            val resource = orderRepository.checkShouldRetryPayment(orderId)
            // An error, a loading result or a false answer all count as "not yet" and lead to the
            // next attempt.
            val shouldRetry = resource is Resource.Success && resource.data == true

            if (shouldRetry) {
                // The first positive answer ends the loop, because nothing is scheduled after it.
                placedStateMutable.postValue(ThankYouState.RetryPayment)
            } else {
                scheduleRetryPayment(index + 1)
            }
        }
    }

    // MARK: - Data Loading

    private suspend fun loadOrderThankYou() {
        withContext(Dispatchers.IO) {
            // With no mapping, none of the three text LiveData receive a value.
            val model = textMappingRepository.getOrderThankYou() ?: return@withContext
            model.descriptionHTML?.let { descriptionMutable.postValue(it) }
            val contentUrl = model.contentUrl
            val contentType = model.contentType
            // Each pair is posted only when both of its halves are present, so the observers never
            // see a partial pair.
            if (contentUrl != null && contentType != null) {
                contentMutable.postValue(Pair(contentUrl, contentType))
            }
            val actionUrl = model.actionUrl
            val actionText = model.actionText
            if (actionUrl != null && actionText != null) {
                actionMutable.postValue(Pair(actionUrl, actionText))
            }
        }
    }

    private suspend fun isNewsletterDue(): Boolean {
        val info = textMappingRepository.getNewsletterInfo() ?: return false
        val lastDisplay = dataStoreManager.getLastDisplayOfNewsletterDialog()
        val currentTimestamp = Calendar.getInstance().timeInMillis
        // For example, with a 24-hour setting and the last display at time T, the dialog becomes
        // due once the current time is past T + 86,400,000 ms; it returns false when no newsletter
        // info exists.
        return lastDisplay + TimeUnit.HOURS.toMillis(info.numHoursAfterSubscribeDialogIsShownOnDismiss.toLong()) < currentTimestamp
    }

    // MARK: - Public API

    fun navigateToCart() {
        navEvents.postValue(NavThankYou.ToCart)
    }

    /**
     * Returns the Job so callers can await or cancel it; when the request fails or returns no
     * data, no navigation is posted.
     */
    fun navigateToEmagPay(): Job {
        return viewModelScope.launch {
            val resource = orderRepository.getRetryPaymentUrl(orderId)
            if (resource is Resource.Success && resource.data != null) {
                navEvents.postValue(
                    NavThankYou.ToEmagPay(
                        orderId = orderId,
                        paymentUrl = resource.data.retryPaymentUrl,
                        authToken = resource.data.authToken
                    )
                )
            }
        }
    }

    fun navigateToOrderDetails() {
        navEvents.postValue(NavThankYou.ToOrderDetails(orderId = orderId))
    }

    // MARK: - Lifecycle

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Passes the navigation arguments through, so the initial load runs each time this
        // callback fires.
        initializeData(
            isCompleted = fragmentArgs.isCompleted,
            orderId = fragmentArgs.orderId,
            checkForNewsletter = fragmentArgs.checkForNewsletter
        )

        // Fire-and-forget: the result is not read here.
        viewModelScope.launch(Dispatchers.IO) {
            textMappingRepository.fetchAnnouncement()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logged on every resume, not only the first.
        analyticsService.logEvent(ScreenViewEvent.CheckoutSuccess)
    }

    private object OrderNoticeVisibility {
        fun shouldShowOrderNotice(state: ThankYouState?, notice: OrderNotice?): Boolean {
            // A null notice is always hidden; otherwise only RetryPayment hides it, so a state
            // that has not been posted yet (null) still shows the notice.
            if (notice == null) return false

            return when (state) {
                ThankYouState.RetryPayment -> false
                else -> true
            }
        }
    }
}

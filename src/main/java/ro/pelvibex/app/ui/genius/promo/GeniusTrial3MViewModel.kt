/*
 * Drives the Genius three-month trial promo screen. It logs a screen view and waits for account
 * details, and once an account arrives it turns the remotely configured promo content into a
 * GeniusEligible state holding four feature rows and a link. User actions produce analytics events
 * and one-shot navigation: either a dismiss, or a fast-checkout URL built from that state's link.
 * Error messages are held in a separate snackbar flow until the UI clears them.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class GeniusTrial3MViewModel @Inject constructor(
    saveState: SavedStateHandle,
    accountRepository: AccountRepository,
    orderRepository: OrderRepository,
    private val remoteConfiguration: RemoteConfiguration,
    private val benefitsRepository: BenefitsRepository,
    private val dataStoreManager: DataStoreManager,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Supplies pageType, which is attached to both the close and the activate analytics events.
     */
    private val args = GeniusTrial3MFragmentArgs.fromSavedStateHandle(saveState)

    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()
    private val accountFlow = accountRepository.loadAccountDetails()

    /**
     * Stays Loading until an account and the remote content are both available; startGenius3M
     * reads this backing flow directly rather than state.
     */
    private val mutableState = MutableStateFlow<GeniusPromoState>(GeniusPromoState.Loading)
    val state = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        GeniusPromoState.Loading
    )

    /**
     * Holds the last message until clearError resets it to null; because this is a StateFlow,
     * posting the same text again without clearing it first would not notify collectors.
     */
    private val mutableSnackbarErrorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val snackbarErrorMessage = mutableSnackbarErrorMessage.asStateFlow()

    /**
     * Has no replay, so a destination emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val mutableNavigation = MutableSharedFlow<NavGeniusTrial3M>()
    val navigation: SharedFlow<NavGeniusTrial3M> = mutableNavigation

    val uiEvents = UILiveEvent()

    init {
        analyticsService.logEvent(ScreenViewEvent.Genius3MTrial)

        viewModelScope.launch {
            accountFlow.collectLatest { account ->
                account?.let { onAccountLoaded(it) }
            }
        }

        // Runs in its own coroutine because the collectLatest above stays suspended for as long as
        // the account flow is active.
        viewModelScope.launch {
            dataStoreManager.markDisplayOfGenius3M()
        }
    }

    // The API host is replaced by the public web host when building page links.
    private fun toAbsoluteUrl(url: String): String {
        val clean = url.removePrefix("/")
        val base = if (dataStoreManager.baseUrl == "https://mapi.shop.example/") {
            "https://www.shop.example/"
        } else dataStoreManager.baseUrl
        return "${base.removeSuffix("/")}/$clean"
    }

    private fun emitNavigation(destination: NavGeniusTrial3M) {
        viewModelScope.launch {
            mutableNavigation.emit(destination)
        }
    }

    private fun showSnackbarError(message: String) {
        mutableSnackbarErrorMessage.value = message
    }

    private fun onAccountLoaded(account: Account) {
        // The account's fields are not read; null remote content leaves the state at Loading, and
        // each newly emitted account rebuilds the state.
        remoteConfiguration.getGenius3MContent()?.let { content ->
            val promos = buildFeaturePromos(content.popup)
            mutableState.update { GeniusPromoState.GeniusEligible(promos, content.url) }
        }
    }

    fun clearError() {
        mutableSnackbarErrorMessage.value = null
    }

    fun onDismiss() {
        analyticsService.logEvent(EventGenius3MTrial.EventGenius3MTrialCloseModal(pageType = args.pageType))
        emitNavigation(NavGeniusTrial3M.ToDismiss)
    }

    fun onViolationError(errorMessage: String) {
        viewModelScope.launch {
            showSnackbarError(errorMessage)
        }
    }

    /**
     * When no current order is stored, the benefits refresh is skipped but the screen is still
     * dismissed.
     */
    fun refreshBenefits() {
        viewModelScope.launch(Dispatchers.IO) {
            currentOrderFlow
                .firstOrNull()
                ?.also { benefitsRepository.refreshBenefits(it.tokenValue) }
            emitNavigation(NavGeniusTrial3M.ToDismiss)
        }
    }

    fun startGenius3M() {
        viewModelScope.launch(dispatcher.io) {
            analyticsService.logEvent(EventGenius3MTrial.EventGenius3MTrialActivate(pageType = args.pageType))

            // If the promo is still Loading, the activate event is logged but no navigation
            // happens.
            val eligible = mutableState.value as? GeniusPromoState.GeniusEligible
            if (eligible != null) {
                val fastCheckoutUrl = toAbsoluteUrl(eligible.url)
                emitNavigation(NavGeniusTrial3M.ToFastCheckout(fastCheckoutUrl))
            }
        }
    }
}

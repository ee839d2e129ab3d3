/*
 * Backs the account details screen by turning one stored-account stream into the shown account, a
 * phone state and a Genius 3M banner state. It also holds a Genius trial offer, worked out once at
 * construction, and one-off navigation events. User actions start coroutines that call the
 * repositories, wrap network calls in uiEvents.handleCall, and on success emit a navigation target
 * through a shared flow. The trial offer is cleared once a trial has started.
 */
package ro.pelvibex.app.ui.account.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.account.PhoneState
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.data.services.analytics.model.phone.PhoneValidationEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.account.NavAccountDetails
import ro.pelvibex.app.ui.checkout.timeslot.GeniusTrialUI
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase

@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val genius3MBannerUseCase: Genius3MBannerUseCase,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * The single upstream for account, phoneState and geniusPromoState; it may emit null, which
     * filterNotNull drops for account and the mappers below handle.
     */
    private val accountDetailsStream = accountRepository.loadAccountDetails()
    val account = accountDetailsStream.filterNotNull()
    private val _geniusTrial = MutableStateFlow<GeniusTrialUI?>(null)
    /**
     * Exposed as LiveData collected in viewModelScope's context, so observers get the latest offer
     * or null.
     */
    val geniusTrial = _geniusTrial.asLiveData(viewModelScope.coroutineContext)
    /**
     * No replay: an event emitted while nothing collects is not kept for a later collector.
     */
    private val _navigation = MutableSharedFlow<NavAccountDetails>()
    val navigationEvents: SharedFlow<NavAccountDetails> = _navigation
    val uiEvents = UILiveEvent()

    init {
        viewModelScope.launch {
            refreshGeniusTrial()
        }
    }

    /**
     * Three checks in order (trial texts exist, account eligible, feature flag on), and any
     * failing check clears the offer; for example, texts present and eligible but flags null gives
     * null.
     */
    private suspend fun refreshGeniusTrial() {
        val info = getGeniusTrialInfo()
        if (info == null) {
            _geniusTrial.value = null
            return
        }

        val isGeniusEligible = accountRepository.isGeniusEligible()
        if (!isGeniusEligible) {
            _geniusTrial.value = null
            return
        }

        val featureFlags = textMappingRepository.getFeatureFlags()
        // A null flag set or a null or false geniusTrial flag both count as off.
        if (featureFlags?.geniusTrial == true) {
            _geniusTrial.value = info
        } else {
            _geniusTrial.value = null
        }
    }

    /**
     * Copies only the account section of the trial texts into the UI model; null when the
     * repository has no trial info.
     */
    private suspend fun getGeniusTrialInfo(): GeniusTrialUI? = textMappingRepository.getGeniusTrialInfo()?.let { item ->
        GeniusTrialUI(
            title = item.account.title,
            description = item.account.startText,
            bulletItems = item.account.listItems,
            disclaimer = item.account.disclaimer,
            seeMore = item.account.endTextMobile,
            cta = item.account.activateButtonText
        )
    }

    fun onSeeMore() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the texts again at tap time, falling back to an empty string when the info or
            // field is missing.
            val endTextCTA = textMappingRepository.getGeniusTrialInfo()?.account?.endTextCTA ?: ""
            navigateTo(NavAccountDetails.ToSeeMore(endTextCTA))
        }
    }

    fun onStartGeniusTrial() {
        viewModelScope.launch(Dispatchers.IO) {
            uiEvents.handleCall {
                accountRepository.startGeniusTrial()
            }.also {
                if (it is Resource.Success) {
                    // After a successful start, account details are fetched again with a null
                    // argument and the offer is hidden; on failure the offer stays.
                    fetchAndSaveAccountDetailsUseCase(null)
                    _geniusTrial.value = null
                }
            }
        }
    }

    fun tryDeleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches fresh details before deciding; only an explicit false leads to confirmation,
            // so both true and null show the in-progress screen.
            uiEvents.handleCall { accountRepository.fetchAndSaveAccountDetails() }.also {
                if (it is Resource.Success) {
                    if (it.data.anonymizationProcessStarted == false) {
                        navigateTo(NavAccountDetails.ToConfirmDeleteAccount)
                    } else {
                        navigateTo(NavAccountDetails.ShowDeleteAccountInProgress)
                    }
                }
            }
        }
    }

    /**
     * Cold flow: each collector runs the mapping again, unlike geniusPromoState, which is shared.
     */
    val phoneState = accountDetailsStream.map {
        getPhoneState(it)
    }

    val geniusPromoState = accountDetailsStream
        .map { account ->
            val isEligible = account?.isGeniusEligible3M10 == true
            genius3MBannerUseCase(isGenius3MEligible = isEligible)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            Genius3MBannerState.NonEligible
        )

    /**
     * A blank number such as "  " gives NotSet; a set number with shouldVerifyPhoneNumber true
     * gives NotValidated, and with false or null gives Validated.
     */
    private fun getPhoneState(account: Account?): PhoneState =
        if (account != null && !account.phoneNumber.isNullOrBlank()) {
            if (account.shouldVerifyPhoneNumber == true) {
                PhoneState.NotValidated(account.phoneNumber!!)
            } else {
                PhoneState.Validated(account.phoneNumber!!)
            }
        } else {
            PhoneState.NotSet
        }

    private fun navigateTo(navigation: NavAccountDetails) {
        // Runs in its own viewModelScope coroutine, so callers working on Dispatchers.IO do not
        // wait on the emit.
        viewModelScope.launch {
            _navigation.emit(navigation)
        }
    }

    fun onGenius3MSelected() {
        // Logs the event before queuing the navigation.
        analyticsService.logEvent(
            EventGenius3MTrial.EventGenius3MTrialNoticeSelected(
                pageType = PageType.ACCOUNT_DETAILS.displayName
            )
        )

        navigateTo(NavAccountDetails.ToGeniusTrial3M)
    }

    fun onPhoneSelected(state: PhoneState) {
        viewModelScope.launch {
            analyticsService.logEvent(
                PhoneValidationEvent.SelectNotice(pageType = PageType.ACCOUNT_DETAILS.displayName)
            )

            // Both NotValidated and NotSet go to validation; only a validated number goes to
            // change.
            if (state is PhoneState.Validated) {
                navigateTo(NavAccountDetails.ToPhoneChange)
            } else {
                navigateTo(NavAccountDetails.ToPhoneValidation)
            }
        }
    }
}

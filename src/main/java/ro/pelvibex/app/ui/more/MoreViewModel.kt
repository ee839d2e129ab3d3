/*
 * Backs the More screen by turning the stored account stream into LiveData flags for which menu
 * items, labels and toggles to show, and by turning user actions into navigation targets,
 * analytics events and account calls. Most display state derives from the single accountFlow, and
 * for a null account most derived items fall back to false or null values. Navigation leaves
 * through navigator as NavMore values, and subscription results leave through
 * showToastForSubscribe. As a DefaultLifecycleObserver it must be added to a lifecycle for
 * onResume to refresh the account and log the screen view; navigateToLogin fetches login scopes,
 * and onLoginSuccess handles an auth token.
 */
package ro.pelvibex.app.ui.more

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.LogoutInteractor
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.AbandonedCartSubscribeEvent
import ro.pelvibex.app.data.services.analytics.model.AccountTypeEvent
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.services.analytics.model.NewsletterSubscribeEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.VouchersViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.AccountTokenUseCase
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val logoutInteractor: LogoutInteractor,
    private val textMappingRepository: TextMappingRepository,
    private val analyticsService: AnalyticsService,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val accountTokenUseCase: AccountTokenUseCase,
    private val cookiesInteractor: CookiesInteractor,
    private val remoteConfig: RemoteConfiguration,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    configRepository: ConfigRepository,
) : ViewModel(), DefaultLifecycleObserver {

    // State to control the visibility of the Cookie Policy Modal
    private val _showCookiePolicyModal = MutableStateFlow(false)
    val showCookiePolicyModal: StateFlow<Boolean> = _showCookiePolicyModal


    private val accountFlow = accountRepository.loadAccountDetails()
    /**
     * Collection starts when the LiveData gains an active observer; passing viewModelScope's
     * context ties that collection to this view model's scope.
     */
    val account = accountFlow.asLiveData(viewModelScope.coroutineContext)

    val uiEvents = UILiveEvent()

    val staticContent = configRepository.getStaticContent().asLiveData()

    /**
     * Emits a Pair of (meal vouchers enabled, show new label); a null account gives false to false
     * without reading feature flags, and missing flags count as false.
     */
    val showMealVouchers = accountFlow.map {
        if (it == null) {
            false to false
        } else {
            val featureFlags = textMappingRepository.getFeatureFlags()
            (featureFlags?.mealVouchers == true) to (featureFlags?.mealVouchersShowNewLabel == true)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val showBenefits = accountFlow.map {
        if (it == null) {
            false
        } else {
            val featureFlags = textMappingRepository.getFeatureFlags()
            featureFlags?.showCustomerBenefits == true
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits null to hide the loyalty item, otherwise balance to showNewLabel. For example, an
     * account with loyalty conditions, loyaltyEnabled true and no loyalty balance yields 0 paired
     * with the label flag.
     */
    val showFreshClub = accountFlow.map {
        val hasLoyaltyConditions = it?.hasLoyaltyUserConditions == true
        // The feature flags are read even when the account has no loyalty conditions
        val enabled = textMappingRepository.getFeatureFlags()?.loyaltyEnabled == true
        if (hasLoyaltyConditions && enabled) {
            val loyaltyBalance = it?.loyalty?.balance ?: 0
            // The feature flags are fetched a second time here rather than reusing the earlier
            // read.
            val showNewLabel = textMappingRepository.getFeatureFlags()?.loyaltyShowNewLabel == true
            loyaltyBalance to showNewLabel
        } else {
            null
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * A null account yields the hidden state without fetching newsletter texts; otherwise title
     * and disclaimer can still be null when the subscribe info is missing.
     */
    val updateNewsletter = accountFlow.map {
        if (it == null) {
            ShowNewsletterUI(false, false)
        } else {
            val subscribeInfo = textMappingRepository.getNewsletterSubscribeInfo()
            ShowNewsletterUI(true, it.subscribedToNewsletter, subscribeInfo?.title, subscribeInfo?.disclaimer)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val updateAbandonedCart = accountFlow.map {
        if (it == null) {
            ShowAbandonedCartUI(false, false)
        } else {
            // A null subscribedToAbandonedCart on the account is shown as not subscribed.
            ShowAbandonedCartUI(true, it.subscribedToAbandonedCart ?: false)
        }
    }.asLiveData(viewModelScope.coroutineContext)


    private val _navigator = SingleLiveEvent<NavMore?>()
    val navigator = _navigator as LiveData<NavMore?>

    /**
     * The first element tells which toggle produced the result, true for newsletter and false for
     * abandoned cart; the second is the subscription state returned in the call's result.
     */
    private val _showToastForSubscribe = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val showToastForSubscribe = _showToastForSubscribe as LiveData<Pair<Boolean, Boolean>>

    /**
     * Consolidated state for Genius visibility.
     */
    private val geniusOptionState = MutableStateFlow(getGeniusVisibility())

    /**
     * This is a plain Flow, not LiveData. Visibility comes from remote config read at
     * construction, while Genius 3M eligibility follows the account and is false when the account
     * is null.
     */
    val geniusOptionVisibility = combine(
        geniusOptionState,
        accountFlow
    ) { geniusVisibility, accountDetails ->
        GeniusOptionState(
            visibility = geniusVisibility,
            isGenius3MEligible = accountDetails?.isGeniusEligible3M10 == true
        )
    }

    /**
     * Checks if the account should verify their phone number and navigates accordingly.
     */
    private suspend fun checkPhoneVerification() {
        val accountDetails = accountRepository.getAccountDetails()
        if (accountDetails?.shouldVerifyPhoneNumber == true) {
            _navigator.postValue(NavMore.ToPhoneVerification)
        }
    }

    /**
     * Processes the authentication token to perform login.
     */
    private suspend fun processLoginToken(authToken: String) {
        // Account details are refreshed only after the token call succeeds; any other Resource
        // result ends login processing here.
        val tokenResource = uiEvents.handleCall { accountTokenUseCase(authToken) }
        if (tokenResource is Resource.Success) {
            refreshAccountDetails()
        }
    }

    /**
     * Fetches and saves the account details and logs a login event on success.
     */
    private suspend fun refreshAccountDetails() {
        val accountDetailsResource = uiEvents.handleCall { fetchAndSaveAccountDetailsUseCase(null) }
        if (accountDetailsResource is Resource.Success) {
            analyticsService.logEvent(LoginEvent())
        }
    }

    /**
     * Determines Genius visibility based on remote configuration.
     */
    private fun getGeniusVisibility(): Int {
        // Maps the boolean flag to View visibility constants, so collectors get VISIBLE or GONE
        // rather than a Boolean.
        return if (remoteConfig.isGeniusInMoreVisible) View.VISIBLE else View.GONE
    }

    /**
     * Maps a destination key to a navigation target. tabIndex is used only for "freshclub" and
     * code only for "voucherDetails", and a null or unknown key posts nothing.
     */
    fun checkNextDestination(nextDestination: String?, code: String? = null, tabIndex: Int = 0) {
        viewModelScope.launch {
            // "vouchers" and "promotions" open the same vouchers target, at index 0 and 1
            // respectively.
            when (nextDestination) {
                "vouchers" -> _navigator.postValue(NavMore.ToVouchers(0))
                "freshclub" -> _navigator.postValue(NavMore.ToFreshClub(tabIndex))
                "benefitsDetails" -> _navigator.postValue(NavMore.ToBenefitsDetails)
                "promotions" -> _navigator.postValue(NavMore.ToVouchers(1))
                "voucherDetails" -> {
                    // A null code posts null to navigator instead of a ToVoucherDetails value.
                    _navigator.postValue(code?.let { NavMore.ToVoucherDetails(it) })
                }
            }
            // This runs inside the coroutine on viewModelScope's main dispatcher, which the
            // setValue in navigateToCookiesPolicy requires.
            if (nextDestination == "cookies_policy") {
                navigateToCookiesPolicy()
            }
        }
    }

    /**
     * Posts Loading, suspends until onLogout returns, logs AccountTypeEvent(null), then posts
     * Success; no result from onLogout is checked.
     */
    fun logOut() = viewModelScope.launch {
        uiEvents.postValue(UIEvent.Loading)
        logoutInteractor.onLogout()
        analyticsService.logEvent(AccountTypeEvent(null))
        uiEvents.postValue(UIEvent.Success)
    }

    fun logViewVouchersEvent() {
        analyticsService.logEvent(
            VouchersViewEvent("view_vouchers", PageType.MORE.displayName)
        )
    }

    // Function to trigger the display of the Cookie Policy Modal
    fun navigateToCookieConsentModal() {
        _navigator.postValue(NavMore.ToCookiePolicyModal)
    }

    fun navigateToCookiesPolicy() {
        // Uses setValue rather than postValue, so it must be called on the main thread, as the
        // coroutine in checkNextDestination is.
        _navigator.setValue(NavMore.ToCookiesPolicy)
    }

    fun navigateToGenius() {
        _navigator.setValue(NavMore.ToGenius("mobile-preview/genius"))
    }

    /**
     * Navigates only once the login scopes fetch succeeds, and passes the scopes from its data to
     * the login target.
     */
    fun navigateToLogin() = viewModelScope.launch {
        val scopesResource = uiEvents.handleCall { accountRepository.fetchLoginScopes() }
        if (scopesResource is Resource.Success) {
            _navigator.postValue(NavMore.ToLogin(scopesResource.data))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    fun onLoginSuccess(authToken: String) {
        // Runs on the IO dispatcher, so navigation from checkPhoneVerification uses postValue. The
        // steps run in sequence, so the phone check reads account details only after the token and
        // refresh calls have finished.
        viewModelScope.launch(dispatcherProvider.io) {
            processLoginToken(authToken)
            checkPhoneVerification()

           // Called after login for its effect; the returned value is not used here.
           cookiesInteractor.getCookiesData()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fetches only when a token exists but no details are stored, so repeated resumes while
        // logged in do not refetch.
        refreshAccountIfLoggedIn()
        analyticsService.logEvent(ScreenViewEvent.More)

    }



    /**
     * Fetches the account details if the user is logged in but none are stored.
     */
    private fun refreshAccountIfLoggedIn() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = accountRepository.getToken()
            if (token == null) return@launch

            val accountDetails = accountRepository.getAccountDetails()
            if (accountDetails == null) {
                refreshAccountDetails()
            }
        }
    }

    /**
     * Subscribes or unsubscribes the user to/from the abandoned cart notifications.
     *
     * @param status `true` to subscribe, `false` to unsubscribe.
     */
    fun subscribeToAbandonedCart(status: Boolean) {
        viewModelScope.launch(dispatcherProvider.io) {
            val result = uiEvents.handleCall { accountRepository.subscribeToAbandonedCart(status) }
            if (result is Resource.Success) {
                analyticsService.logEvent(AbandonedCartSubscribeEvent(status))
                // For example, unsubscribing with a successful result whose
                // subscribedToAbandonedCart is null posts false to false.
                _showToastForSubscribe.postValue(false to (result.data.subscribedToAbandonedCart ?: false))
            }
        }
    }

    /**
     * Subscribes or unsubscribes the user to/from newsletter updates.
     *
     * @param status `true` to subscribe, `false` to unsubscribe.
     */
    fun subscribeToNewsletter(status: Boolean) {
        viewModelScope.launch {
            val result = uiEvents.handleCall { accountRepository.subscribeToNewsletter(status) }
            if (result is Resource.Success) {
                // Unlike the abandoned cart toggle, analytics is logged only when subscribing, not
                // when unsubscribing.
                if (status) analyticsService.logEvent(NewsletterSubscribeEvent("Mai multe"))
                _showToastForSubscribe.postValue(true to result.data.subscribedToNewsletter)
            }
        }
    }
}

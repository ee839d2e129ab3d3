/*
 * Drives the main screen: it exposes the cart item count, one-shot NavMain navigation events, the
 * tab title and the UI mode to the host, and as a lifecycle observer it starts UI-mode
 * observation, the tab-title fetch and the AppsFlyer deeplink subscription in onCreate and checks
 * for an app update in onResume. Each navigation destination change runs four prompt checks in
 * order (newsletter, notification permissions, Genius 3M, benefits modal), and each check keeps
 * its own in-memory step counter. Going to background switches which launcher activity alias is
 * enabled, based on account status, and refetches remote configuration. SSE events refresh
 * benefits, account and order.
 */
package ro.pelvibex.app

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.appsflyer.deeplink.DeepLinkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.interactors.NotificationPermissionsManager
import ro.pelvibex.app.data.models.local.NewsletterInfo
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.CampaignDetailsEvent
import ro.pelvibex.app.data.services.analytics.model.InAppMessagingEligibleEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent
import ro.pelvibex.app.data.services.analytics.model.cart.ViewCartEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.appsflyer.AppsFlyerManager
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.sse.SSEManager
import ro.pelvibex.app.ui.more.uimode.UIMode
import ro.pelvibex.app.ui.more.uimode.UIModeState
import ro.pelvibex.app.ui.more.uimode.asUIMode
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val configRepository: ConfigRepository,
    private val textMappingRepository: TextMappingRepository,
    private val benefitsRepository: BenefitsRepository,
    private val sseManager: SSEManager,
    private val dataStoreManager: DataStoreManager,
    private val packageManager: PackageManager,
    private val notificationPermissionsManager: NotificationPermissionsManager,
    private val remoteConfiguration: RemoteConfiguration,
    private val analyticsService: AnalyticsService,
    private val appsFlyerManager: AppsFlyerManager,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * onEach runs once per emission for each collector, so cartItemsCount and the firstOrNull call
     * in listenForGeniusEvents can each log a ViewCartEvent.
     */
    val _currentOrder = orderRepository
        .loadCurrentOrderFromLocal()
        .onEach { logCartViewed(it) }

    /**
     * A null order or null item list counts as 0. asLiveData collects the flow only while the
     * LiveData has active observers.
     */
    val cartItemsCount =
        _currentOrder.map {
            it?.items?.size ?: 0
        }.asLiveData(viewModelScope.coroutineContext)

    /**
     * The checks below read a single snapshot of this flow with first(), not a live subscription.
     */
    private val _accountDetails = accountRepository.loadAccountDetails()

    /**
     * Events are posted with postValue because most of them come from background dispatchers.
     */
    private val _navigator = SingleLiveEvent<NavMain>()
    val navigator: LiveData<NavMain> = _navigator
    /**
     * Stays empty until onCreate emits the title fetched from remote configuration.
     */
    private val _pelvibexTabTitle: MutableStateFlow<String> = MutableStateFlow("")
    val pelvibexTitle: Flow<String> = _pelvibexTabTitle

    /**
     * Starts at SYSTEM until the data store emits a stored mode through observeUIMode.
     */
    private val darkModeMutableState = MutableStateFlow(UIModeState(UIMode.SYSTEM))
    val darkModeState: Flow<UIModeState> = darkModeMutableState

    /**
     * Holds the delayed benefits-modal post. A new job starts only when there is none or the
     * previous one has finished, so repeated navigation within the one-second delay cannot queue a
     * second modal.
     */
    private var geniusRefreshJob: Job? = null

    /**
     * These counters live only in this view model instance and start from zero again when it is
     * recreated. They grow only on destinations that isDestinationEligible accepts.
     */
    private var newsletterStepCount: Int = 0
    private var notificationStepCount: Int = 0
    private var genius3MStepCount: Int = 0
    private var benefitsStepCount: Int = 0

    /**
     * Runs on every onResume. The text mapping fetch is called before the update check, and only a
     * successful response with updateAvailable posts ToUpdateApp.
     */
    private fun checkAppUpdate(): Job {
        return viewModelScope.launch(dispatcherProvider.io) {
            textMappingRepository.fetchTextMapping()

            val appUpdateResponse = configRepository.checkUpdateApp()
            if (appUpdateResponse is Resource.Success && appUpdateResponse.data.updateAvailable) {
                _navigator.postValue(NavMain.ToUpdateApp)
            }
        }
    }

    /**
     * While this is still 0, shouldTriggerRefresh returns true, because the elapsed time is the
     * whole epoch time.
     */
    var pauseTimestamp: Long = 0

    /**
     * The threshold is 60 * 10 * 1000 = 600,000 ms, which is ten minutes. For example, a resume
     * nine minutes after startRefreshCount gives 540,000 ms, which is below the threshold, so the
     * result is false.
     */
    fun shouldTriggerRefresh(): Boolean {
        val timeSinceLastPause = System.currentTimeMillis() - pauseTimestamp
        return timeSinceLastPause >= 60 * 10 * 1000
    }

    fun startRefreshCount() {
        pauseTimestamp = System.currentTimeMillis()
    }

    /**
     * Returns early on a missing account or a null or false shouldShowBenefitsModal. A step counts
     * on an eligible destination when the user is not 3M-eligible, or when a 3M display has
     * already been stored. The modal is posted only when the counter equals exactly 3, so the
     * fourth and later eligible steps post nothing.
     */
    private suspend fun checkBenefitsModal(destination: NavDestination) {
        val account = _accountDetails.first() ?: return

        val shouldShowBenefitsModal = account.shouldShowBenefitsModal
            ?: return

        if (!shouldShowBenefitsModal) {
            return
        }

        val appliedForGenius = account.isGeniusEligible3M10 ?: false

        val shouldIncreaseCounter = when {
            !isDestinationEligible(destination) -> false
            !appliedForGenius -> true
            else -> hasGenius3MBeenDisplayed()
        }

        if (shouldIncreaseCounter) {
            benefitsStepCount++
        }

        if (benefitsStepCount != 3) {
            return
        }

        // Both branches launch the same delayed post. The else branch skips it while a previous
        // job is still active.
        geniusRefreshJob.let {
            if (it == null) {
                geniusRefreshJob = viewModelScope.launch {
                    delay(1000)
                    _navigator.postValue(NavMain.ToBenefitsModal)
                }
            } else {
                if (it.isActive.not()) {
                    geniusRefreshJob = viewModelScope.launch {
                        delay(1000)
                        _navigator.postValue(NavMain.ToBenefitsModal)
                    }
                }
            }
        }
    }

    /**
     * A null eligibility flag returns before any text lookup. The counter grows only when the user
     * is eligible, the dismiss cooldown has passed and the destination counts.
     */
    private suspend fun checkGenius3M(destination: NavDestination) {
        val isEligible = _accountDetails.first()?.isGeniusEligible3M10 ?: return
        val genius3MText = textMappingRepository.getGeniusTrial3M()
        val shouldShowGenius3M = shouldShowGenius3M(genius3MText)
        if (isEligible.not() || shouldShowGenius3M.not() || isDestinationEligible(destination).not()) {
            return
        }

        genius3MStepCount += 1

       // Equality, not greater-or-equal: with numStepsAfterGeniusIsShown = 4, only the fourth
       // counted step posts, and a null text never matches.
       if (genius3MText?.numStepsAfterGeniusIsShown != genius3MStepCount) {
            return
        }

        // The suspend delay also holds back the later checks in onDestinationChanged, because they
        // run in the same coroutine.
        delay(1000)

        _navigator.postValue(NavMain.ToGenius3M)
    }


    private suspend fun checkNewsletter(destination: NavDestination) {
        // Don't check for newsletter when on cart
        if (destination.parent?.id == R.id.navigation_cart) {
            return
        }

        val account = _accountDetails.first() ?: return

        // Don't checking for newsletter if the user is already subscribed
        if (account.subscribedToNewsletter) {
            return
        }

        // A missing newsletter mapping skips the prompt entirely.
        val newsletterInfo = textMappingRepository.getNewsletterInfo() ?: return

        // Don't check for newsletter if is set in mobile texts to not display it
        if (!newsletterInfo.isSubscribeDialogShownInNavigation) {
            return
        }

        if (!shouldShowNewsletter(newsletterInfo)) {
            return
        }

        if (isDestinationEligible(destination).not()) {
            return
        }

        // The counter grows only after every gate above has passed. For example, a cart screen or
        // a subscribed account never advances it.
        ++newsletterStepCount

        // With numStepsAfterSubscribeDialogIsShown = 3, the third counted navigation posts
        // ToNewsletter, and later ones do not post again in this instance.
        if (newsletterInfo.numStepsAfterSubscribeDialogIsShown != newsletterStepCount) {
            return
        }

        delay(1000)

        _navigator.postValue(NavMain.ToNewsletter)
    }

    /**
     * Follows the same gating pattern as checkNewsletter, but the manager decides the timing and
     * the step threshold.
     */
    private suspend fun checkNotificationPermissions(destination: NavDestination) {
        if (destination.parent?.id == R.id.navigation_cart) {
            return
        }

        if (notificationPermissionsManager.isNotificationPermissionAllowed()) {
            return
        }

        if (notificationPermissionsManager.isTimeToShowNotificationPermissions().not()) {
            return
        }

        if (isDestinationEligible(destination).not()) {
            return
        }

        ++notificationStepCount

        if (notificationPermissionsManager.isNumberOfStepsAchieved(notificationStepCount).not()) {
            return
        }

        // The display is recorded before the delay and the text lookup, so it is marked even if
        // the coroutine is cancelled before posting.
        notificationPermissionsManager.onNotificationPermissionDisplayed()

        delay(1000)

        val notificationInfo = textMappingRepository.getNotificationInfo()

        // Any text field may be null when the notification mapping is missing.
        _navigator.postValue(NavMain.ToNotificationPermissionsDialog(notificationInfo?.title, notificationInfo?.subtitle, notificationInfo?.cta))
    }

    /**
     * Any stored last-display time greater than zero counts as displayed. A stored 0 means it has
     * never been shown.
     */
    private suspend fun hasGenius3MBeenDisplayed(): Boolean {
        val lastDisplay = dataStoreManager.getLastDisplayOfGenius3M()
        return lastDisplay > 0
    }

    private suspend fun shouldShowGenius3M(genius3MText: GeniusTrial3MDto?): Boolean {
        // If the genius3M object is null then don't show it
        if (genius3MText == null) {
            return false
        }

        val lastDisplay = dataStoreManager.getLastDisplayOfGenius3M()
        val calendar = Calendar.getInstance()

        // The prompt shows once the cooldown has elapsed. For example, with lastDisplay 0 and
        // numHoursAfterDismiss 24, 0 + 86,400,000 is less than the current epoch millis, so it
        // returns true.
        return lastDisplay + TimeUnit.HOURS.toMillis(genius3MText.numHoursAfterDismiss.toLong()) < calendar.timeInMillis
    }

    private suspend fun shouldShowNewsletter(newsletterInfo: NewsletterInfo): Boolean {
        val lastDisplay = dataStoreManager.getLastDisplayOfNewsletterDialog()
        val calendar = Calendar.getInstance()

        // Uses the same cooldown rule as shouldShowGenius3M, but with the newsletter's own
        // timestamp and hour count.
        return lastDisplay + TimeUnit.HOURS.toMillis(newsletterInfo.numHoursAfterSubscribeDialogIsShownOnDismiss.toLong()) < calendar.timeInMillis
    }

    private fun observeUIMode() {
        // distinctUntilChanged drops repeated raw values, so an unchanged mode stored again does
        // not emit a new UIModeState.
        dataStoreManager.getUIMode()
            .distinctUntilChanged()
            .onEach { uiModeRaw -> darkModeMutableState.emit(UIModeState(uiModeRaw.asUIMode())) }
            .launchIn(viewModelScope)
    }

    private fun logCartViewed(cart: Order?) {
        // Skips logging when there is no local order.
        if (null == cart) return
        analyticsService.logEvent(
            ViewCartEvent(
                currencyCode = cart.currencyCode,
                value = cart.total,
                items = cart.items,
                pageType = PageType.CART
            )
        )
    }

    /**
     * Swaps the launcher alias to MainActivityGenius by enabling it first and then disabling
     * MainActivityNormal. DONT_KILL_APP keeps the process running through the change. A state
     * other than ENABLED, including the manifest default, counts as not enabled and triggers the
     * swap.
     */
    private fun enableGeniusActivity() {
        val componentGenius = ComponentName("ro.pelvibex.app",
            "ro.pelvibex.app.MainActivityGenius")

        // nothing to do when the genius launcher alias is already enabled
        val isGeniusEnabled =
            (packageManager.getComponentEnabledSetting(componentGenius) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

        if (isGeniusEnabled) {
            return
        }
        packageManager.setComponentEnabledSetting(
            ComponentName("ro.pelvibex.app",
                "ro.pelvibex.app.MainActivityGenius"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)

        packageManager.setComponentEnabledSetting(
            ComponentName("ro.pelvibex.app",
                "ro.pelvibex.app.MainActivityNormal"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    /**
     * Mirror of enableGeniusActivity. It acts only when the Genius alias is explicitly ENABLED,
     * then disables it and enables MainActivityNormal.
     */
    private fun enableNormalActivity() {
        val componentGenius = ComponentName("ro.pelvibex.app",
            "ro.pelvibex.app.MainActivityGenius")
        val isGeniusEnabled =
            packageManager.getComponentEnabledSetting(componentGenius) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

        if (isGeniusEnabled.not()) {
            return
        }
        packageManager.setComponentEnabledSetting(
            ComponentName("ro.pelvibex.app",
                "ro.pelvibex.app.MainActivityGenius"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)

        packageManager.setComponentEnabledSetting(
            ComponentName("ro.pelvibex.app",
                "ro.pelvibex.app.MainActivityNormal"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)
    }

    // Screens on which navigation does not count towards showing dialogs
    private fun isDestinationEligible(destination: NavDestination): Boolean {
        // Only the listed IDs are excluded, so any new destination counts toward the prompts
        // unless it is added here.
        return when (destination.id) {
            R.id.devMenuFragment,
            R.id.homeFragment,
            R.id.newsletterDialog,
            R.id.newsletterSubscribe,
            R.id.onboardingFragment,
            R.id.phoneValidation,
            R.id.rateAppDialog,
            R.id.rateAppFeedbackDialog,
            R.id.splashFragment,
            R.id.updateFragment -> false
            else -> true
        }
    }

    fun allowInAppMessages() {
        analyticsService.logEvent(InAppMessagingEligibleEvent())
    }

    /**
     * A VIEW intent's data string overrides any "link" extra. A result equal to
     * BuildConfig.ONELINK_DOMAIN is returned as null, so only links other than the bare domain
     * reach the caller.
     */
    fun getDeeplinkData(intent: Intent): String? {
        var data: String? = null
        if (intent.hasExtra("link")) {
            data = intent.getStringExtra("link")
        }
        if (Intent.ACTION_VIEW == intent.action) {
            data = intent.dataString
        }
        return if (BuildConfig.ONELINK_DOMAIN == data) {
            null
        } else {
            data
        }
    }

    fun listenForGeniusEvents() {
        // Each SSE event launches its own IO coroutine. Stream errors are only logged.
        sseManager.startListening(viewModelScope, {
            Timber.d("Genius SSE - Event received")
            viewModelScope.launch(dispatcherProvider.io) {
                // Nothing is refreshed when there is no order or it has no tokenValue. Otherwise
                // benefits, account details and a forced order refresh run in that order.
                val order = _currentOrder.firstOrNull()
                val tokenValue = order?.tokenValue
                if (tokenValue != null) {
                    benefitsRepository.refreshBenefits(tokenValue)
                    fetchAndSaveAccountDetailsUseCase.invoke(null)
                    orderRepository.getCurrentOrder(forceRefresh = true)
                }
            }
        }, { throwable ->
            Timber.e(throwable)
        })
    }

    /**
     * The alias switch and the remote configuration fetch run in sequence on the IO dispatcher.
     * The fetch callbacks are empty, so its outcome is ignored here.
     */
    fun onAppInBackground() {
        viewModelScope.launch(dispatcherProvider.io) {
            updateGeniusFlag()
            remoteConfiguration.fetchConfiguration({}, {})
        }
    }

    private suspend fun updateGeniusFlag() {
        val account = accountRepository.getAccountDetails()

        // A missing account or a null isGenius selects the normal launcher alias.
        val activeGenius = account?.isGenius ?: false
        if (activeGenius) {
            enableGeniusActivity()
        } else {
            enableNormalActivity()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeUIMode()

        viewModelScope.launch(dispatcherProvider.io) {
            _pelvibexTabTitle.emit(remoteConfiguration.getPelvibexTabTitle())
        }

        // Only the FOUND status with a non-null deepLinkValue posts ToDeeplink. Every other status
        // just logs.
        viewModelScope.launch {
            appsFlyerManager.subscribeAppsFlyerDeeplinks { result ->
                when (result.status) {
                    DeepLinkResult.Status.FOUND -> result.deepLink.deepLinkValue?.let { deeplink ->
                        _navigator.postValue(NavMain.ToDeeplink(deeplink))
                    }
                    else -> Timber.e("Let's look for the intent data")
                }
            }
        }
    }

    /**
     * The four checks run one after another in a single coroutine, so one check's one-second delay
     * postpones the ones after it, and several prompts can be posted for the same navigation. The
     * returned Job lets the caller cancel the whole sequence.
     */
    fun onDestinationChanged(destination: NavDestination) = viewModelScope.launch(dispatcherProvider.default) {
        checkNewsletter(destination)
        checkNotificationPermissions(destination)
        checkGenius3M(destination)
        checkBenefitsModal(destination)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkAppUpdate()
    }

    fun sendCampaignEvent(userInfoBundle: Bundle) {
        val attributionMap: MutableMap<String, String> = mutableMapOf()
        // Only values readable as strings are copied. Keys whose values are of other types are
        // dropped.
        userInfoBundle.keySet().forEach { key ->
            userInfoBundle.getString(key)?.let {
                attributionMap[key] = it
            }
        }
        // Logs only when at least one key contains "sfmc". Any sfmc_* key that is absent from the
        // bundle becomes null in the event.
        if (attributionMap.isNotEmpty() && attributionMap.keys.any { it.contains("sfmc") }) {
            analyticsService.logEvent(
                CampaignDetailsEvent(
                    sfmcJourneyId = attributionMap["sfmc_journey_id"],
                    sfmcJourneyName = attributionMap["sfmc_journey_name"],
                    sfmcId = attributionMap["sfmc_id"],
                    sfmcActivityId = attributionMap["sfmc_activity_id"],
                    sfmcActivityName = attributionMap["sfmc_activity_name"],
                    sfmcChannel = attributionMap["sfmc_channel"],
                    sfmcAssetId =  attributionMap["sfmc_asset_id"],
                )
            )
        }
    }

    fun setDarkModeAnalyticsUserProperty(isDarkModeSet: Boolean) {
        // This uses Dispatchers.IO directly, not the injected dispatcher provider.
        viewModelScope.launch(Dispatchers.IO) {
            val darkModeValue = if (isDarkModeSet) UIMode.DARK else UIMode.LIGHT
            analyticsService.logEvent(
                SetUserPropertyEvent(
                    propertyKey = "dark_mode_enabled",
                    propertyValue = darkModeValue.name.lowercase(Locale.ROOT),
                )
            )
        }
    }
}

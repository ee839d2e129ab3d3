/*
 * Splash screen view model that, on each resume, watches the stored onboarding flag and runs a
 * startup chain for every value it emits. The chain checks the account, then loads text mappings,
 * the current order and favorite codes, stopping at the first step that is not a success. After
 * all four steps succeed it enqueues a background worker and posts a navigation target to
 * _navigator. Each network step goes through uiEvents.handleCall(false), and collectJob and
 * startJob hold the running collector and chain so that a newer one cancels the older.
 */
package ro.pelvibex.app.ui.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.UpdateApp
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.data.workers.GetExtraDataSplashWorker
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val app: Application,
    private val orderRepository: OrderRepository,
    private val configRepository: ConfigRepository,
    private val textMappingRepository: TextMappingRepository,
    private val accountRepository: AccountRepository,
    val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val workManager: WorkManager,
    private val analytics: AnalyticsService
) : AndroidViewModel(app), DefaultLifecycleObserver {

    //region NAVIGATOR
    private val _navigator = SingleLiveEvent<NavSplash>()
    val navigator: LiveData<NavSplash> get() = _navigator
    //endregion

    //region UI EVENTS
    val uiEvents = UILiveEvent()
    //endregion

    private var collectJob: Job? = null
    /**
     * Holds the chain launched by start so a later flag emission can cancel it before launching a
     * new one.
     */
    private var startJob: Job? = null

    //region PRIVATE FUNCTIONS
    private suspend fun checkAppUpdate() {
        // Any result other than Success goes to the home screen, so a failed update check never
        // stops the user from reaching home.
        val configResource = configRepository.checkUpdateApp()
        if (configResource is Resource.Success) {
            val updateApp: UpdateApp = configResource.data
            if (updateApp.updateAvailable)
                _navigator.postValue(NavSplash.ToUpdateApp)
            else
                _navigator.postValue(NavSplash.ToHomeScreen)
        } else
            _navigator.postValue(NavSplash.ToHomeScreen)
    }

    /**
     * Returns false only when a token exists and the account fetch does not succeed. Without a
     * token it records the logged-out state, clears the analytics user id and returns true, so
     * startup continues for guests.
     */
    private suspend fun checkUser(): Boolean {
        val token = accountRepository.getToken()
        if (token != null) {
            // Logged-in user: refresh and store the account details
            val resource = uiEvents.handleCall(false) {
                // A null result from the use case becomes an error resource, so the check below
                // returns false.
                fetchAndSaveAccountDetailsUseCase(null) ?: Resource.Error.somethingWentWrong()
            }
            return resource is Resource.Success
        } else {
            accountRepository.onUserLoggedOut()
            analytics.logEvent(SetUserPropertyEvent("userID", null))
            return true
        }
    }


    /**
     * Each early return skips all later steps, including navigation. For example, if text mappings
     * fail, the order and favorites are never fetched and no target is posted. checkUpdate is the
     * onboarding flag: true runs the update check, and false sends the user to onboarding.
     */
    private fun start(checkUpdate: Boolean) = viewModelScope.launch {
        if (!checkUser()) return@launch
        if (!loadTextMapping()) return@launch
        if (!loadCurrentOrder()) return@launch
        if (!loadFavoriteCodes()) return@launch

        enqueueExtraDataWork()

        if (checkUpdate)
            checkAppUpdate()
        else
            _navigator.postValue(NavSplash.ToOnboarding)
    }

    private fun enqueueExtraDataWork() {
        val workRequest = OneTimeWorkRequest.Builder(GetExtraDataSplashWorker::class.java).build()
        // The worker's class name serves as the unique work name. With REPLACE, repeated startups
        // leave only the newest request under that name.
        workManager.enqueueUniqueWork(
            GetExtraDataSplashWorker::class.java.simpleName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    private suspend fun loadCurrentOrder(): Boolean {
        val resource = uiEvents.handleCall(false) { orderRepository.getCurrentOrder(false) }
        return resource is Resource.Success
    }

    private suspend fun loadFavoriteCodes(): Boolean {
        val resource = uiEvents.handleCall(false) { accountRepository.fetchFavoriteCodes() }
        return resource is Resource.Success
    }

    private suspend fun loadTextMapping(): Boolean {
        val resource = uiEvents.handleCall(false) { textMappingRepository.fetchTextMapping() }
        return resource is Resource.Success
    }
    //endregion

    //region PUBLIC FUNCTIONS
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume replaces the collector, and every emission of the preference runs the whole
        // start sequence again, replacing any run in progress. When the onboarding flag was never
        // stored, it counts as false and leads to onboarding.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            app.dataStore.data
                .map { preferences -> preferences[ONBOARDING_DISPLAYED] ?: false }
                .collect {
                    startJob?.cancel()
                    // launch returns at once, so the screen view below is logged on every emission
                    // whatever the chain's outcome.
                    startJob = start(it)
                    analytics.logEvent(ScreenViewEvent.MainSplash)
                }
        }
    }
    //endregion
}

/*
 * Drives the deeplink login screen. On create it fetches login scopes and emits a ToLogin event.
 * When the login flow reports a token, onLoginSuccess exchanges the token, fetches account
 * details, and then either navigates to the direction from the fragment arguments or dismisses the
 * screen. Every navigation leaves as a NavLogin value through singleLiveEvent, which is exposed
 * read-only as navigator. onCreate runs only if the view model is registered as a lifecycle
 * observer.
 */
package ro.pelvibex.app.ui.login.deeplink

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.AccountTokenUseCase
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.login.NavLogin

@HiltViewModel
class DeeplinkLoginViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val cookiesInteractor: CookiesInteractor,
    private val accountTokenUseCase: AccountTokenUseCase,
    private val analyticsService: AnalyticsService,
    private val textMappingRepository: TextMappingRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel(), DefaultLifecycleObserver {
    // Arguments are read once, when the view model is built; handleLogin later uses their
    // direction field.
    private val fragmentArgs = DeeplinkLoginFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val uiEvents = UILiveEvent()

    private val singleLiveEvent: SingleLiveEvent<NavLogin> = SingleLiveEvent()
    val navigator: LiveData<NavLogin>
        get() = singleLiveEvent

    private suspend fun checkPhoneVerification() {
        // Only an explicit true navigates. Null account details, or a null or false flag, leave
        // navigation unchanged.
        if (accountRepository.getAccountDetails()?.shouldVerifyPhoneNumber == true) {
            // Setting value directly requires the main thread, hence the withContext. The other
            // emitters use postValue from background threads instead.
            withContext(Dispatchers.Main) { singleLiveEvent.value = NavLogin.ToPhoneValidation }
        }
    }

    private suspend fun handleLogin(authToken: String) {
        val tokenResult = uiEvents.handleCall { accountTokenUseCase(authToken) }
        // Any result other than Success returns early, so no direction is posted and close is not
        // called.
        if (tokenResult !is Resource.Success) {
            return
        }
        val accountResult = fetchAndSaveAccountDetailsUseCase(null)
        // The login analytics event and the announcement fetch happen only when the account
        // details fetch succeeds.
        if (accountResult is Resource.Success) {
            analyticsService.logEvent(LoginEvent())
            textMappingRepository.fetchAnnouncement()
        }
        // Navigate even if fetching the account details failed
        val direction = fragmentArgs.direction
        if (direction != null) {
            singleLiveEvent.postValue(NavLogin.ToDirection(direction))
        } else {
            // With no target direction, the screen dismisses instead.
            close()
        }
    }

    private fun navigateToLogin(): Job {
        // Runs on the IO dispatcher, which is why the result is posted rather than set.
        return viewModelScope.launch(Dispatchers.IO) {
            val resource = uiEvents.handleCall { accountRepository.fetchLoginScopes() }
            // A failed scope fetch posts nothing, so no login navigation happens.
            if (resource is Resource.Success) {
                singleLiveEvent.postValue(NavLogin.ToLogin(resource.data))
            }
        }
    }

    fun close() {
        singleLiveEvent.postValue(NavLogin.ToDismiss)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The returned Job is not kept, so nothing cancels it apart from viewModelScope.
        navigateToLogin()
    }

    fun onLoginSuccess(authToken: String) {
        // All three steps run in order in one coroutine. The phone check reads the details saved
        // during handleLogin, and it still runs even when the token exchange failed.
        viewModelScope.launch(dispatcherProvider.io) {
            handleLogin(authToken)
            checkPhoneVerification()
            cookiesInteractor.getCookiesData()
        }
    }
}

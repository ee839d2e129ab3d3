/*
 * Runs the login dialog's logic. It fetches login scopes to open sign-in, and after sign-in it
 * exchanges the auth token, loads account details, and requests the next screen. Navigation
 * requests go out as single-shot events through navigator. Remote calls for scopes and the token
 * go through uiEvents.handleCall. onLoginSuccess runs on the IO dispatcher, so events are sent
 * with postValue, except the phone check, which switches to Main.
 */
package ro.pelvibex.app.ui.login

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.AccountTokenUseCase
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.deeplink.NavDeepLink

@HiltViewModel
class LoginViewModel @Inject constructor(
  private val accountRepository: AccountRepository,
  private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
  private val accountTokenUseCase: AccountTokenUseCase,
  private val analyticsService: AnalyticsService,
  private val textMappingRepository: TextMappingRepository,
  private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel(), DefaultLifecycleObserver {

  /**
   * Kept private and mutable, and exposed read-only as navigator.
   */
  private val navigatorEvent = SingleLiveEvent<NavLogin>()
  val navigator: LiveData<NavLogin> = navigatorEvent

  val uiEvents = UILiveEvent()

  /**
   * Requests ToPhoneValidation only when shouldVerifyPhoneNumber is exactly true; null or false
   * means no event.
   */
  private suspend fun checkPhoneVerification() {
    accountRepository.getAccountDetails()?.let {
      if (it.shouldVerifyPhoneNumber == true) {
        withContext(Dispatchers.Main) { navigatorEvent.value = NavLogin.ToPhoneValidation }
      }
    }
  }

  /**
   * Returns early unless the token exchange yields Resource.Success. If only the account-details
   * fetch fails, the login analytics and announcement fetch are skipped, but navigation still
   * happens.
   */
  private suspend fun handleLoginDirection(authToken: String, direction: NavDeepLink?) {
    if (uiEvents.handleCall { accountTokenUseCase(authToken) } !is Resource.Success) return

    if (fetchAndSaveAccountDetailsUseCase(null) is Resource.Success) {
      analyticsService.logEvent(LoginEvent())
      textMappingRepository.fetchAnnouncement()
    }

    when {
      // A deep-link direction takes precedence; without one, the dialog goes to checkout.
      direction != null -> navigatorEvent.postValue(NavLogin.ToDirection(direction))
      else -> navigatorEvent.postValue(NavLogin.ToCheckout)
    }
  }

  /**
   * Logs the cart-login pop-up view on each resume of an owner this observer is registered with.
   */
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    analyticsService.logEvent(ScreenViewEvent.CartLoginPopUp)
  }

  fun navigateToLogin(): Job = viewModelScope.launch {
    val resource = uiEvents.handleCall { accountRepository.fetchLoginScopes() }
    if (resource is Resource.Success) {
      // Passes the fetched scopes to the login screen as a list of strings.
      navigatorEvent.postValue(NavLogin.ToLogin(resource.data as List<String>))
    }
  }

  /**
   * Called with the token from sign-in. The phone check runs after handleLoginDirection returns,
   * even when it returned early on a failed token exchange.
   */
  fun onLoginSuccess(authToken: String, direction: NavDeepLink?) {
    viewModelScope.launch(dispatcherProvider.io) {
      handleLoginDirection(authToken, direction)
      checkPhoneVerification()
    }
  }
}

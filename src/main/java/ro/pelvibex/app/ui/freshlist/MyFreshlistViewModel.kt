/*
 * Tracks whether the user is logged in by watching the repository's token flow, and derives from
 * that state and the selected tab which views show and which empty-state image is used. To log in,
 * onStartLogin fetches the login scopes and emits a ToLogin navigation event with the returned
 * URL. The login callback's onCompleted saves the token, then fetches account details, and logs a
 * login event only if both steps succeed. Navigation events go through a shared flow without
 * replay, so they reach only collectors that are active when the event is emitted.
 */
package ro.pelvibex.app.ui.freshlist

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.calmero.auth.EmagLoginCallback
import ro.pelvibex.app.R
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.AccountTokenUseCase
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.toVisibleOrGone
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class MyFreshlistViewModel @Inject constructor(
    private val application: Application,
    internal val accountRepository: AccountRepository,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val cookiesInteractor: CookiesInteractor,
    internal val accountTokenUseCase: AccountTokenUseCase,
    private val analyticsService: AnalyticsService,
) : ViewModel(), EmagLoginCallback, DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    private val _navigation = MutableSharedFlow<NavFreshlist>()
    val navigation: Flow<NavFreshlist> = _navigation

    /**
     * Null until the token flow first emits, and filterNotNull keeps the two visibility flows
     * silent until then.
     */
    private val _loggedIn = MutableStateFlow<Boolean?>(null)
    val isLoggedIn: StateFlow<Boolean?> = _loggedIn

    /**
     * Inverts the login state: false (logged out) becomes true, which toVisibleOrGone maps to the
     * visible empty state.
     */
    val emptyStateVisibility = _loggedIn
        .filterNotNull()
        .map { it.not().toVisibleOrGone() }

    val viewPagerVisibility = _loggedIn
        .filterNotNull()
        .map { isLoggedIn -> isLoggedIn.toVisibleOrGone() }

    private val _tabPosition = MutableStateFlow(0)

    init {
        // Login state is true exactly when the token is non-null. distinctUntilChanged drops
        // repeated equal tokens, and the collection lasts for viewModelScope.
        accountRepository.loadToken()
            .distinctUntilChanged()
            .onEach { _loggedIn.emit(it != null) }
            .launchIn(viewModelScope)
    }

    val tabPosition: Flow<Int> = _tabPosition

    /**
     * Tab 0 gets the fresh-list image and every other position gets the favourite image.
     */
    val emptyStateImageResId = tabPosition.map { currentPosition ->
        if (currentPosition == 0) R.drawable.img_empty_fresh_list else R.drawable.img_favorite
    }

    /**
     * Position 0 gets the buy-again label and any other position gets the favourites label.
     */
    fun getTabTextResId(position: Int): String {
        return if (position == 0)
            application.getString(R.string.label_fragment_buy_again)
        else
            application.getString(R.string.label_fragment_more_favourite)
    }

    private fun saveAuthToken(authToken: String) = viewModelScope.launch {
        val tokenData = uiEvents.handleCall { accountTokenUseCase.invoke(authToken) }

        // Account details are fetched only after the token call returns Success. Any other result
        // ends the flow here.
        if (tokenData is Resource.Success) fetchAccountDetails()
    }

    private suspend fun fetchAccountDetails() {
        val accountDetailsData = uiEvents.handleCall { fetchAndSaveAccountDetailsUseCase.invoke(null) }

        // The login event is logged only when the details fetch also succeeds.
        if (accountDetailsData is Resource.Success) {
            analyticsService.logEvent(LoginEvent())
        }
    }

    fun navigateTo(destination: NavFreshlist) = viewModelScope.launch {
        _navigation.emit(destination)
    }

    override fun onCompleted(authToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // saveAuthToken launches its own coroutine and returns at once, so getCookiesData
            // starts without waiting for the token to be saved.
            saveAuthToken(authToken)
            cookiesInteractor.getCookiesData()
        }
    }

    override fun onError(errorCode: Int) {

    }

    fun onStartLogin() = viewModelScope.launch {
        val loginUrl = uiEvents.handleCall { accountRepository.fetchLoginScopes() }

        // Navigation happens only on Success, with the response data used as the login URL.
        if (loginUrl is Resource.Success)  _navigation.emit(NavFreshlist.ToLogin(loginUrl.data))
    }

    fun onTabSelected(position: Int) = viewModelScope.launch {
        _tabPosition.emit(position)
    }

    fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A StateFlow emits only on change, so if the tab is already 0, collectors get no new
            // value.
            _tabPosition.update { 0 }
        }
    }
}

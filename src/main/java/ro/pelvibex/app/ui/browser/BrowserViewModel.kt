/*
 * Backs a web-view screen whose starting URL comes from the navigation arguments held in the saved
 * state. It keeps the latest refresh token from the account repository and decides which URLs go
 * to a registered deep-link listener or become an email event. One-time navigation events travel
 * through a shared flow to the screen. Lifecycle callbacks drive it, so the token is only filled
 * in, and the delayed screen opening only starts, after onCreate runs.
 */
package ro.pelvibex.app.ui.browser

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.structure.HandleDeepLinkListener

@HiltViewModel
class BrowserViewModel @Inject constructor(
    state: SavedStateHandle,
    private val analytics: AnalyticsService,
    private val accountRepository: AccountRepository,
    private val dataStore: DataStoreManager,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Stays null until registerDeepLinkListener is called, and while it is null onHandleDeepLink
     * never forwards redirections.
     */
    private var deepLinkListener: HandleDeepLinkListener? = null
    private val args: JWTEnabledWebViewFragmentArgs = JWTEnabledWebViewFragmentArgs.fromSavedStateHandle(state)

    private val navigationFlow = MutableSharedFlow<NavWebView>()
    /**
     * With replay 0 and no buffer, an event sent while nothing collects navigation is dropped, not
     * delivered later.
     */
    val navigation: SharedFlow<NavWebView> = navigationFlow.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 0,
    )

    /**
     * Stays null until the token flow started in onCreate delivers a value; a null token also
     * makes /login paths count as redirections.
     */
    private var refreshToken: String? = null

    /**
     * Returns an empty string when no token has been loaded.
     */
    fun getRefreshToken(): String = refreshToken.orEmpty()

    /**
     * If the argument URL contains mobile-preview/genius, the result is the resolved base plus
     * only that path, so any query or other path in the argument is dropped; any other URL is
     * returned as given.
     */
    fun getUrl(): String {
        var resolvedUrl = args.url
        if (args.url.contains("mobile-preview/genius")) {
            resolvedUrl = resolveUrl("mobile-preview/genius")
        }
        return resolvedUrl
    }

    private fun resolveUrl(url: String): String {
        val baseUrl = dataStore.getBaseUrl()
        // A stored base URL containing mapi. is swapped for the fixed web host; the path is
        // appended in both cases with no separator added, so the base must end with a slash.
        return if (baseUrl.contains("mapi.")) {
            "https://www.shop.example/"
        } else {
            baseUrl
        } + url
    }

    /**
     * Because && binds tighter than ||, this is (shop host and different from the starting URL) or
     * (/login path while no token is loaded); a blank URL or a parse exception gives false.
     */
    private fun isRedirection(url: String?) = run {
        if (url.isNullOrBlank()) return@run false
        return@run try {
            val uri = Uri.parse(url)
            (uri.host?.contains("shop.example") == true) &&
                (args.url != url) ||
                ((uri.path?.contains("/login") == true) && refreshToken == null)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Emits from a new coroutine so that non-suspending callers such as onHandleDeepLink can send
     * events.
     */
    private fun tryNavigate(event: NavWebView) {
        viewModelScope.launch {
            navigationFlow.emit(event)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Load refresh token
        viewModelScope.launch {
            // The collection is launched into viewModelScope and lasts until the view model is
            // cleared; distinctUntilChanged skips a token equal to the previous one.
            accountRepository
                .loadToken()
                .distinctUntilChanged()
                .onEach { refreshToken = it?.refreshToken }
                .launchIn(viewModelScope)
        }

        // Handle open screen if link is mobile-preview/genius
        viewModelScope.launch {
            // After 500 ms ToGenius3M is sent, and it only reaches the screen if navigation is
            // being collected at that moment.
            if (accountRepository.isGenius3MEligible() && args.url.contains("mobile-preview/genius")) {
                delay(timeMillis = 500)
                tryNavigate(NavWebView.ToGenius3M)
            }
        }
    }

    /**
     * Returns true when the URL is consumed here (null, mailto, or a forwarded redirection) and
     * false when it is not handled.
     */
    fun onHandleDeepLink(url: String?): Boolean {
        if (url == null) return true

        return when {
            url.contains(MAILTO) -> {
                val uri = Uri.parse(url)
                tryNavigate(NavWebView.SendEmail(uri))
                true
            }

            // Forwards only when a listener exists, the URL is not a mobile-preview page and
            // isRedirection accepts it.
            deepLinkListener != null && !url.contains("mobile-preview") && isRedirection(url) -> {
                deepLinkListener?.handleDeepLinking(url)
                true
            }

            else -> false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logged on every resume, so returning to the screen logs the view again.
        analytics.logEvent(ScreenViewEvent.ContentDetails)
    }

    fun registerDeepLinkListener(deepLinkListener: HandleDeepLinkListener) {
        this.deepLinkListener = deepLinkListener
    }

    companion object {
        const val LOGIN_REDIRECT_STATE = "/login"
        /**
         * The %s placeholder sits inside escaped double quotes, so the stored value keeps
         * surrounding quote characters.
         */
        const val LOCAL_STORAGE_TOKEN_FORMAT = "javascript:window.localStorage.setItem('rt', '\"%s\"');"
        const val MAILTO = "mailto:"
    }
}

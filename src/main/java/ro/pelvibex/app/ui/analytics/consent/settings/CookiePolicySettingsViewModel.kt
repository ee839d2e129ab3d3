/*
 * Builds the cookie consent settings screen by joining cookie definitions with stored consents
 * from the repository, then handles the user's toggles and navigation requests. A toggle rewrites
 * the in-memory item list and, for two pairs of item types, passes both flags of the pair to the
 * analytics service. It then sends the whole list to the remote store. Back and URL requests go
 * out through a shared flow the screen collects.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyItem
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicySettings
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentDTO
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentItemDTO
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService

@HiltViewModel
class CookiePolicySettingsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val consentRepository: CookiesConsentRepository,
    private val analyticsService: AnalyticsService,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Only `openedFromModal` is read here, and it is passed when loading the definitions.
     */
    private val args = CookiePolicySettingsFragmentArgs.fromSavedStateHandle(state)

    private val navigationFlow = MutableSharedFlow<NavCookiePolicySettings>()
    /**
     * The shared flow has no replay, so an emission made while nothing collects is lost.
     */
    val navigator: Flow<NavCookiePolicySettings> = navigationFlow

    /**
     * Stays null until both repository flows have emitted once.
     */
    private val mutableState = MutableStateFlow<CookiePolicySettings?>(null)
    val state: StateFlow<CookiePolicySettings?> = mutableState

    /**
     * Remote saves run on the IO dispatcher. The SupervisorJob keeps one failed save from
     * cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        viewModelScope.launch {
            val cookiesDefinitions = consentRepository.loadCookiesDefinitions(args.openedFromModal)
            val cookies = consentRepository.loadCookies()
            // `combine` emits once both flows have a value, then again whenever either flow emits.
            // Each emission rebuilds the whole item list.
            cookiesDefinitions
                .combine(cookies) { definitions, consents ->
                    definitions to consents
                }
                .collectLatest { (definitions, consents) ->
                    mutableState.value = CookiePolicySettings(
                        resourcesProvider.getString(R.string.cookies_policy_title),
                        definitions.map { definition ->
                            // A definition is selected when the stored consent with the same slug was accepted
                            CookiePolicyItem(
                                definition.slug,
                                definition.name,
                                definition.scope,
                                definition.description,
                                consents.firstOrNull { it.slug == definition.slug }?.isAccepted ?: false
                            )
                        }
                    )
                }
        }
    }

    private fun emitNavigation(navigation: NavCookiePolicySettings) {
        viewModelScope.launch {
            navigationFlow.emit(navigation)
        }
    }

    /**
     * Each item becomes its type name in lowercase, paired with its selected flag.
     */
    private fun saveCookies(cookies: List<CookiePolicyItem>) {
        scope.launch {
            val cookiesConsent = SetCookieConsentDTO(
                cookies.map {
                    SetCookieConsentItemDTO(
                        it.type.name.lowercase(Locale.ROOT),
                        it.isSelected
                    )
                }
            )
            consentRepository.saveCookiesRemote(cookiesConsent)
        }
    }

    fun onBack() {
        emitNavigation(NavCookiePolicySettings.ToBack)
    }

    fun onToggle(selected: Boolean, item: CookiePolicyItem) {
        viewModelScope.launch {
            // Toggles that arrive before the first state is built are dropped.
            val state = mutableState.value ?: return@launch
            val cookies = state.items.map {
                // Matches by equality, so `item` must equal its current entry. For example, an
                // unselected item toggled with `selected = true` becomes a copy with `isSelected`
                // true.
                if (it == item) it.copy(isSelected = selected)
                else it
            }
            mutableState.update { state.copy(items = cookies) }

            // Both flags are read from the new list, so an untouched partner keeps its current
            // value. A missing partner counts as false.
            if (item.isAppsFlyerDataUsage() || item.isAppsFlyerPersonalization()) {
                val arePlatformsAccepted = cookies
                    .firstOrNull { it.isAppsFlyerDataUsage() }?.isSelected ?: false
                val areAccountsAccepted = cookies
                    .firstOrNull { it.isAppsFlyerPersonalization() }?.isSelected ?: false
                analyticsService.setAppsFlyerConsent(
                    arePlatformsAccepted,
                    areAccountsAccepted
                )
            } else if (item.isTypeGoogleAds() || item.isTypeGoogleAdsPersonalized()) {
                val accepted = cookies
                    .firstOrNull { it.isTypeGoogleAds() }?.isSelected ?: false
                val acceptedPersonalized = cookies
                    .firstOrNull { it.isTypeGoogleAdsPersonalized() }?.isSelected ?: false
                // The first flag fills both of the first two arguments.
                analyticsService.setFirebaseCookiesConsent(
                    accepted,
                    accepted,
                    acceptedPersonalized
                )
            }
            // The whole list is saved, not only the changed item.
            saveCookies(cookies)
        }
    }

    fun onUrlClick(url: String) {
        emitNavigation(NavCookiePolicySettings.ToUrl(url))
    }

}

/*
 * Drives the cookie-consent prompt. It shows policy text taken from remote configuration. On
 * accept or refuse, it records the choice for each newly loaded cookie, passes it to the analytics
 * SDKs and sends the consent list to the backend. Navigation requests go out through a shared flow
 * that the screen collects. Consent work runs in the injected application scope, so it is not
 * cancelled when this view model's own scope is cleared after dismissal.
 */
package ro.pelvibex.app.ui.analytics.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentDTO
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentItemDTO
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration

@HiltViewModel
class CookiePolicyViewModel @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val remoteConfiguration: RemoteConfiguration,
    private val cookiesConsentRepository: CookiesConsentRepository,
    @Named("ApplicationScope")
    private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * No replay is configured, so an event emitted while nobody is collecting is dropped.
     */
    private val navigationFlow = MutableSharedFlow<NavCookiePolicy>()
    val navigator: Flow<NavCookiePolicy> = navigationFlow

    private val mutableState = MutableStateFlow<CookiePolicyContent?>(null)
    val state: StateFlow<CookiePolicyContent?> = mutableState

    /**
     * Obtained once at construction; each consent call reads only its first emission.
     */
    private val newCookies: Flow<List<CookieConsentEntity>> =
        cookiesConsentRepository.loadNewCookies()

    /**
     * The state is filled synchronously here, so collectors only see null if the configured
     * content itself is null.
     */
    init {
        mutableState.update {
            remoteConfiguration.cookiePolicyContent
        }
    }

    private fun navigate(navigation: NavCookiePolicy) {
        viewModelScope.launch { navigationFlow.emit(navigation) }
    }

    private fun handleCookieConsent(consent: Boolean) {
        applicationScope.launch {
            val trackedItems = mutableListOf<SetCookieConsentItemDTO>()
            // If the flow completes without emitting, the loop is skipped and an empty list is
            // still sent below.
            newCookies.firstOrNull()?.forEach { newCookie ->
                if (newCookie.slug != CookieSlug.NULL) {
                    // Slugs are sent as lowercase enum names, for example GOOGLE_ADS_ADVERTISING
                    // becomes "google_ads_advertising"; NULL slugs are skipped.
                    trackedItems.add(
                        SetCookieConsentItemDTO(
                            slug = newCookie.slug.name.lowercase(),
                            isAccepted = consent
                        )
                    )
                }

                // This switch also runs for NULL-slug entries. When both Google slugs are present,
                // the Firebase call is made twice with the same value.
                when (newCookie.slug) {
                    CookieSlug.GOOGLE_ADS_ADVERTISING,
                    CookieSlug.GOOGLE_ADS_PERSONALIZATION_ADVERTISING -> {
                        analyticsService.setFirebaseCookiesConsent(
                            consent,
                            consent,
                            consent
                        )
                    }

                    CookieSlug.APPSFLYER_DATA_USAGE,
                    CookieSlug.APPSFLYER_ADS_PERSONALIZATION -> {
                        analyticsService.setAppsFlyerConsent(consent, consent)
                    }

                    else -> {}
                }
            }

            // Runs once per consent call, after all cookies are processed.
            cookiesConsentRepository.saveCookiesRemote(
                SetCookieConsentDTO(cookies = trackedItems)
            )
        }
    }

    /**
     * Saving and navigation run in separate coroutines, so the prompt closes without waiting for
     * the save.
     */
    fun onAccept() {
        handleCookieConsent(true)
        navigate(NavCookiePolicy.ToDismiss)
    }

    /**
     * Closing the prompt is recorded as a refusal.
     */
    fun onDismiss() {
        onRefuse()
    }

    fun onRefuse() {
        handleCookieConsent(false)
        navigate(NavCookiePolicy.ToDismiss)
    }

    fun onViewDetails() {
        navigate(NavCookiePolicy.ToSettings)
    }

    fun onViewMoreInfo(url: String) {
        navigate(NavCookiePolicy.ToUrl(url))
    }
}

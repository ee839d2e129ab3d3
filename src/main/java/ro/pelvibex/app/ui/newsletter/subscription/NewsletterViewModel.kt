/*
 * Backs the newsletter dialog: it reads isBoostNL from saved state, exposes newsletter text, and
 * posts one-shot navigation events. Dismissing saves a displayed flag and then navigates back.
 * Subscribing calls the account repository through uiEvents.handleCall, and only on a success
 * result does it log an analytics event and move to the confirmation screen.
 */
package ro.pelvibex.app.ui.newsletter.subscription

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.NewsletterInfo
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.NewsletterSubscribeEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
@StabilityInferred(parameters = 0)
class NewsletterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val dataStoreManager: DataStoreManager,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * This runs at construction, so creating the ViewModel throws if the destination was opened
     * without isBoostNL.
     */
    private val args = NewsletterDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val navigatorEvent = SingleLiveEvent<NavNewsletter>()
    val uiEvents = UILiveEvent()

    val navigator: LiveData<NavNewsletter>
        get() = navigatorEvent


    /**
     * If the repository returns null, nothing is emitted and observers receive no value.
     */
    val newsletterInfo: LiveData<NewsletterInfo> = liveData {
        textMappingRepository.getNewsletterInfo()?.let { emit(it) }
    }

    fun navigateToPreviousScreen() = viewModelScope.launch {
        // The flag is saved before the event is posted, in the same coroutine.
        dataStoreManager.markNewsletterDialogAsDisplayed()
        navigatorEvent.postValue(NavNewsletter.ToPreviousScreen)
    }

    fun subscribeToNewsletter(subscribe: Boolean) {
        viewModelScope.launch {
            when (uiEvents.handleCall { accountRepository.subscribeToNewsletter(subscribe) }) {
                is Resource.Success -> {
                    // The label is "Boost" when isBoostNL is true, otherwise "Order"; any
                    // non-success result logs nothing and does not navigate.
                    analyticsService.logEvent(NewsletterSubscribeEvent(if (args.isBoostNL) "Boost" else "Order"))
                    navigatorEvent.postValue(NavNewsletter.ToConfirmationScreen)
                }
                else -> {}
            }
        }
    }
}

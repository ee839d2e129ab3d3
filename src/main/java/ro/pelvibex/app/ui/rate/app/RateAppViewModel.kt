/*
 * Handles the two answers on the rate-app prompt. Each answer posts a like or dislike state to the
 * navigator stream right away, logs the choice, records in the data store that the app was rated,
 * and then posts the next destination half a second later. A screen view is logged each time the
 * lifecycle it observes resumes, which happens only after a screen adds it as an observer.
 */
package ro.pelvibex.app.ui.rate.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.RateAppEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class RateAppViewModel @Inject constructor(
    private val analytics: AnalyticsService,
    private val dataStore: DataStoreManager,
) : ViewModel(), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    private val navigatorEvent = SingleLiveEvent<NavRateApp>()
    val navigator: LiveData<NavRateApp> = navigatorEvent

    /**
     * Returns the launched Job so a caller can wait on it or cancel it. If the scope is cancelled
     * during the delay, ToSendFeedback is never posted.
     */
    fun dislikeApp(): Job = viewModelScope.launch {
        navigatorEvent.postValue(NavRateApp.ToDislikedState)
        analytics.logEvent(RateAppEvent("dislike"))
        dataStore.markAsRatedApp()
        delay(500)
        navigatorEvent.postValue(NavRateApp.ToSendFeedback)
    }

    /**
     * Follows the same order as dislikeApp but ends at the store-rating step.
     */
    fun likeApp(): Job = viewModelScope.launch {
        navigatorEvent.postValue(NavRateApp.ToLikedState)
        analytics.logEvent(RateAppEvent("like"))
        dataStore.markAsRatedApp()
        delay(500)
        navigatorEvent.postValue(NavRateApp.ToRateAppInStore)
    }

    // ----------------------------------------------------------------------------------
    // DefaultLifecycleObserver
    // ----------------------------------------------------------------------------------

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, so each return to the pop-up logs another view.
        analytics.logEvent(ScreenViewEvent.RateAppPopUp)
    }
}

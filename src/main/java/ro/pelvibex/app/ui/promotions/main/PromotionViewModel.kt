/*
 * Loads the promotion list once when the view model is created and exposes it to the screen as
 * LiveData, alongside a UI event stream that reports the outcome of the call. The fetch runs in
 * viewModelScope, so it survives configuration changes and is cancelled only when the view model
 * is cleared. The owning fragment registers the view model as a lifecycle observer, so each resume
 * logs a screen view. A per-item callback from the fragment reaches sendViewPromotionEvent, which
 * logs a single promotion together with its list position.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.data.models.local.asUI
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.ViewPromotionEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class PromotionViewModel @Inject constructor(private val repository: PromotionRepository,
                                             private val analytics: AnalyticsService) : ViewModel(), DefaultLifecycleObserver {

    // Data properties
    private val mutablePromotions = MutableLiveData<List<Promotion>?>()
    val promotions: LiveData<List<Promotion>?> = mutablePromotions

    // UI events
    val uiEvents = UILiveEvent()

    /**
     * Only a Resource.Success result updates the list. Any other result leaves promotions without
     * a new value, so observers are not notified by this path.
     */
    private fun fetchPromotions() {
        viewModelScope.launch {
            // Fetch promotions
            val resource = uiEvents.handleCall { repository.fetchPromotions() }

            // Post value
            if (resource is Resource.Success) {
                // Null entries are dropped before posting, so [a, null, b] is posted as [a, b].
                mutablePromotions.postValue(resource.data.filterNotNull())
                uiEvents.postValue(UIEvent.Success)
            }
        }
    }

    /***********************************************
     * Lifecycle observer
     **********************************************/

    override fun onResume(owner: LifecycleOwner) {
        // This fires every time the registering lifecycle resumes, so coming back to the screen
        // logs another screen view event.
        super.onResume(owner)

        // Send analytics event
        analytics.logEvent(ScreenViewEvent.PromotionList)
    }

    /***********************************************
     * Analytics
     **********************************************/

    fun sendViewPromotionEvent(data: Promotion, index: Int) {
        // The UI model is copied with the supplied index so that the event records where in the
        // list the promotion sat.
        analytics.logEvent(ViewPromotionEvent(data.asUI().copy(index = index), PageType.PROMOTION))
    }

    /***********************************************
     * Constructor
     **********************************************/

    init {
        // This runs once per view model instance, so recreating the fragment or its view does not
        // trigger a second fetch.
        fetchPromotions()
    }
}

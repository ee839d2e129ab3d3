/*
 * Reports a not-found screen view to analytics each time the lifecycle it observes resumes.
 */
package ro.pelvibex.app.ui.common.global

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent

@HiltViewModel
class NotFoundViewModel @Inject constructor(
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * This only fires if a screen registers the view model as a lifecycle observer, and returning
     * to the screen logs the event again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(
            ScreenViewEvent.NotFound
        )
    }
}

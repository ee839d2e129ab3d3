/*
 * Logs the feedback pop-up screen view each time the observed lifecycle resumes.
 * RateAppFeedbackDialog adds it as an observer in onCreate, and without that nothing is logged.
 */
package ro.pelvibex.app.ui.rate.app.feedback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent

@HiltViewModel
class RateAppFeedbackViewModel @Inject constructor(
    private val analytics: AnalyticsService,
) : ViewModel(), DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.RateAppFeedbackPopUp)
    }
}

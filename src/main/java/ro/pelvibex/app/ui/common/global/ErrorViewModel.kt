/*
 * Holds what the error screen displays and the events it raises. Title, description and image
 * start from fixed resource ids, and nothing here changes them. onClose and onTryAgain fire events
 * through SingleLiveEvent that the screen observes. The screen-view analytics event is logged on
 * every resume of a lifecycle this ViewModel observes, so it must be registered as that
 * lifecycle's observer.
 */
package ro.pelvibex.app.ui.common.global

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.tools.SingleLiveEvent

@HiltViewModel
class ErrorViewModel @Inject constructor(
    private val analyticsService: AnalyticsService

) : ViewModel(), DefaultLifecycleObserver {

    private val mutableTitle = MutableLiveData(R.string.label_error_fragment)
    val title: LiveData<Int> = mutableTitle

    private val mutableDescription = MutableLiveData(R.string.label_error_placeholder)
    val description: LiveData<Int> = mutableDescription

    private val mutableImageResId = MutableLiveData(R.drawable.ic_error_image)
    val imageResId: LiveData<Int> = mutableImageResId

    /**
     * The event carries no payload (Void); call() only signals the observers.
     */
    private val closeEvent = SingleLiveEvent<Void>()
    val close: LiveData<Void> = closeEvent

    private val tryAgainEvent = SingleLiveEvent<Void>()
    val tryAgain: LiveData<Void> = tryAgainEvent

    fun onClose() {
        closeEvent.call()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, so returning to the screen from the background logs another screen
        // view.
        analyticsService.logEvent(ScreenViewEvent.ErrorScreen)
    }

    fun onTryAgain() {
        tryAgainEvent.call()
    }
}

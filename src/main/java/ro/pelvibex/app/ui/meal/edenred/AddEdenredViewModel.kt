/*
 * Turns the connect URL passed to the add-Edenred screen into one that also names a return page,
 * then publishes either that URL or an error navigation for the fragment to observe. handleArgs is
 * the entry point and must run before connectUrl holds anything. Screen-view analytics come from
 * onResume, which runs only once this object is added as a lifecycle observer.
 */
package ro.pelvibex.app.ui.meal.edenred

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.tools.SingleLiveEvent

@HiltViewModel
class AddEdenredViewModel @Inject constructor(
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {
    private val _navigator = SingleLiveEvent<NavAddEdenred>()
    val navigator: LiveData<NavAddEdenred> = _navigator
    private val _connectUrl = MutableLiveData<String>()
    val connectUrl: LiveData<String> = _connectUrl

    // Appends a redirect back to the meal-tickets page on the same host; null when the URL has no host.
    private fun buildRedirectUrl(connectUrl: String): String? {
        val url = Uri.parse(connectUrl)
        val host = url.host
        val scheme = url.scheme
        return if (host != null) {
            url.buildUpon()
                .appendQueryParameter("redirect_uri", "$scheme://$host/account/meal-tickets")
                .build()
                .toString()
        } else {
            null
        }
    }

    fun handleArgs(args: AddEdenredFragmentArgs) {
        val redirectUrl = buildRedirectUrl(connectUrl = args.connectUrl)
        if (redirectUrl == null) {
            // postValue hands the value to the main thread later, so observers see either the
            // error or the URL only after this method returns.
            _navigator.postValue(NavAddEdenred.ToPreviousWithError())
        } else {
            _connectUrl.postValue(redirectUrl)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(event = ScreenViewEvent.AddMealVoucher)
    }
}

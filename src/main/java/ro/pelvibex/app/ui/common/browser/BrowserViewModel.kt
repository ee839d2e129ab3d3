package ro.pelvibex.app.ui.common.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.BillingURL
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

/**
 * ViewModel which fetches billing URLs through [ConfigRepository] and exposes the resulting file URL and navigation events.
 *
 * @param configRepository element which fetches data about the app's config
 *
 * @property navigator common object which reacts on navigation state changes
 */
@HiltViewModel
class BrowserViewModel @Inject constructor(
    private val configRepository: ConfigRepository
): ViewModel() {

    /** Element which handles the calls made by this ViewModel and their UI events. */
    val uiEvents = UILiveEvent()

    /** Event which notifies us that a navigation is needed. */
    private val _navigator: SingleLiveEvent<NavBrowser> = SingleLiveEvent()

    /** Public, immutable variable of [_navigator]. */
    val navigator: LiveData<NavBrowser> = _navigator

    private val _fileUrl = MutableLiveData<String>()

    /**
     * Read-only view, so only this ViewModel can set the URL.
     */
    val fileUrl: LiveData<String> = _fileUrl

    /**
     * Method that fetches the billing URL of the given order and publishes it on success
     */
    fun fetchBillingURL(orderToken: String, url: String) {
        viewModelScope.launch {
            val resource: Resource<BillingURL> = uiEvents.handleCall { configRepository.fetchBillingURL(orderToken, url) }

            // Only a successful call publishes a URL. Other outcomes are left to
            // uiEvents.handleCall. A Success with null data throws at the !!.
            when(resource) {
                is Resource.Success -> onFileUrlAvailable(resource.data!!.url)
                else -> {}
            }
        }
    }

    /**
    * Method that navigates to [NavBrowser.ToDownloadBtn] direction
    */
    fun navigateToDownloadBtn() = _navigator.postValue(NavBrowser.ToDownloadBtn(_fileUrl.value.toString()))

    /**
     * Method that navigates to [NavBrowser.ToShareBtn] direction
     */
    fun navigateToShareBtn() = _navigator.postValue(NavBrowser.ToShareBtn(_fileUrl.value.toString()))

    /**
    * Method that navigates to [NavBrowser.ToPermissionInfo] direction
    */
    fun navigateToPermissionInfo() = _navigator.postValue(NavBrowser.ToPermissionInfo)


    /**
     * postValue can be called from any thread. Only the latest value is delivered on the main
     * thread.
     */
    fun onFileUrlAvailable(url: String) = _fileUrl.postValue(url)
}

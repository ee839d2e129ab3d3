/*
 * Runs the newsletter subscription request for the dialog and reports success back to it.
 * subscribeToNewsletter passes the repository call through uiEvents.handleCall. On a
 * Resource.Success result it posts Unit to the LiveData the dialog observes; any other result
 * posts nothing, and the dialog stays open.
 */
package ro.pelvibex.app.ui.checkout.newsletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class NewsletterViewModel @Inject constructor(private val accountRepository: AccountRepository) : ViewModel() {
    private val navigateToSubscribedScreenData: MutableLiveData<Unit> = MutableLiveData()
    val navigateToSubscribedScreen: LiveData<Unit> = navigateToSubscribedScreenData
    val uiEvents: UILiveEvent = UILiveEvent()

    /**
     * Launched in viewModelScope, so the request is cancelled if the view model is cleared.
     * Repeated taps start separate requests.
     */
    fun subscribeToNewsletter(subscribe: Boolean) {
        viewModelScope.launch {
            val result = uiEvents.handleCall { accountRepository.subscribeToNewsletter(subscribe) }
            if (result is Resource.Success) navigateToSubscribedScreenData.postValue(Unit)
        }
    }
}

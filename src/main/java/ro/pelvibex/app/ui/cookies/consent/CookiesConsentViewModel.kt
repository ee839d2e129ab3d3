/*
 * Tells the UI whether to show the cookie consent modal, through a StateFlow that starts false and
 * follows the interactor's stream of new cookies. Both methods launch on the IO dispatcher in
 * viewModelScope, so their work stops when the ViewModel is cleared. The flag changes only after
 * observeShowCookieConsentModal has been called.
 */
package ro.pelvibex.app.ui.cookies.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.tools.CoroutineDispatcherProvider

@HiltViewModel
class CookiesConsentViewModel @Inject constructor(
    private val cookiesInteractor: CookiesInteractor,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel() {

    private val cookiePolicyModalState = MutableStateFlow(false)
    /**
     * This read-only view shares the mutable flow's state, so only this class can emit.
     */
    val showCookiePolicyModal: StateFlow<Boolean> = cookiePolicyModalState


    fun getCookiesData() {
        viewModelScope.launch(dispatcher.io) { cookiesInteractor.getCookiesData() }
    }

    fun observeShowCookieConsentModal() {
        // the modal is shown while the list of new cookies is not empty
        viewModelScope.launch(dispatcher.io) {
            // collectLatest drops work on an older list when a newer one arrives. A list of two
            // cookies sets the flag to true, and a later empty list sets it back to false.
            cookiesInteractor.loadNewCookies().collectLatest { cookieList ->
                cookiePolicyModalState.emit(cookieList.isNotEmpty())
            }
        }
    }
}

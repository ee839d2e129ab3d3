/*
 * The view model behind a session-expired screen offers three ways out: log in again, continue as
 * a visitor, or finish a login that returned a token. Remote calls go through uiEvents.handleCall,
 * and only a Resource.Success result moves the flow on. Each outcome is posted once as a
 * NavSessionExpired value on navigator. onLoginSuccess chains the token exchange, the account
 * fetch and a phone check, while navigateToVisitor clears local data before reloading the order.
 */
package ro.pelvibex.app.ui.common.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.LoginEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.usecase.AccountTokenUseCase
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class SessionExpiredViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository,
    private val addressRepository: AddressRepository,
    private val fetchAndSaveAccountDetailsUseCase: FetchAndSaveAccountDetailsUseCase,
    private val accountTokenUseCase: AccountTokenUseCase,
    private val analyticsService: AnalyticsService,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    val uiEvents = UILiveEvent()
    /**
     * Kept private so only this class posts; postValue is used throughout because the coroutines
     * may run on the IO dispatcher.
     */
    private val navigationEvents = SingleLiveEvent<NavSessionExpired>()
    val navigator: LiveData<NavSessionExpired> = navigationEvents

    private suspend fun checkPhoneVerification() {
        val accountDetails = accountRepository.getAccountDetails()
        // A missing account, or a flag that is null or false, posts nothing.
        accountDetails?.let {
            if (accountDetails.shouldVerifyPhoneNumber == true) {
                navigationEvents.postValue(NavSessionExpired.ToPhoneValidation)
            }
        }
    }

    private suspend fun loginWithToken(authToken: String) {
        val loginResponse = uiEvents.handleCall { accountTokenUseCase(authToken) }

        // On any non-success result the account fetch is skipped, so no navigation follows.
        if (loginResponse is Resource.Success) {
            fetchAccountDetails()
        }
    }

    private suspend fun fetchAccountDetails() {
        val accountResponse = uiEvents.handleCall {
            fetchAndSaveAccountDetailsUseCase(null)
        }
        // The LoginEvent is logged only after details are saved, so a failed fetch never counts as
        // a login.
        if (accountResponse is Resource.Success) {
            analyticsService.logEvent(LoginEvent())
            navigationEvents.postValue(NavSessionExpired.ToPreviousScreen)
        }
    }

    fun navigateToLogin(): Job = viewModelScope.launch {
        val scopeResource = uiEvents.handleCall { accountRepository.fetchLoginScopes() }
        if (scopeResource is Resource.Success) {
            // The fetched scopes travel with the navigation value, so the login screen gets them
            // without another call.
            navigationEvents.postValue(NavSessionExpired.ToLogin(scopeResource.data))
        }
    }

    fun navigateToVisitor(): Job = viewModelScope.launch(dispatcherProvider.io) {
        uiEvents.postValue(UIEvent.Loading)

        accountRepository.cleanupAccount()
        orderRepository.deleteCurrentOrder()
        addressRepository.deleteAddresses()
        addressRepository.deletePartialWIPAddress()
        addressRepository.deleteAllPartialAddresses()
        // Runs only after the local order and addresses are deleted.
        orderRepository.updateCurrentOrderFromServer()

        uiEvents.postValue(UIEvent.Success)

        navigationEvents.postValue(NavSessionExpired.ToRootBackstack)
    }

    fun onLoginSuccess(authToken: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The phone check runs whatever the login outcome, so ToPreviousScreen may be followed
            // by ToPhoneValidation.
            loginWithToken(authToken)
            checkPhoneVerification()
        }
    }


}

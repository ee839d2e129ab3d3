/*
 * Drives the account-deletion confirmation screen. It exposes a state flow that starts with the
 * confirmation texts read from resources. After deleteAccount runs, that state is replaced by a
 * success or failure result. Account details are refetched and push messaging is turned off after
 * the call, whatever its outcome. Dismissal goes out as a one-shot navigation event.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class DeleteAccountConfirmViewModel @Inject constructor(
    private val repository: AccountRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    /**
     * With no replay or buffer, an emitted event reaches only the collectors active at that
     * moment, and it is dropped if none are collecting.
     */
    private val navigationEvents = MutableSharedFlow<NavDeleteAccount>()
    val navigation: SharedFlow<NavDeleteAccount> = navigationEvents

    val uiEvents = UILiveEvent()

    private val mutableDeleteAccountState = buildInitialState()

    val deleteAccountState: StateFlow<DeleteAccountState> = mutableDeleteAccountState

    /**
     * Called once during construction, so the Init state holds the strings as they were resolved
     * at that time.
     */
    private fun buildInitialState(): MutableStateFlow<DeleteAccountState> {
        val title = resourcesProvider.getString(R.string.delete_account_confirm_title)
        val description = resourcesProvider.getString(R.string.delete_account_confirm_description)
        val bulletItems = resourcesProvider.getStringArray(R.array.delete_account_confirm_description_bulletItems).toList()
        val textButton = resourcesProvider.getString(R.string.delete_account_confirm_button)
        return MutableStateFlow(DeleteAccountState.Init(title, description, bulletItems, textButton))
    }

    /**
     * Chooses the strings and icon for the outcome; for example, isSuccess false yields the failed
     * title, description and button with the exclamation icon.
     */
    private fun buildResultState(isSuccess: Boolean): DeleteAccountState {
        val data = if (isSuccess) {
            val title = resourcesProvider.getString(R.string.delete_account_title_success)
            val description = resourcesProvider.getString(R.string.delete_account_description_success)
            val textButton = resourcesProvider.getString(R.string.delete_account_button_success)
            DeleteAccountState.DeleteResult(isSuccess, title, description, textButton, R.drawable.ic_check_with_stroke)
        } else {
            val title = resourcesProvider.getString(R.string.delete_account_title_failed)
            val description = resourcesProvider.getString(R.string.delete_account_description_failed)
            val textButton = resourcesProvider.getString(R.string.delete_account_button_failed)
            DeleteAccountState.DeleteResult(isSuccess, title, description, textButton, R.drawable.ic_exclamation_mark_with_stroke)
        }

        return data
    }

    fun deleteAccount() {
        // The whole block runs on the IO dispatcher, including the state update, which
        // MutableStateFlow.update handles atomically from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = uiEvents.handleCall {
                repository.deleteAccount()
            }

            // Only a Resource.Success counts as success; any other response shows the failure
            // result.
            mutableDeleteAccountState.update { buildResultState(response is Resource.Success) }
            // These steps run after the result state is set, and they run whether or not the
            // deletion succeeded.
            repository.fetchAndSaveAccountDetails()
            repository.registerForPushNotification("")
            // Auto-init is switched off before the token is deleted, so Firebase Messaging does
            // not create a new token on its own afterwards.
            FirebaseMessaging.getInstance().isAutoInitEnabled = false
            FirebaseMessaging.getInstance().deleteToken()
        }
    }

    fun onDismiss() {
        // emit suspends until every current collector has received the event.
        viewModelScope.launch {
            navigationEvents.emit(NavDeleteAccount.ToDismiss)
        }
    }
}

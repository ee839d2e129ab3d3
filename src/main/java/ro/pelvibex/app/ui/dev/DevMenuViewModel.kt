/*
 * Backs a developer menu that switches the app between backend environments. When the lifecycle's
 * onCreate runs, it maps the base URL read at construction to an option label. Any URL not in the
 * list becomes CUSTOM. The UI then changes selectedOption or customUrl through Compose state.
 * onResetApp resolves the URL, logs out, stores the URL and fires a one-shot restart event, in
 * that order. The view model must be added as a lifecycle observer, or selectedOption stays PROD.
 */
package ro.pelvibex.app.ui.dev

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.LogoutInteractor
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.SingleLiveEvent

@HiltViewModel
class DevMenuViewModel @Inject constructor(
    app: Application,
    private val logoutInteractor: LogoutInteractor,
    private val dataStoreManager: DataStoreManager,
) : AndroidViewModel(app), DefaultLifecycleObserver {

    private val shouldRestartEvent = SingleLiveEvent<Boolean>()
    val shouldRestartApp: LiveData<Boolean> = shouldRestartEvent

    /**
     * Read once at construction, and both customUrl and onCreate use this value.
     */
    private val baseUrl = dataStoreManager.getBaseUrl()

    val defaultOptions = listOf(PROD, QA, QA1, QA2, QA3, QA4, STAGING)

    val selectedOption: MutableState<String> = mutableStateOf(defaultOptions[0])

    val customUrl: MutableState<String> = mutableStateOf(baseUrl)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            // Maps the stored base URL back to its environment option
            selectedOption.value = when(baseUrl) {
                "https://qa.int.grocery.example/" -> QA
                "https://qa-1.int.grocery.example/" -> QA1
                "https://qa-2.int.grocery.example/" -> QA2
                "https://qa-3.int.grocery.example/" -> QA3
                "https://qa-4.int.grocery.example/" -> QA4
                "https://stage.int.grocery.example/" -> STAGING
                "https://mapi.grocery.example/" -> PROD
                else -> CUSTOM
            }
        }
    }

    fun onResetApp() {
        viewModelScope.launch {
            val url = if (selectedOption.value == CUSTOM) {
                customUrl.value
            } else {
                urlForOption(selectedOption.value)
            }
            logoutInteractor.onLogout()
            dataStoreManager.saveBaseUrl(url)
            shouldRestartEvent.value = true
        }
    }

    /**
     * Any option not listed, including PROD and CUSTOM, yields the production URL. onResetApp
     * never passes CUSTOM here.
     */
    private fun urlForOption(option: String): String =
        when (option) {
            QA -> "https://qa.int.grocery.example/"
            QA1 -> "https://qa-1.int.grocery.example/"
            QA2 -> "https://qa-2.int.grocery.example/"
            QA3 -> "https://qa-3.int.grocery.example/"
            QA4 -> "https://qa-4.int.grocery.example/"
            STAGING -> "https://stage.int.grocery.example/"
            else -> "https://mapi.grocery.example/"
        }

    fun selectOption(option: String) {
        selectedOption.value = option
    }
}

/*
 * Turns the stored UI mode into observable screen state and saves a user's new choice. Each saved
 * choice is also sent to analytics as an event.
 */
package ro.pelvibex.app.ui.more.uimode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.DarkModeChangedEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.CoroutineDispatcherProvider

@HiltViewModel
class UIModeViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Each stored Int goes through asUIMode, so any value other than 1 or 2 shows as SYSTEM.
     */
    val state = dataStoreManager.getUIMode()
        .mapLatest {
            UIModeState(it.asUIMode())
        }.asLiveData(viewModelScope.coroutineContext)

    fun onUIModeChanged(uiMode: UIMode) {
        // Runs on the io dispatcher, and the mode is saved before the event is logged.
        viewModelScope.launch(dispatcher.io) {
            dataStoreManager.setUIMode(uiMode.mode)
            // The event carries the enum name in lower case, so DARK becomes dark.
            val darkModeStringCode = uiMode.name.lowercase()
            val event = DarkModeChangedEvent(mode = darkModeStringCode)
            analyticsService.logEvent(event)
        }
    }
}

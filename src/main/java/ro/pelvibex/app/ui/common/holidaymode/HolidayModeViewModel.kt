/*
 * Supplies holiday-mode state and random animation parameters to the UI. The holiday flag is read
 * from DataStore as a Flow and written back asynchronously. At creation the flag is forced off
 * when remote config hides the feature. Per-item positions, sizes, durations and delays for 80
 * items are drawn once and kept for the view model's lifetime.
 */
package ro.pelvibex.app.ui.common.holidaymode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration

@HiltViewModel
class HolidayModeViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    remoteConfig: RemoteConfiguration,
) : ViewModel() {

    /**
     * Process-wide singleton: every instance shares these values, and clearing a view model does
     * not reset them.
     */
    object ScreenSize {
        var screenWidth: Double = 0.0
        var screenHeight: Double = 0.0
    }

    private val itemCount = 80
    val itemSize: Int
        get() = itemCount

    /**
     * Drawn once at construction, so screenWidth must be set first; at the default 0.0 every x
     * falls in -20..20.
     */
    var mRandomXList: List<Int> = List(itemCount) { (-20..(ScreenSize.screenWidth + 20).toInt()).random() }
    var mRandomSize: List<Int> = List(itemCount) { (4..14).random() }
    var mRandomDurationMillis: List<Int> = List(itemCount) { (3000..4000).random() }
    var mDelayMillis: List<Int> = List(itemCount) { (0..3000).random() }

    /**
     * A stored null and a stored false both map to false, so the mode stays off until it is
     * explicitly enabled.
     */
    private val holidayModePreference: Flow<Boolean> = dataStoreManager.getHolidayModePreference().map { it == true }
    var shouldShowCartAnimation : Boolean = true

    init {
        // This overwrites the stored preference on every creation while the feature is off
        // remotely, so it stays false after a remote re-enable.
        if (!remoteConfig.showHolidayMode()) {
            setHolidayMode(false)
        }
    }

    fun isHolidayMode(): Flow<Boolean> = holidayModePreference

    fun onCartAnimationPlayed() {
        shouldShowCartAnimation = false
    }

    fun setHolidayMode(enabled: Boolean) {
        // The write is asynchronous, so the flow only reflects it once it completes, and clearing
        // the view model first can cancel it.
        viewModelScope.launch {
            dataStoreManager.setHolidayModePreference(enabled)
        }
    }
}

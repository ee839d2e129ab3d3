/*
 * Composable overlay for the cart screen that draws, while the holiday-mode flow reports true, a
 * Santa animation 60 dp below the top and a full-size snowfall. Both pieces take their state and
 * callbacks from the fragment's holiday-mode view model.
 */
package ro.pelvibex.app.ui.cart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.hollidayMode.SantaAnimationComponent
import ro.pelvibex.app.ui.home.SnowFall

internal class HolidayModeContent(private val fragment: CartFragment) {

    @Composable
    operator fun invoke() {
        // The state starts at false, so nothing is drawn until the flow emits true. Each later
        // emission recomposes this block.
        if (fragment.holidayModeViewModel.isHolidayMode().collectAsState(initial = false).value) {
            SantaAnimationComponent(
                modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
                onAnimationPlayed = { fragment.holidayModeViewModel.onCartAnimationPlayed() },
                visible = fragment.holidayModeViewModel.shouldShowCartAnimation
            )
            SnowFall(modifier = Modifier.fillMaxSize(), viewModel = fragment.holidayModeViewModel)
        }
    }
}

/*
 * Draws a full-screen snowfall whose opacity follows the holiday view model's holiday-mode flow,
 * fading linearly between hidden and visible.
 */
package ro.pelvibex.app.ui.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

class HolidayModeOverlay(private val fragment: HomeFragment) {
  /**
   * Reading the value during composition makes each animation frame recompose with the new alpha.
   */
  private fun getAnimatedAlpha(state: State<Float>): Float = state.value

  @Composable
  operator fun invoke() {
    // The flow is collected with an initial value of false, so the overlay starts at alpha 0 until
    // the first emission; true targets 1, false targets 0.
    val alpha = animateFloatAsState(
        targetValue = if (fragment.getHolidayViewModel().isHolidayMode()
            .collectAsState(initial = false).value
        ) 1f else 0f, animationSpec = tween(easing = LinearEasing), label = ""
    )

    SnowFall(
        modifier = Modifier
          .fillMaxSize()
          .alpha(getAnimatedAlpha(alpha)),
        viewModel = fragment.getHolidayViewModel()
    )
  }
}

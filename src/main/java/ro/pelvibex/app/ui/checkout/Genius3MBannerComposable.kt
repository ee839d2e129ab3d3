package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.ui.genius.Genius3MTrialBannerComponent
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

/**
 * Genius 3M trial banner section wrapper.
 *
 * Renders the Genius3MTrialBannerComponent for an eligible banner state.
 * Clicking it resets the content motion layout progress and selects the Genius 3M trial.
 *
 * @param state The Genius3MBanner state from viewModel; must be [Genius3MBannerState.Eligible]
 */
internal class Genius3MBannerComposable(private val state: Genius3MBannerState, private val fragment: CheckoutFragment) {
  @Composable
  public operator fun invoke() {
    Genius3MTrialBannerComponent(
          state = state as Genius3MBannerState.Eligible,
          modifier = Modifier.fillMaxWidth(),
          onClick = Genius3MTrialSelectedLambda(fragment),
      )
  }
}

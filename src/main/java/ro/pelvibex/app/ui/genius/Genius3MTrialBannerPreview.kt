/*
 * Renders the trial banner in a Compose preview with a fixed Eligible state of Romanian sample
 * text, laid out at full width with a click handler that does nothing.
 */
package ro.pelvibex.app.ui.genius

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

@Preview
@Composable
fun Genius3MTrialBannerPreview() {
  val state = Genius3MBannerState.Eligible(
    title = "Activează Genius gratuit 3 luni",
    description = "Ai 100% beneficii Genius cu 0 costuri, fără să-ți salvezi cardul. Află cum!"
  )

  Genius3MTrialBanner(modifier = Modifier.fillMaxWidth(), state = state, onClick = {})
}

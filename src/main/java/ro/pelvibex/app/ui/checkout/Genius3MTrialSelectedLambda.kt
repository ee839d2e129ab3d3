/*
 * Rewinds the content motion layout to zero, then reports the trial choice.
 */
package ro.pelvibex.app.ui.checkout

internal class Genius3MTrialSelectedLambda(private val fragment: CheckoutFragment) : Function0<kotlin.Unit> {
  override fun invoke() {
      fragment.binding.mlContent.setProgress(0.0f)
      fragment.viewModel.onGenius3MTrialSelected()
  }
}

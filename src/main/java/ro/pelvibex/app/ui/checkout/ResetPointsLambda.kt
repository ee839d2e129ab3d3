/*
 * Calls resetPoints on the fragment's fresh points view model when invoked.
 */
package ro.pelvibex.app.ui.checkout

internal class ResetPointsLambda(private val fragment: CheckoutFragment) : Function0<kotlin.Unit> {
  override fun invoke() {
      fragment.freshPointsViewModel.resetPoints()
  }
}

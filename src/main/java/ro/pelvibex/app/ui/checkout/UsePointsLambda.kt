/*
 * Passes the chosen point amount to the fresh points view model's usePoints.
 */
package ro.pelvibex.app.ui.checkout

internal class UsePointsLambda(private val fragment: CheckoutFragment) : Function1<kotlin.Int, kotlin.Unit> {
  override fun invoke(points: Int) {
      fragment.freshPointsViewModel.usePoints(points)
  }
}

/*
 * Collects the view model's order token flow until cancelled, storing each token on the fragment.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.collectLatest

internal class OrderTokenCollectionJob(private val fragment: CheckoutFragment) {
  public suspend fun collectOrderToken() {
    fragment.viewModel.orderToken.collectLatest(OrderTokenCollector(fragment))
  }
}

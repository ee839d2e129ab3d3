/*
 * Forwards the requested SummaryModal type to the checkout view model for navigation.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.SummaryModal

internal class SummaryModalFunction(private val viewModel: CheckoutViewModel) : Function1<SummaryModal, kotlin.Unit> {
  override fun invoke(type: SummaryModal) {
      viewModel.navigateToSummaryModal(type)
  }
}

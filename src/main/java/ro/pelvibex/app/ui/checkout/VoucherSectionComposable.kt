/*
 * Shows the voucher carousel in a row that is top-aligned and arranged from the start, fed by the
 * checkout view model's voucher stream and its scroll flag. The remove, apply and detail actions
 * each pass the voucher code back to the matching view model call.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R

/**
 * Voucher section composable wrapper.
 *
 * Renders the voucher carousel inside a row, wired to the checkout view model.
 */
internal class VoucherSectionComposable(private val fragment: CheckoutFragment) {
  @Composable
  public operator fun invoke() {
    // Starts from an empty list, so the first frame shows no vouchers until the stream emits.
    val vouchers = fragment.viewModel.vouchers.collectAsState(initial = emptyList()).value
      val scrollToStart = fragment.viewModel.scrollVouchersToStart
      Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
          VoucherCarouselComponent(
              vouchers = vouchers,
              title = stringResource(R.string.label_add_voucher),
              scrollVouchersToStart = scrollToStart,
              removeVoucher = RemoveVoucherFunction(fragment.viewModel),
              applyVoucher = ApplyVoucherFunction(fragment.viewModel),
              openVoucherDetails = NavigateToVoucherDetailsFunction(fragment.viewModel)
          )
      }
  }
}

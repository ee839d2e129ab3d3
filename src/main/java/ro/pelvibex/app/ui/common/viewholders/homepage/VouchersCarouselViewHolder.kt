/*
 * Shows a voucher carousel in a RecyclerView row by putting Compose content into the holder's root
 * view. Each bind call replaces that content with a themed, full-width row, padded vertically by
 * Spacing.L, that holds one VoucherCarouselComponent. All bind arguments are passed on to that
 * component unchanged, under the component's own parameter names.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.ui.checkout.VoucherCarouselComponent

class VouchersCarouselViewHolder(
    private val binding: LayoutHolderComposeBinding
) : BaseViewHolder(binding.root) {

    /**
     * scrollVouchersToStart is passed as the MutableState itself rather than its value, so when
     * the caller writes to it, the composition already on screen sees the change without another
     * bind call.
     */
    fun bind(
        vouchers: List<Voucher>,
        scrollVouchersToStart: MutableState<Boolean>,
        title: String,
        slotLink: Link?,
        removeVoucherFromList: (String) -> Unit,
        applyVoucher: (String) -> Unit,
        navigateToVoucherDetails: (String) -> Unit,
        navigateToMore: (String) -> Unit
    ) {
        // setContent replaces whatever an earlier bind set, so a recycled holder shows only the
        // latest vouchers and callbacks.
        binding.root.setContent {
            PelvibexTheme {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.L),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    VoucherCarouselComponent(
                        vouchers = vouchers,
                        title = title,
                        link = slotLink,
                        scrollVouchersToStart = scrollVouchersToStart,
                        removeVoucher = removeVoucherFromList,
                        applyVoucher = applyVoucher,
                        openVoucherDetails = navigateToVoucherDetails,
                        navigateToMore = navigateToMore
                    )
                }
            }
        }
    }
}

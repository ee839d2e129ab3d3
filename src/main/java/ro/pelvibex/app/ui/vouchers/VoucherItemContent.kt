/*
 * Renders one voucher row of a lazy list by looking up the voucher at the given position and
 * drawing it with the click and action callbacks.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Voucher

internal class VoucherItemContent(
    private val items: List<Voucher>,
    private val onClick: (String) -> Unit,
    private val onAction: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // Both string callbacks reach VoucherItem unchanged, click first and action second, and
        // the position must be a valid index into items.
        VoucherItem(
            items[position],
            onClick,
            onAction
        )
        // Every row, including the last, gets a large gap below it.
        Spacer(modifier = Modifier.height(Spacing.L))
    }
}

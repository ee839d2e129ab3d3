/*
 * Selects a tab by storing its index in shared state, then reloads that tab's data.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.runtime.MutableState
import ro.pelvibex.app.data.services.analytics.model.PageType

internal class ReloadAction(
    private val index: Int,
    private val model: MyVouchersViewModel,
    private val state: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        state.value = index
        // For example, index 0 loads vouchers with the vouchers page name, while 1 or any other
        // index loads promotions.
        if (state.value == 0) {
            model.getVouchers(PageType.VOUCHERS.displayName)
        } else {
            model.getUserPromotions()
        }
    }
}

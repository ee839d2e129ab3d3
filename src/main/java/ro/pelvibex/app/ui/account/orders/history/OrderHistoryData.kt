/*
 * Order history list rows, either an eligible Genius3M banner or a single account order.
 */
package ro.pelvibex.app.ui.account.orders.history

import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

sealed class OrderHistoryData {
    class Banner(val banner: Genius3MBannerState.Eligible): OrderHistoryData()
    class Order(val order: AccountOrder): OrderHistoryData()
}

/*
 * Loading states for the promotions list. Empty means a successful load with no items, which is
 * kept separate from Error.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.UserPromotion

sealed class PromotionsState {

    object Init : PromotionsState()

    data class DataAvailable(val promotions: List<UserPromotion>) : PromotionsState()

    object Error : PromotionsState()

    object Empty : PromotionsState()

}

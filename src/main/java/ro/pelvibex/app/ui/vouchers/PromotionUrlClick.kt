/*
 * Click handler that passes the promotion's URL to the callback and does nothing when the URL is
 * null.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.UserPromotion

internal class PromotionUrlClick(private val onUrlClick: (String) -> Unit, private val promotion: UserPromotion) : () -> Unit {

    override fun invoke() {
        promotion.url?.let { onUrlClick(it) }
    }

}

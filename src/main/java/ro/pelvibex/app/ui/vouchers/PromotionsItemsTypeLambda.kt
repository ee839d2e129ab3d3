/*
 * Supplies the content type for each promotion position, which is always null.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.UserPromotion

internal class PromotionsItemsTypeLambda(
    private val items: List<UserPromotion>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}

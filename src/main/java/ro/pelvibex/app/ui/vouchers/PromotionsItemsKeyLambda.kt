/*
 * Builds a lazy-list key for a position by handing the index and its promotion to the key factory.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.UserPromotion

internal class PromotionsItemsKeyLambda(
    private val keyFactory: (Int, UserPromotion) -> Any,
    private val items: List<UserPromotion>
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return keyFactory(it, items[it])
    }
}

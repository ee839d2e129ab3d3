/*
 * Wraps a non-null list of promotion entries under the key items.
 */
package ro.pelvibex.app.data.models.remote

data class UserPromotionResponse(
    val items: List<UserPromotion>
)

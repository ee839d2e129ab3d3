/*
 * Groups a promotion footer's title, image URL and availability text.
 */
package ro.pelvibex.app.data.models.local

data class PromotionFooter(
    val title: String,
    val imageUrl: String,
    val availability: String
)

/*
 * Holds one promotion banner's position, type, default image and optional responsive image.
 */
package ro.pelvibex.app.data.models.local

data class PromotionBanner(
    val position: Int,
    val type: String,
    val default: String,
    val responsive: String?
)

/*
 * Holds the mobile image detail of a loyalty page image.
 */
package ro.pelvibex.app.data.models.remote.loyalty.freshclub

data class LoyaltyImage(
    val mobile: ImageDetail
)

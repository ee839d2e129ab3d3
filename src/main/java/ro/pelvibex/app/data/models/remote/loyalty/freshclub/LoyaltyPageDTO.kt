package ro.pelvibex.app.data.models.remote.loyalty.freshclub

/**
 * The CMS wraps the loyalty page in a data object.
 */
data class LoyaltyPageDTO(
    val data: LoyaltyPageData
)

/*
 * Carries a promotion listing's categories, banners, sort options, filters and text fields, all
 * nullable, with a shared EMPTY instance as a default.
 */
package ro.pelvibex.app.data.models.local

data class PromotionListingData(
    val categories: List<PromotionCategory>?,
    val name: String?,
    val code: String?,
    val descriptionHtml: String?,
    val mainBanner: PromotionBanner?,
    val listingBanner: PromotionBanner?,
    val banners: List<ListingBanner>?,
    val orderBy: List<Sort>?,
    val filters: Filters?,
    val datesLong: String?,
    val endsAt: String?
) {
    companion object {
        /**
         * Categories and sort options start as empty lists and filters as Filters.EMPTY, but
         * banners and the text fields stay null, so callers still need null checks on those.
         */
        val EMPTY: PromotionListingData = PromotionListingData(
            categories = emptyList(),
            name = null,
            code = null,
            descriptionHtml = null,
            mainBanner = null,
            listingBanner = null,
            banners = null,
            orderBy = emptyList(),
            filters = Filters.EMPTY,
            datesLong = null,
            endsAt = null
        )
    }
}

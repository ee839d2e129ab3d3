/*
 * Banner-click analytics events for Firebase, with one subclass per page that supplies a default
 * page type. These are plain classes, not data classes, so two instances compare by identity
 * rather than by field values.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

sealed class BannerClickEvent(
    val bannerName: String,
    val index: Int,
    val pageType: String,
    val type: String
) : IEvent, FirebaseEvent {
    /**
     * Page type defaults to home, but every caller must pass type explicitly.
     */
    class HomepageBannerClickEvent(
        bannerName: String,
        index: Int,
        pageType: String = "home",
        type: String
    ) : BannerClickEvent(bannerName, index, pageType, type)

    class ListingBannerClickEvent(
        bannerName: String,
        index: Int,
        pageType: String = "listing",
        type: String = "listing_banner"
    ) : BannerClickEvent(bannerName, index, pageType, type)

    /**
     * Shares the listing_banner type default with the listing click, so only page type tells them
     * apart.
     */
    class PromoBannerClickEvent(
        bannerName: String,
        index: Int,
        pageType: String = "promo",
        type: String = "listing_banner"
    ) : BannerClickEvent(bannerName, index, pageType, type)
}

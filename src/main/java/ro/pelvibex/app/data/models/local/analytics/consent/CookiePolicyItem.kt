/*
 * Holds one consent option, identified by its CookieSlug, with its display text and a selected
 * flag that defaults to false. Each predicate below compares the type with exactly one slug
 * constant, so an item whose slug is none of those four makes all of them return false.
 */
package ro.pelvibex.app.data.models.local.analytics.consent

import ro.pelvibex.app.data.models.remote.cookies.CookieSlug

data class CookiePolicyItem constructor(
    val type: CookieSlug,
    val title: String,
    val subtitle: String,
    val textHtml: String,
    val isSelected: Boolean = false,
) {
    /**
     * Equality on the enum-typed slug, so at most one predicate is true.
     */
    fun isAppsFlyerDataUsage(): Boolean =
        type == CookieSlug.APPSFLYER_DATA_USAGE

    fun isAppsFlyerPersonalization(): Boolean =
        type == CookieSlug.APPSFLYER_ADS_PERSONALIZATION

    fun isTypeGoogleAds(): Boolean =
        type == CookieSlug.GOOGLE_ADS_ADVERTISING

    fun isTypeGoogleAdsPersonalized(): Boolean =
        type == CookieSlug.GOOGLE_ADS_PERSONALIZATION_ADVERTISING

}

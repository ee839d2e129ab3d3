/*
 * Enumerates the known cookie slugs, with NULL as the fallback when a name matches none of them.
 */
package ro.pelvibex.app.data.models.remote.cookies

enum class CookieSlug {
    GA_ANALYTICS,
    GOOGLE_ADS_PERSONALIZATION_ADVERTISING,
    GOOGLE_ADS_ADVERTISING,
    GOOGLE_TAG_MANAGER_FUNCTIONAL,
    AWS_WAF_FUNCTIONAL,
    FACEBOOK_ADVERTISING,
    FIREBASE_ANALYTICS,
    GEMIUS_ADVERTISING,
    HOTJAR_ANALYTICS,
    PDR_FUNCTIONAL,
    RTB_HOUSE_ADVERTISING,
    SALESFORCE_CHAT_AGENT_FUNCTIONAL,
    GOOGLE_MAPS_API_FUNCTIONAL,
    GOOGLE_ANALYTICS_FUNCTIONAL,
    SALEFORCE_ADVERTISING,
    APPSFLYER_ADS_PERSONALIZATION,
    APPSFLYER_DATA_USAGE,
    TEST_GOOGLE_ADS_PERSONALIZATION_ADVERTISING,
    /**
     * Sentinel that valueOfOrNull returns in place of a Kotlin null.
     */
    NULL;

    companion object {
        /**
         * Uppercases the name before lookup, so "ga_analytics" resolves to GA_ANALYTICS. Despite
         * its name, it never returns null and gives NULL for any unmatched string.
         */
        fun valueOfOrNull(name: String): CookieSlug {
            return try {
                valueOf(name.uppercase())
            } catch (e: IllegalArgumentException) {
                NULL
            }
        }
    }
}

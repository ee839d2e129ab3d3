/*
 * Navigation events from benefits details: dismiss, or open an optional URL.
 */
package ro.pelvibex.app.ui.benefits

sealed class NavBenefitsDetails {
    object ToDismiss : NavBenefitsDetails()
    class ToSeeMore(val url: String?) : NavBenefitsDetails()
}

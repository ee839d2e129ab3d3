/*
 * Banner outcome: Eligible carries title and description, NonEligible carries nothing.
 */
package ro.pelvibex.app.ui.genius.banner

sealed class Genius3MBannerState {
    class Eligible(val title: String, val description: String): Genius3MBannerState()
    object NonEligible: Genius3MBannerState()
}

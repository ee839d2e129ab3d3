/*
 * Renders a design-time preview of the cookie settings component. It uses two sample entries, one
 * enabled and one disabled, so the layout can be checked without a view model.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyItem
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug

@Preview
@Composable
private fun SettingsScreenLambda() {
    // Both samples use the NULL slug, and the toggle and back callbacks ignore their arguments, so
    // interacting with the preview changes nothing.
    CookiePolicySettingsComponent(
        cookies = listOf(
            CookiePolicyItem(
                slug = CookieSlug.NULL,
                title = "GOOGLE_ADS",
                description = "Scope: Conversion tracking",
                link = "https://policies.google.com/privacy",
                user_preference = true
            ),
            CookiePolicyItem(
                slug = CookieSlug.NULL,
                title = "GOOGLE_ADS - personalized ads",
                description = "Scope: Remarketing",
                link = "https://policies.google.com/technologies/ads",
                user_preference = false
            )
        ),
        onCookieToggle = { _, _ ->
        },
        navigateUp = {
        }
    )
}

/*
 * Wraps GeniusBenefitsContent in PelvibexTheme, passing benefits and fragment through unchanged,
 * so the upsell renders inside the app theme.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.benefits.GeniusBenefits

@Composable
fun GeniusBenefitsThemeContent(
    benefits: GeniusBenefits,
    fragment: CheckoutFragment
) {
    PelvibexTheme {
        GeniusBenefitsContent(benefits = benefits, fragment = fragment)
    }
}

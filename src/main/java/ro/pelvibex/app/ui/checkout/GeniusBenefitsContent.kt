/*
 * Renders the checkout Genius upsell component at full width and content height, filled from a
 * GeniusBenefits title, subtitle and URL.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.data.models.local.benefits.GeniusBenefits
import ro.pelvibex.app.ui.checkout.genius.CheckoutGeniusUpsellComponent

@Composable
fun GeniusBenefitsContent(
    benefits: GeniusBenefits,
    fragment: CheckoutFragment
) {
    // Each recomposition binds onClick to a new GeniusBenefitSelectionHandler, which forwards the
    // clicked string to openGeniusFastCheckout.
    CheckoutGeniusUpsellComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        title = benefits.title,
        subtitle = benefits.subtitle,
        value = benefits.url,
        onClick = GeniusBenefitSelectionHandler(fragment)::onBenefitSelected
    )
}

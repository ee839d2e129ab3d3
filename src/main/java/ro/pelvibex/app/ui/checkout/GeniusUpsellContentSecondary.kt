/*
 * Turns a GeniusBenefits value into the checkout upsell card, holding the benefits and the
 * fragment so the composable can be called later with no arguments.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.benefits.GeniusBenefits
import ro.pelvibex.app.ui.checkout.genius.CheckoutGeniusUpsellComponent

/**
 * Renders the upsell inside PelvibexTheme so the component gets the app theme. The tap action goes
 * straight to the fragment's Genius fast checkout.
 */
class GeniusUpsellContentSecondary(
    private val benefits: GeniusBenefits,
    private val fragment: CheckoutFragment,
) {
    @Composable
    operator fun invoke() = PelvibexTheme {
        // The url goes in as the component's value, not as its click target.
        CheckoutGeniusUpsellComponent(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.screen_padding),
                    end = dimensionResource(R.dimen.screen_padding)
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            title = benefits.title,
            subtitle = benefits.subtitle,
            value = benefits.url,
            onClick = fragment::openGeniusFastCheckout
        )
    }
}

/*
 * Stacks the eligible-state promo component above the enabled component in a top-aligned column,
 * with an extra-large spacer between them. Both components get fixed inline data and empty lambdas
 * for their callbacks.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing

object GeniusPromoColumnContent {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Builds a GeniusEligible state inline from four hard-coded feature entries, each a
            // text label paired with a drawable. The empty lambda makes this component's callback
            // a no-op.
            GeniusEligiblePromoComponent(
                GeniusPromoState.GeniusEligible(
                    listOf(
                        GeniusFeaturePromos("Iti livram rapid", R.drawable.ic_delivery),
                        GeniusFeaturePromos("Ai si ceva discount", R.drawable.ic_discount),
                        GeniusFeaturePromos("Ai si carduri sau ce stiu eu", R.drawable.ic_card),
                        GeniusFeaturePromos("Totul la cost cat mai mic", R.drawable.ic_cash)
                    ),
                    ""
                ),
                {}
            )

            Spacer(modifier = Modifier.height(Spacing.XL))

            // Here too, the empty lambda leaves the component's callback with no effect.
            GeniusEnabledComponent({})
        }
    }
}

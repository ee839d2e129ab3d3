/*
 * Renders a checkout upsell card, with text in Romanian, saying Genius benefits start once the
 * card is validated; it takes no parameters and keeps no state.
 */
package ro.pelvibex.app.ui.checkout.genius

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GeniusUpsellContent(
) {
    // Both texts are fixed literals, so every call shows the same message.
    CheckoutGeniusUpsellComponent(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        title = "Beneficiile tale vor fi active în curând",
        subtitle = "Imediat ce validăm cardul, poți da start cumpărăturilor cu Genius.",
        onClick = {},
    )
}

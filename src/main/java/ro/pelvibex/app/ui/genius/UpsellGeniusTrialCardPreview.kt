/*
 * Shows the trial upsell card in a Compose preview, filled with fixed Romanian sample data and
 * with callbacks that do nothing.
 */
package ro.pelvibex.app.ui.genius

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.ui.checkout.timeslot.GeniusTrialUI

@Preview
@Composable
fun UpsellGeniusTrialCardPreview() {
    val geniusTrialUi = GeniusTrialUI(
        title = "<b>Încearcă</b> Genius <i>GRATUIT</i> 30 de zile și bucură-te de:",
        description = "Încearcă Genius GRATUIT 30 de zile și bucură-te de:",
        bulletItems = listOf(
            "Reduceri exclusive și livrare gratuită în Cosarica (comenzi de minim 200 Lei)",
            "Reduceri exclusive și livrare gratuită în Cosarica (comenzi de minim 200 Lei)",
            "Reduceri exclusive și livrare gratuită în Cosarica (comenzi de minim 200 Lei)"
        ),
        disclaimer = " Aici va fi un disclaimer ",
        seeMore = "Vezi mai multe",
        cta = "Incearca Genius gratuit"
    )

    UpsellGeniusTrialCard(
        geniusTrialUI = geniusTrialUi,
        onStartTrial = {},
        onSeeMore = {}
    )
}

/*
 * Supplies a preview body that calls BenefitsDetailsCard with fixed texts, empty period and
 * main-benefit lists, and click handlers that do nothing, so the card can render without real
 * data.
 */
package ro.pelvibex.app.core_ui.benefits

import androidx.compose.runtime.Composable

object BenefitsDetailsCardPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both lists are empty, so the card is shown with no period or main-benefit entries.
        val periodItems = emptyList<BenefitsPeriodItem>()
        val mainBenefitItems = emptyList<MainBenefitsItem>()
        val highlightBenefitItems = listOf(
            Pair("25h", "ore salvate"),
            Pair("55KG", "produse lvirate")
        )
        // Every pair here has a blank first element, unlike the highlight pairs above.
        val moreBenefitItems = listOf(
            Pair("", "1K Lei"),
            Pair("", "26h"),
            Pair("", "88kg")
        )
        BenefitsDetailsCard(
            "Beneficiile tale din luna octombrie",
            null,
            periodItems,
            PeriodItemClickLambda,
            mainBenefitItems,
            "Terms and conditions may apply",
            highlightBenefitItems,
            "Beneficii totale",
            "De când ești client Examplemart, câștigi timp, bani și altele",
            moreBenefitItems,
            "Afla mai multe",
            TextClickLambda
        )
    }
}

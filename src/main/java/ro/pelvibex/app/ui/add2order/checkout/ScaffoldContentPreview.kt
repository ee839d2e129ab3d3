/*
 * Feeds sample values and do-nothing callbacks to AddToOrderCheckoutContent so the checkout body
 * can render without real data. ScaffoldPreviewLambda hosts this content as the body of a
 * Scaffold.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

import ro.pelvibex.app.data.models.local.benefits.BenefitStatus
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.local.benefits.GeniusBenefits
import ro.pelvibex.app.data.models.remote.OrderNotice

// Checkout content filled with sample data for previewing.
@Composable
internal fun ScaffoldContent(paddingValues: PaddingValues) {
    val pickupDate = Pair("Moara de Vant", "Azi, 12:00-14:00")
    // Sample price of 200.0 with a currency label and a payment text, passed as the fourth
    // argument.
    val pickupPrice = Triple(200.0, "Lei", "Plata la livrare")
    val notices = listOf(
        OrderNotice("Completeaza comanda", "Vei putea adauga produse in aceasta comanda si dupa ce o vei plasa", null, OrderNotice.Type.INFO),
    )
    // A Genius benefit marked ELIGIBLE with an amount of 88.88, the same figure that appears in
    // its message text.
    val benefits = Benefits(
        GeniusBenefits(
            BenefitStatus.ELIGIBLE,
            "Economiseste acum 88.88 Lei",
            null,
            88.88,
            null
        )
    )
    // rememberScrollState keeps the scroll position across recompositions of this preview.
    val scrollState = rememberScrollState()

    // The arguments are positional, so their order must follow AddToOrderCheckoutContent's
    // parameter list. Swapping two no-ops of the same type, such as the String or TipOptionUI
    // consumers, still compiles.
    AddToOrderCheckoutContent(
        "",
        "",
        pickupDate,
        pickupPrice,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        NoOpFourthAction,
        NoOpFifthAction,
        NoOpStringConsumer,
        NoOpTipConsumer,
        NoOpTipConsumerAlt,
        NoOpSixthAction,
        notices,
        true,
        true,
        null,
        benefits,
        null,
        NoOpStringConsumerAlt,
        NoOpBooleanConsumer,
        NoOpSeventhAction,
        scrollState,
        "",
        NoOpFirstAction,
        null,
        NoOpSecondAction,
        NoOpIntConsumer,
        NoOpThirdAction,
        NoOpSummaryConsumer
    )
}

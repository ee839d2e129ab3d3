/*
 * Renders a benefits summary as a full-width elevated card. BenefitsDetailsCard passes its
 * arguments to BenefitsContent in their order and adds only the card shape, the padding and an
 * adapter for the button callback. The caller handles period selection and button clicks through
 * the two lambdas.
 */
package ro.pelvibex.app.core_ui.benefits

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Pair
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius

/**
 * The nullable subtitle, header, footer and button arguments reach BenefitsContent as given. Only
 * btnClickListener is wrapped, so a null value from BenefitsContent reaches the caller as an empty
 * string.
 */
@Composable
fun BenefitsDetailsCard(
    title: String,
    subtitle: String?,
    periodItem: List<BenefitsPeriodItem>,
    onPeriodSelectionChanged: (BenefitsPeriodItem) -> Unit,
    mainBenefits: List<MainBenefitsItem>?,
    headerText: String?,
    headerItems: List<Pair<String, String>>?,
    footerTitle: String?,
    footerSubtitle: String?,
    footerItems: List<Pair<String, String>>?,
    buttonText: String?,
    btnClickListener: (String) -> Unit,
) {
    // Corners are twice the shared cornerRadius, so a cornerRadius of 8 gives 16dp corners. The
    // content fills the card inside Spacing.XL padding.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape((cornerRadius * 2).dp),
        elevation = 2.dp,
        content = {
            BenefitsContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.XL),
                title,
                subtitle,
                periodItem,
                onPeriodSelectionChanged,
                mainBenefits,
                headerText,
                headerItems,
                footerTitle,
                footerSubtitle,
                footerItems,
                buttonText,
                btnClickListener = { btnClickListener(it.orEmpty()) }
            )
        }
    )
}

@Composable
private fun BenefitsCardPreview() {
    PelvibexTheme {
    }
}

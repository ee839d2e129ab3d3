/*
 * Design-time preview of VerticalProductCard, built from a ProductUI with a null product and
 * sample display values.
 */
package ro.pelvibex.app.ui.card.product.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.ui.card.product.data.ProductUI

@Preview
@Composable
fun ProductVerticalCardPreview() {
    // Full width with content height and a 16 dp inset, and no background, unlike the horizontal
    // preview.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp)
    // Only modifier and state are passed, so every other card parameter must take its default
    // value.
    VerticalProductCard(
        modifier = modifier,
        state = ProductUI(
            product = null,
            pricePerUnit = "10 lei Kg",
            variantCode = "",
            labels = Labels(
                items = listOf(),
                size = LabelSize.DETAILED
            ),
            freshPoints = null
        )
    )
}

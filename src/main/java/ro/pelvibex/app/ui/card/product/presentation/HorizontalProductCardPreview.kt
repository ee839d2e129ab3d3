/*
 * Design-time preview that renders HorizontalProductCard with no product, a sample unit price, an
 * empty detailed label list and no points.
 */
package ro.pelvibex.app.ui.card.product.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.ui.card.product.data.ProductUI

@Preview
@Composable
fun HorizontalProductCardPreview() {
    // Background comes after padding in the chain, so red fills only the area inside the 16 dp
    // inset.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp)
        .background(color = Color.Red)
    // The six trailing lambdas are passed by position after inputVisible. They ignore their
    // arguments and do nothing, so the preview reacts to no input.
    HorizontalProductCard(
        modifier = modifier,
        productUI = ProductUI(
            product = null,
            pricePerUnit = "10 lei Kg",
            variantCode = "",
            labels = Labels(
                labels = listOf(),
                labelSize = LabelSize.DETAILED
            ),
            freshPoints = null
        ),
        inputVisible = false,
        { _, _ -> },
        { _, _ -> },
        {},
        {},
        { _, _ -> },
        {},
    )
}

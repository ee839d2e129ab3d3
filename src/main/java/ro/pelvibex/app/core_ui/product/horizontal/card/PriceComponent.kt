/*
 * Lays out a product's price block as a top- and start-aligned column: an optional original price,
 * then the current price in one of two styles, then an optional per-unit price. The caller's
 * modifier applies only to the column, and each child gets its own wrap-content modifier.
 */
package ro.pelvibex.app.core_ui.product.horizontal.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.product.NormalPrice
import ro.pelvibex.app.core_ui.product.OriginalPrice
import ro.pelvibex.app.core_ui.product.PricePerUnit
import ro.pelvibex.app.core_ui.product.PriceWithSaveMe

@Composable
fun PriceComponent(
    modifier: Modifier,
    price: String,
    originalPrice: String? = null,
    pricePerUnit: String? = null,
    withSaveMe: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Skipped when originalPrice is null, but an empty string is still passed on.
        originalPrice?.let {
            OriginalPrice(
                modifier = Modifier
                    .wrapContentSize(),
                originalPrice = it
            )
        }

        // withSaveMe only chooses which composable shows the price; the price string is passed
        // unchanged either way.
        if (withSaveMe) {
            PriceWithSaveMe(
                modifier = Modifier
                    .wrapContentSize(),
                price = price
            )
        } else {
            NormalPrice(
                modifier = Modifier
                    .wrapContentSize(),
                price = price
            )
        }

        // Blank values count as absent: "  " becomes null here, so no per-unit row is drawn.
        val ppu = pricePerUnit?.takeIf { it.isNotBlank() }

        ppu?.let {
            PricePerUnit(
                modifier = Modifier
                    .wrapContentSize(),
                pricePerUnit = it
            )
        }
    }
}

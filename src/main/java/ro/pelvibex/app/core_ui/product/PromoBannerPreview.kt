/*
 * Renders PromoBannerComponent in the Compose preview with sample banner data and a no-op click
 * handler.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.core_ui.product.data.BannerUI

@Composable
@Preview
fun PromoBannerPreview(){
    PromoBannerComponent(
        banner = BannerUI("-10% cu cod 10FRESH", "#FF0000", "#FF7070", "", "", null),
        onPromotionClick = {},
    )
}

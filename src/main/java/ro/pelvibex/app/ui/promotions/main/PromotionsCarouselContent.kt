package ro.pelvibex.app.ui.promotions.main

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal class PromotionsCarouselContent(
    private val list: List<PromotionItemUI>,
    private val fragment: NewPromotionsFragment,
) {
    @Composable operator fun invoke() {
        // Wraps the carousel in PelvibexTheme so it uses the app styling.
        PelvibexTheme { PromotionCarouselContent(list, fragment)() }
    }
}

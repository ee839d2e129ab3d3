/*
 * Renders the promotion carousel in Compose for a fixed list of items and sends each item
 * selection back to the fragment's view model.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PromotionCarouselContent(
    private val list: List<PromotionItemUI>,
    private val fragment: NewPromotionsFragment
) {
    @Composable
    operator fun invoke() {
        PromotionCarouselComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            list = list,
            onItemSelected = { fragment.viewModel.onPromotionSelected(it) },
            scaleFactor = fragment.viewModel.scaleFactor
        )
    }
}

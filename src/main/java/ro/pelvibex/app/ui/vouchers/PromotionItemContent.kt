/*
 * Renders one promotion row of a lazy list by looking up the promotion at the given position and
 * drawing it with the shared click handler.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.UserPromotion

internal class PromotionItemContent(
    private val items: List<UserPromotion>,
    private val onPromotionClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // The position must be a valid index into items, or the lookup throws.
        PromotionItem(
            items[position],
            onPromotionClick
        )
        // Every row, including the last, gets a large gap below it.
        Spacer(modifier = Modifier.height(Spacing.L))
    }
}

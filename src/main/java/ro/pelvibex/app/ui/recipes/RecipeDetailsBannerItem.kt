/*
 * Renders the recipe's promo banner as a lazy-list item: a padded row holding a full-width
 * PromoBannerComponent, followed by a fixed vertical spacer. Clicks on the banner are handled by a
 * BannerTooltipAction built from the recipe details, this row's scope, the Android context, the
 * caller's onBannerAction and the raw banner model.
 */
package ro.pelvibex.app.ui.recipes

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.ui.promotions.listing.asUI

internal class RecipeDetailsBannerItem(
    private val details: RecipeDetails,
    private val context: Context,
    private val onBannerAction: (BannerUI) -> Unit
) {
    @Composable
    fun LazyItemScope.RenderPromoBanner() {
        Row(
            modifier = Modifier.padding(horizontal = FullPadding, vertical = HalfPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no banner, the row stays empty, but the padded row and the Spacer below are
            // still emitted, so the item still takes up some vertical space.
            details.banner?.let {
                // The banner is converted with asUI for display, while the unconverted banner (it)
                // goes to the click action as dto.
                PromoBannerComponent(
                    modifier = Modifier.fillMaxWidth(),
                    banner = details.banner.asUI(),
                    onPromotionClick = BannerTooltipAction(
                        details = details,
                        scope = this,
                        context = context,
                        onClick = onBannerAction,
                        dto = it
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(Spacing.M))
    }
}

/*
 * Decides what a promotion banner click does. When the converted banner carries a tooltip and the
 * context is a MainActivity, the tooltip's title and value open that activity's info bottom sheet.
 * Otherwise the converted BannerUI goes to the onClick callback.
 */
package ro.pelvibex.app.ui.recipes

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.ui.promotions.listing.asUI

internal class BannerTooltipAction(
    private val details: RecipeDetails,
    private val scope: RowScope,
    private val context: Context,
    private val onClick: (BannerUI) -> Unit,
    private val dto: PromotionBannerDto
) : () -> Unit {
    override fun invoke() {
        // Shows the banner tooltip when hosted in MainActivity, otherwise forwards the banner click.
        val tooltip = dto.asUI().tooltip
        // The is-check is on the context object itself, so a context that only wraps the activity
        // fails it, and a banner with a tooltip is then forwarded as a plain click.
        if (tooltip != null && context is MainActivity)
            context.showInfoBottomSheet(tooltip.title, tooltip.value)
        else
            onClick.invoke(dto.asUI())
    }
}

/*
 * Shows a titled recipe carousel inside a recycler list by putting Compose content into the
 * binding's root view. `bind` builds a themed, full-width row with vertical padding and one
 * `RecipesSlotComponent`. It passes the recipes, title, optional slot link and all five callbacks
 * straight to that component. The holder keeps no state of its own beyond the binding, so
 * everything shown comes from the most recent `bind` call.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.recipes.LinkData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.ui.recipes.RecipesSlotComponent

class RecipesCarouselViewHolder(private val binding: LayoutHolderComposeBinding) :
    BaseViewHolder(binding.root) {
    /**
     * None of the callbacks is called here; when `sendAnalytics`, `onRecipeSelected`,
     * `onMoreSelected`, `onAddToCart` or `onPromotionClicked` fire depends entirely on
     * `RecipesSlotComponent`.
     */
    fun bind(
        recipes: List<Recipe>,
        title: String,
        slotLink: LinkData?,
        sendAnalytics: (String, String, String) -> Unit,
        onRecipeSelected: (Recipe) -> Unit,
        onMoreSelected: (String, String) -> Unit,
        onAddToCart: (Recipe) -> Unit,
        onPromotionClicked: (BannerUI) -> Unit
    ) {

        // Each `setContent` call replaces the previous composition, so a recycled holder drops the
        // old recipes and callbacks and shows only the ones from this bind.
        binding.root.setContent {
            PelvibexTheme {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.L),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // `title`, `slotLink`, `null` and `recipes` are passed by position, so their
                    // order must match the component's parameter order; the `null` fills the third
                    // parameter.
                    RecipesSlotComponent(
                        modifier = Modifier
                            .background(colorResource(id = R.color.background))
                            .padding(top = DefaultIconSize),
                        title,
                        slotLink,
                        null,
                        recipes,
                        onMoreSelected = onMoreSelected,
                        onAddToCart = onAddToCart,
                        sendAnalytics = sendAnalytics,
                        onItemSelected = onRecipeSelected,
                        onPromotionClicked = onPromotionClicked
                    )
                }
            }
        }
    }
}

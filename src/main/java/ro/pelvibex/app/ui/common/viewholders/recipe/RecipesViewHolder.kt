/*
 * Binds one Recipe into a RecyclerView row whose root is a Compose view, drawing it as a
 * RecipeComponent inside the app theme. The holder keeps only the view binding, and each bindTo
 * call replaces the root's composed content, so a recycled holder shows the latest recipe and
 * callbacks.
 */
package ro.pelvibex.app.ui.common.viewholders.recipe

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.databinding.ContainerComposeViewBinding
import ro.pelvibex.app.ui.recipes.RecipeComponent

@ExperimentalFoundationApi
@ExperimentalMaterialApi
class RecipesViewHolder(
    private val binding: ContainerComposeViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The three callbacks pass straight through to RecipeComponent, and the holder adds no
     * handling of its own.
     */
    fun bindTo(
        recipe: Recipe,
        onSelected: (Recipe) -> Unit,
        onAddToCart: (product: Recipe) -> Unit,
        onPromotionClicked: (BannerUI) -> Unit,
    ) {
        // Calling setContent again on a rebind replaces the earlier composition instead of adding
        // another, which is what lets the row be reused.
        binding.root.setContent {
            PelvibexTheme {
                Column(
                    modifier = Modifier.padding(Spacing.M),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An aspect ratio of 0.67 makes the card about 1.5 times as tall as it is
                    // wide. For example, a 200 dp wide card is about 298 dp tall. The imageWeight
                    // value is handed to RecipeComponent unchanged.
                    RecipeComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.67f),
                        recipe = recipe,
                        imageWeight = 0.45f,
                        onSelected = onSelected,
                        onAddToCart = onAddToCart,
                        onPromotionClicked = onPromotionClicked
                    )
                }
            }
        }
    }
}

/*
 * Renders one RecipeComponent as wide as the recipe_carousel_width dimension. It gets a fixed
 * Recipe and the no-op handlers from RecipeItemCallbackLambda, RecipeSecondCallbackLambda and
 * BannerClickLambda, so selecting, adding to cart and tapping a promotion do nothing.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeImage

internal object RecipeLambda {

    @Composable
    operator fun invoke() {
        // Recipe is built mostly from positional arguments, so each value's meaning follows the
        // Recipe constructor's parameter order; only the two analytics fields are named. The
        // method references fit the callbacks because each referenced function takes a single
        // Recipe or BannerUI and returns Unit.
        RecipeComponent(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.recipe_carousel_width)),
            recipe = Recipe(
                1,
                "Pizza",
                7,
                10,
                "paste-cu-ciuperci-exotice-by-chef-demo",
                "30",
                "20",
                listOf(),
                RecipeImage(url = "https://cdn.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png"),
                LabelData(1, "#ffffff", "#00a32c", "Fresh", "fresh"),
                "Lei",
                30,
                5,
                null,
                analyticsListName = "",
                analyticsListId = "",
            ),
            onSelected = RecipeItemCallbackLambda::onRecipeClick,
            onAddToCart = RecipeSecondCallbackLambda::onRecipeAction,
            onPromotionClicked = BannerClickLambda::onBannerClick,
        )
    }
}

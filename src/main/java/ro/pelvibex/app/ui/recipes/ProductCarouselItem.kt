/*
 * Renders a recipe's extra-ingredients carousel as a lazy list item by passing the data held in an
 * ExtraIngredientsState.Ingredients to ProductCarousel. The item keeps no state of its own, and it
 * passes user actions on to the callbacks that the caller supplies.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.ui.common.viewholders.product.ProductCarousel

class ProductCarouselItem(
    private val state: ExtraIngredientsState.Ingredients,
    private val onViewMoreClick: (ActionCarouselViewMore) -> Unit,
    private val onCarouselTabSelected: (Int) -> Unit,
    private val onProductAddClick: (Product, String) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onProductFavoriteChanged: (Product, Boolean) -> Unit,
    private val onProductCartChanged: (Product, Boolean) -> Unit,
    private val onPromotionBannerClick: (BannerUI) -> Unit
) {

    @Composable
    fun LazyItemScope.productCarouselItemContent() {
        val title = state.data.title
        val products = state.data.products
        val genius = state.data.isGenius
        // The view-more action exists only when showMore is set. Otherwise null is passed, so
        // ProductCarousel gets no handler. The analytics list name and id come from the first
        // product, or are empty strings when the list is empty.
        val viewMore = if (state.data.showMore) {
            {
                onViewMoreClick(ActionCarouselViewMore(state.data.slug, state.data.title, products.firstOrNull()?.analyticsListName.orEmpty(), products.firstOrNull()?.analyticsListId.orEmpty()))
            }
        } else null
        ProductCarousel(title = title,
            products = products,
            showGeniusPrice = genius,
            onMoreClick = viewMore,
            itemClickListener = { product, _ ->
                onCarouselTabSelected(6)
                onProductAddClick(
                    product, state.data.slug
                )
            },
            updateToFavoriteListener = {},
            updateToCartListener = onProductClick,
            quantityVariantsAddToCart = onProductFavoriteChanged,
            viewAddToCartInputListener = onProductCartChanged,
            onMaxAllowedQuantityReached = { _, _, _, _ -> },
            onPromotionBannerClicked = onPromotionBannerClick,
            sendViewEvent = {},
        )
    }

}

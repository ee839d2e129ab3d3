/*
 * Renders a recipe's extra-ingredients product carousel inside a lazy list item, followed by a
 * fixed vertical gap. The state must be the Ingredients variant, whose data supplies the carousel
 * title, products, Genius-price flag and whether a view-more action appears. Each carousel
 * callback is bound to a small class or object that either passes the event straight to the
 * matching constructor lambda, reshapes it first, or drops it. Favorite updates and max-quantity
 * events are discarded by empty handlers.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.ui.common.viewholders.product.ProductCarousel

class RecipeDetailsProductsItem(
    private val state: ExtraIngredientsState,
    private val details : RecipeDetails,
    private val onViewMore: (ActionCarouselViewMore) -> Unit,
    private val onProductSelected: (Product) -> Unit,
    private val onProductFlagChanged: (Product, Boolean) -> Unit,
    private val onProductStateChanged: (Product, Boolean) -> Unit,
    private val onBannerClicked: (BannerUI) -> Unit,
    private val onListChanged: (List<Product>) -> Unit,
    private val onCookingSteps: (Int) -> Unit,
    private val onProductClick: (Product, screenName: String) -> Unit,
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // The cast throws ClassCastException unless state is ExtraIngredientsState.Ingredients;
        // ViewMoreAction and ProductClickHandler repeat the same cast, so all three share this
        // precondition.
        val ingredients = (state as ExtraIngredientsState.Ingredients).data
        // When showMore is false, onMoreClick is null. Every handler object here is created anew
        // on each recomposition.
        ProductCarousel(
            title = ingredients.title,
            products = ingredients.products,
            showGeniusPrice = ingredients.isGenius,
            onMoreClick = if (ingredients.showMore) ViewMoreAction(onViewMore, state) else null,
            itemClickListener = ProductClickHandler(details, onCookingSteps, onProductClick, state)::onProductClick,
            updateToFavoriteListener = EmptyProductCallback::onProductIgnored,
            updateToCartListener = ProductCallbackForwarder(onProductSelected)::onProductSelected,
            quantityVariantsAddToCart = ProductFlagForwarder(onProductFlagChanged)::onProductFlagChanged,
            viewAddToCartInputListener = ProductStateForwarder(onProductStateChanged)::onProductStateChanged,
            onMaxAllowedQuantityReached = NoOpTrackingCallback::onTrackingEvent,
            onPromotionBannerClicked = BannerClickForwarder(onBannerClicked)::onBannerClicked,
            sendViewEvent = ListCallbackForwarder(onListChanged)::onListChanged,
        )

        // Adds Spacing.M of vertical space below the carousel.
        Spacer(modifier = Modifier.height(Spacing.M))
    }

    /**
     * Implements () -> Unit so that an instance can be passed directly as the carousel's
     * onMoreClick.
     */
    class ViewMoreAction(
        private val onViewMore: (ActionCarouselViewMore) -> Unit,
        private val state: ExtraIngredientsState,
    ) : () -> Unit {
        override fun invoke() {
            val ingredients = (state as ExtraIngredientsState.Ingredients).data
            // The analytics name and id come from the first product only; with an empty product
            // list, both fall back to an empty string.
            onViewMore.invoke(
                ActionCarouselViewMore(
                    ingredients.slug,
                    ingredients.title,
                    analyticsListName = ingredients.products.firstOrNull()?.analyticsListName ?: "",
                    analyticsListId = ingredients.products.firstOrNull()?.analyticsListId ?: ""
                )
            )
        }
    }

    /**
     * Reshapes a product click into two calls: a cooking-steps value first, then the product
     * callback.
     */
    class ProductClickHandler(
        private val details: RecipeDetails,
        private val onCookingSteps: (Int) -> Unit,
        private val onProduct: (Product, screenName: String) -> Unit,
        private val state: ExtraIngredientsState,
    ) {
        fun onProductClick(product: Product, screenName: String) {
            // Passes 8 when details.cookingSteps is non-null and 7 otherwise, and always does so
            // before onProduct runs.
            onCookingSteps.invoke(if (details.cookingSteps != null) 8 else 7)
            // The incoming screenName is not forwarded; the ingredients slug is passed in its
            // place.
            onProduct(product, (state as ExtraIngredientsState.Ingredients).data.slug)
        }
    }

    /**
     * Matches the favorite-listener signature so that favorite updates from the carousel are
     * accepted and ignored.
     */
    object EmptyProductCallback {
        fun onProductIgnored(product: Product) {}
    }

    /**
     * Like the other forwarders below, this one passes its arguments unchanged to the wrapped
     * lambda, so that a method reference can be handed to the carousel.
     */
    class ProductCallbackForwarder(
        private val onSelected: (Product) -> Unit,
    ) {
        fun onProductSelected(product: Product) = onSelected(product)
    }

    class ProductFlagForwarder(
        private val onChanged: (Product, Boolean) -> Unit,
    ) {
        fun onProductFlagChanged(product: Product, wishlist: Boolean) = onChanged(product, wishlist)
    }

    class ProductStateForwarder(
        private val onChanged: (Product, Boolean) -> Unit,
    ) {
        fun onProductStateChanged(product: Product, online: Boolean) = onChanged(product, online)
    }

    /**
     * Takes the four arguments the carousel supplies when the max allowed quantity is reached, and
     * does nothing with them.
     */
    object NoOpTrackingCallback {
        fun onTrackingEvent(first: Int, second: Int, third: Int, text: String?) {}
    }

    class BannerClickForwarder(
        private val onClick: (BannerUI) -> Unit,
    ) {
        fun onBannerClicked(banner: BannerUI) = onClick(banner)
    }

    class ListCallbackForwarder(
        private val onChanged: (List<Product>) -> Unit,
    ) {
        fun onListChanged(list: List<Product>) = onChanged(list)
    }
}

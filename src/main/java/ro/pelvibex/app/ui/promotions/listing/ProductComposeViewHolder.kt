/*
 * Shows one product as a Compose horizontal product card inside a RecyclerView row. bindTo builds
 * the card state with Product.asUI and passes the caller's callbacks through to the card without
 * changing them.
 */
package ro.pelvibex.app.ui.promotions.listing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.ui.card.product.presentation.HorizontalProductCard

/**
 * The binding root must be a view that accepts Compose content, because bindTo calls setContent on
 * it.
 */
class ProductComposeViewHolder(
    private val binding: LayoutHolderComposeBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * isGenius is used twice: asUI uses it to pick the genius unit price, and the card uses it to
     * show the cart input. forceSaveMe only picks the variant and labels inside asUI.
     */
    fun bindTo(
        product: Product,
        isGenius: Boolean,
        forceSaveMe: Boolean,
        itemClickListener: (product: Product, hitId: String) -> Unit,
        updateToCartListener: (product: Product, hitId: String) -> Unit,
        updateToFavoriteListener: (product: Product) -> Unit,
        viewSimilarProducts: (hitId: String) -> Unit,
        viewAddToCartInputListener: (product: Product, involvedInSearch: Boolean) -> Unit,
        promotionListener: (product: Product?) -> Unit
    ) {
        // Each bind replaces the whole composition, so a recycled holder never keeps the previous
        // product's state.
        binding.root.setContent {
            PelvibexTheme {
                // The card is drawn with 16dp padding on every side, takes the full width and
                // wraps its height.
                HorizontalProductCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    state = product.asUI(isGenius, forceSaveMe),
                    cartInputVisible = isGenius,
                    itemClickListener = itemClickListener,
                    updateToCartListener = updateToCartListener,
                    updateToFavoriteListener = updateToFavoriteListener,
                    viewSimilarProducts = viewSimilarProducts,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    promotionListener = promotionListener,
                )
            }
        }
    }
}

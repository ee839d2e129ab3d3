/*
 * Binds a horizontal carousel of recommended products. It hands the genius flag, the product list,
 * every click and cart callback, and the discount text colour straight to a new
 * RecommendedProductsAdapter. bindTo is the public entry point and only forwards its arguments to
 * setupProductsList.
 */
package ro.pelvibex.app.ui.cart.recommended

import androidx.recyclerview.widget.LinearLayoutManager
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.ContainerRecommendedProductsBinding
import ro.pelvibex.app.structure.BaseViewHolder

class RecommendedProductsCarouselViewHolder(
    private val binding: ContainerRecommendedProductsBinding
) : BaseViewHolder(binding.root) {
    private fun setupProductsList(isGenius: Boolean, items: List<Product>, itemClickListener: (Product) -> Unit, updateToCartListener: (Product) -> Unit, updateToFavoriteListener: (Product) -> Unit, onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit, viewAddToCartInputListener: (Product, Boolean) -> Unit, quantityVariantsAddToCart: (Product, Boolean) -> Unit, discountTextColor: String, onPromotionBannerClicked: (BannerUI) -> Unit) {
        binding.rvProducts.apply {
            // The layout manager and the adapter are both recreated on each bind, so a rebind
            // shows only the newest list and callbacks.
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RecommendedProductsAdapter(isGenius, items, itemClickListener, updateToCartListener, updateToFavoriteListener, onMaxAllowedQuantityReached, viewAddToCartInputListener, quantityVariantsAddToCart, discountTextColor, onPromotionBannerClicked)
        }
    }

    /**
     * Arguments are forwarded in the same order and without changes, so the two signatures must be
     * kept matching.
     */
    fun bindTo(isGenius: Boolean, items: List<Product>, itemClickListener: (Product) -> Unit, updateToCartListener: (Product) -> Unit, updateToFavoriteListener: (Product) -> Unit, onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit, viewAddToCartInputListener: (Product, Boolean) -> Unit, quantityVariantsAddToCart: (Product, Boolean) -> Unit, discountTextColor: String, onPromotionBannerClicked: (BannerUI) -> Unit) {
        setupProductsList(isGenius, items, itemClickListener, updateToCartListener, updateToFavoriteListener, onMaxAllowedQuantityReached, viewAddToCartInputListener, quantityVariantsAddToCart, discountTextColor, onPromotionBannerClicked)
    }
}

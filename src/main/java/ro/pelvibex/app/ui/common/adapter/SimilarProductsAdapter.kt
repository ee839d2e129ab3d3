/*
 * Feeds a RecyclerView of similar products, with each row built from
 * ContainerSimilarProductListingBinding and filled by SimilarProductViewHolder. The six
 * constructor callbacks are passed to every row on bind, so click, cart, favorite, promotion and
 * view-more actions go back to whoever owns the adapter. The diff callback keys rows by variant
 * code and redraws a row when its product or genius flag changes.
 */
package ro.pelvibex.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.ContainerSimilarProductListingBinding
import ro.pelvibex.app.ui.common.viewholders.product.SimilarProductViewHolder

/**
 * Shows the products of a similar-products listing; only product rows are expected.
 */
class SimilarProductsAdapter(
    private val onProductClicked: (Pair<Product, String?>) -> Unit,
    private val onAddToCart: (Product) -> Unit,
    private val onAddToFavorite: (Product) -> Unit,
    private val onViewMoreClicked: (String) -> Unit,
    private val onPromotionClicked: (Product) -> Unit,
    private val onAddToCartInput: (Product, Boolean) -> Unit
) : ListAdapter<ListingData, SimilarProductViewHolder>(diffCallback) {

    /**
     * viewType is not used, so every row gets the same product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        val binding = ContainerSimilarProductListingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimilarProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        // Any ListingData other than ProductData throws ClassCastException here, so callers must
        // submit product rows only.
        val item = getItem(position) as ListingData.ProductData
        // The genius flag comes from each item, not from the adapter, so rows in one list can
        // differ.
        holder.bindTo(
            isGeniusUser = item.isGenius,
            forceSaveMe = false,
            item = item.product,
            itemClickListener = onProductClicked,
            updateToCartListener = onAddToCart,
            updateToFavoriteListener = onAddToFavorite,
            viewSimilarProducts = onViewMoreClicked,
            viewAddToCartInputListener = onAddToCartInput,
            promotionListener = onPromotionClicked
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ListingData>() {
            // Two rows are one item only when both are ProductData with the same variantCode; a
            // non-product row never matches anything, not even itself.
            override fun areItemsTheSame(oldItem: ListingData, newItem: ListingData): Boolean =
                oldItem is ListingData.ProductData && newItem is ListingData.ProductData &&
                    oldItem.product.variantCode == newItem.product.variantCode

            // DiffUtil runs this only for rows already matched by variant code; a change in any
            // product field or in isGenius rebinds the row.
            override fun areContentsTheSame(oldItem: ListingData, newItem: ListingData): Boolean =
                oldItem is ListingData.ProductData && newItem is ListingData.ProductData &&
                    oldItem.product == newItem.product && oldItem.isGenius == newItem.isGenius
        }
    }
}

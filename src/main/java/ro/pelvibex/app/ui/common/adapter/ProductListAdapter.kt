/*
 * Shows listing entries as product rows and passes each row's user actions to the callbacks given
 * to the constructor. submitList hands a new list to an AsyncListDiffer, which compares it with
 * the current list on a background thread through diffCallback. The differ then sends the
 * resulting insert, remove, move and change events to this adapter. Item count, view type and
 * binding all read differ.currentList, so they match the list the differ last applied.
 */
package ro.pelvibex.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.ContainerProductListingBinding
import ro.pelvibex.app.ui.common.viewholders.product.ProductViewHolder

class ProductListAdapter(
    private val itemClickListener: (product: Product, listId: String) -> Unit,
    private val updateToCartListener: (product: Product) -> Unit,
    private val updateToFavoriteListener: (product: Product) -> Unit,
    private val viewSimilarProducts: (categoryId: String) -> Unit,
    private val promotionListener: (selectedBanner: BannerUI) -> Unit,
    private val viewAddToCartInputListener: (product: Product, allowQuantity: Boolean) -> Unit,
    private val onPromotionInfo: (type: String, promotionId: String) -> Unit,
    private val discountTextColor: String,
    private val quantityVariants: (product: Product, isFromCart: Boolean) -> Unit,
    private val onMaxAllowedQuantityReached: (productId: Int, customerVariantId: Int, maximumAllowed: Int, screen: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Identity depends on the entry class: products match on variantCode, listing banners on the
     * banner URL, promotion banners on both default and responsive, and descriptions on their
     * text. Entries of different classes never match. For example, a product whose price changed
     * but whose variantCode stayed the same counts as the same row and is rebound in place.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ListingData>() {
        override fun areItemsTheSame(oldItem: ListingData, newItem: ListingData): Boolean {
            return when {
                oldItem.javaClass != newItem.javaClass -> false
                oldItem is ListingData.ProductData && newItem is ListingData.ProductData -> oldItem.product.variantCode == newItem.product.variantCode
                oldItem is ListingData.ListingBannerData && newItem is ListingData.ListingBannerData -> oldItem.banner.url == newItem.banner.url
                oldItem is ListingData.PromotionBannerData && newItem is ListingData.PromotionBannerData -> oldItem.banner.default == newItem.banner.default && oldItem.banner.responsive == newItem.banner.responsive
                oldItem is ListingData.DescriptionData && newItem is ListingData.DescriptionData -> oldItem.description == newItem.description
                else -> false
            }
        }

        // Contents are compared with ==, so whether a matched row is rebound depends on the
        // equality of Product and of the banner types.
        override fun areContentsTheSame(oldItem: ListingData, newItem: ListingData): Boolean {
            return when {
                oldItem.javaClass != newItem.javaClass -> false
                oldItem is ListingData.ProductData && newItem is ListingData.ProductData -> oldItem.product == newItem.product
                oldItem is ListingData.ListingBannerData && newItem is ListingData.ListingBannerData -> oldItem.banner == newItem.banner
                oldItem is ListingData.PromotionBannerData && newItem is ListingData.PromotionBannerData -> oldItem.banner == newItem.banner
                oldItem is ListingData.DescriptionData && newItem is ListingData.DescriptionData -> oldItem.description == newItem.description
                else -> false
            }
        }
    }

    /**
     * Declared after diffCallback because property initializers run in order; swapping the two
     * would pass a null callback here.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * then runs once the new list is committed and currentList reflects it. Submitting the same
     * list instance again skips diffing and only runs then.
     */
    fun submitList(list: List<ListingData>, then: () -> Unit = {}) {
        differ.submitList(list) {
            then()
        }
    }

    // Every item is shown with the product layout
    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is ListingData.ProductData -> VIEW_TYPE_PRODUCT
            else -> VIEW_TYPE_PRODUCT
        }

    /**
     * Zero until the first submitList.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Every viewType gets the same product row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ContainerProductListingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // Every entry gets a ProductViewHolder, so this cast requires each bound entry to
                // be ProductData.
                val item = differ.currentList[position] as ListingData.ProductData
                holder.bindTo(
                    item.isGenius,
                    false,
                    item.product,
                    itemClickListener = itemClickListener,
                    updateToCartListener = { product ->
                        val resultData = differ.currentList.getOrNull(holder.adapterPosition)
                        (resultData as? ListingData.ProductData)?.product?.quantity = product.quantity
                        updateToCartListener(product)
                    },
                    updateToFavoriteListener = updateToFavoriteListener,
                    viewSimilarProducts = viewSimilarProducts,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    promotionListener = promotionListener,
                    onPromotionInfo = onPromotionInfo,
                    discountTextColor = discountTextColor,
                    quantityVariants = quantityVariants,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached
                )
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_PRODUCT = 1
    }
}

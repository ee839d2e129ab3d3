/*
 * Renders a mixed search-suggestion list in a RecyclerView: section headers, recent searches and
 * category suggestions drawn through Compose, product rows with prices and a cart control, a
 * see-more row, recommended-section titles and a recommended products carousel. New lists arrive
 * through submitList and are diffed by AsyncListDiffer, whose current list drives the item count,
 * view types and binding. getItemViewType maps each SuggestionUI subtype to an int code,
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder casts the item to the
 * subtype that holder expects. The constructor's callbacks are handed to holders at bind time, so
 * holders keep no reference to the adapter.
 */
package ro.pelvibex.app.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.ui.SuggestionUI
import ro.pelvibex.app.databinding.ContainerComposeViewBinding
import ro.pelvibex.app.databinding.ContainerRecommendedProductsBinding
import ro.pelvibex.app.databinding.ContainerSearchSuggestionHeaderBinding
import ro.pelvibex.app.databinding.ContainerSearchSuggestionHeaderRecommendedBinding
import ro.pelvibex.app.databinding.ContainerSearchSuggestionProductBinding
import ro.pelvibex.app.databinding.ContainerSearchSuggestionSeeMoreBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.cart.recommended.RecommendedProductsCarouselViewHolder
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * onMaxAllowedQuantityReached, viewAddToCartInputListener, discountTextColor and
 * onPromotionBannerClicked reach only the recommended carousel; plain product rows use the click,
 * cart-update and quantity-variant callbacks.
 */
class SuggestionAdapter(
    private val onClearRecents: () -> Unit,
    private val onSuggestionClickListener: (SuggestionUI) -> Unit,
    private val productItemClickListener: (Product) -> Unit,
    private val updateToCartListener: (Product) -> Unit,
    private val onMaxAllowedQuantityReached: (freshpoints: Int, maxAllowedQuantity: Int, maxAvailableQuantity: Int, productName: String) -> Unit,
    private val viewAddToCartInputListener: (product: Product, keyboardInput: Boolean) -> Unit,
    private val quantityVariantsAddToCart: (product: Product, isUserAction: Boolean) -> Unit,
    private val discountTextColor: String,
    private val onPromotionBannerClicked: (BannerUI) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Both checks use plain equality, so an item whose data changed is not matched to its old self
     * and shows as a removal plus an insertion rather than an in-place change; areContentsTheSame
     * only runs after areItemsTheSame returned true, so it is then always true.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SuggestionUI>() {
        override fun areItemsTheSame(oldItem: SuggestionUI, newItem: SuggestionUI): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SuggestionUI, newItem: SuggestionUI): Boolean =
            oldItem == newItem
    }
    /**
     * The differ computes list differences away from the main thread and reports the resulting
     * inserts, removes and moves to this adapter; every read goes through currentList, because the
     * list passed to submitList is not current until its diff has been applied.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * These codes must match the branches of onCreateViewHolder; a subtype without a code here
     * gets -1, which falls through to a blank holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is SuggestionUI.SuggestionHeader -> 0
            is SuggestionUI.RecentSuggestions -> 1
            is SuggestionUI.CategorySuggestions -> 2
            is SuggestionUI.ProductSuggestion -> 3
            is SuggestionUI.SeeMoreSuggestion -> 4
            is SuggestionUI.HeaderTitle -> 5
            is SuggestionUI.RecommendedSearchProducts -> 6
            else -> -1
        }
    }

    /**
     * commitCallback runs once the differ has made the new list current, so code that depends on
     * the new item positions can wait for it.
     */
    fun submitList(list: List<SuggestionUI>, commitCallback: () -> Unit = {}) {
        differ.submitList(list) {
            commitCallback()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder's own adapter position is used to look up the item instead of the position
        // argument.
        val item = differ.currentList[holder.bindingAdapterPosition]
        // Each cast relies on getItemViewType and onCreateViewHolder pairing the holder with the
        // same subtype; the blank fallback holder matches no branch, so nothing is bound for it.
        when (holder) {
            is SuggestionHeaderViewHolder -> {
                holder.bindSuggestionHeader(item as SuggestionUI.SuggestionHeader, onClearRecents)
            }

            is RecentSuggestionsViewHolder -> {
                holder.bindRecentSuggestions(
                    item as SuggestionUI.RecentSuggestions,
                    onSuggestionClickListener
                )
            }

            is CategorySuggestionsViewHolder -> {
                holder.bindCategorySuggestions(
                    item as SuggestionUI.CategorySuggestions,
                    onSuggestionClickListener
                )
            }

            is ProductSuggestionViewHolder -> {
                holder.bindProductSuggestion(
                    item as SuggestionUI.ProductSuggestion,
                    productItemClickListener, updateToCartListener, quantityVariantsAddToCart
                )
            }

            is SeeMoreSuggestionViewHolder -> {
                holder.bindSeeMoreSuggestion(
                    item as SuggestionUI.SeeMoreSuggestion,
                    onSuggestionClickListener
                )
            }

            is HeaderTitleViewHolder -> {
                holder.bindHeaderTitle(item as SuggestionUI.HeaderTitle)
            }

            is RecommendedProductsCarouselViewHolder -> {
                // The bare cast smart-casts item, so the call below can read isGenius and products
                // without another cast.
                item as SuggestionUI.RecommendedSearchProducts
                // The empty lambda fills one callback slot of the carousel, so that event does
                // nothing here.
                holder.bindTo(
                    item.isGenius,
                    item.products,
                    productItemClickListener,
                    updateToCartListener,
                    {},
                    onMaxAllowedQuantityReached,
                    viewAddToCartInputListener,
                    quantityVariantsAddToCart,
                    discountTextColor,
                    onPromotionBannerClicked
                )
            }
        }
    }

    /**
     * Each branch inflates the layout for one view-type code, not attached to parent so
     * RecyclerView can add it itself; recent and category suggestions share the Compose container
     * layout but keep separate holder classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ContainerSearchSuggestionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SuggestionHeaderViewHolder(binding)
            }

            1 -> {
                val binding = ContainerComposeViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecentSuggestionsViewHolder(binding)
            }

            2 -> {
                val binding = ContainerComposeViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategorySuggestionsViewHolder(binding)
            }

            3 -> {
                val binding = ContainerSearchSuggestionProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductSuggestionViewHolder(binding)
            }

            4 -> {
                val binding = ContainerSearchSuggestionSeeMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SeeMoreSuggestionViewHolder(binding)
            }

            5 -> {
                val binding = ContainerSearchSuggestionHeaderRecommendedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return HeaderTitleViewHolder(binding)
            }

            6 -> {
                val binding = ContainerRecommendedProductsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return RecommendedProductsCarouselViewHolder(binding)
            }

            else -> {
                // An unknown code gets an empty plain View so the list still lays out instead of
                // failing.
                BaseViewHolder(View(parent.context))
            }
        }
    }

    private class SuggestionHeaderViewHolder(
        private val binding: ContainerSearchSuggestionHeaderBinding
    ) : BaseViewHolder(binding.root) {
        fun bindSuggestionHeader(
            item: SuggestionUI.SuggestionHeader, onDeleteClickListener: () -> Unit
        ) {
            // GONE also gives up the icon's space, so the title can use the full row when there is
            // nothing to clear.
            binding.ivDelete.visibility = if (item.iconVisible) View.VISIBLE else View.GONE
            // headerId is a string resource id, resolved with the row's own context.
            binding.tvTitle.setText(itemView.context.getString(item.headerId))
            // The listener is set again on every bind and replaces the one from the holder's
            // previous item.
            binding.ivDelete.setOnClickListener { onDeleteClickListener() }
        }
    }

    private class RecentSuggestionsViewHolder(private val binding: ContainerComposeViewBinding) :
        BaseViewHolder(binding.root) {
        fun bindRecentSuggestions(
            item: SuggestionUI.RecentSuggestions,
            onSuggestionClickListener: (SuggestionUI) -> Unit
        ) {
            // setContent replaces the composition on each bind, so a recycled holder shows only
            // the current item's recent searches.
            binding.root.setContent {
                RecentSearchComponent(
                    item,
                    onSuggestionClickListener
                )
            }
        }

    }

    private class CategorySuggestionsViewHolder(private val binding: ContainerComposeViewBinding) :
        BaseViewHolder(binding.root) {
        fun bindCategorySuggestions(
            items: SuggestionUI.CategorySuggestions,
            onSuggestionClickListener: (SuggestionUI) -> Unit
        ) {
            // Same pattern as the recent searches holder: each bind replaces the Compose content
            // with the categories of the current item.
            binding.root.setContent {
                SearchCategoriesComponent(
                    items,
                    onSuggestionClickListener
                )
            }
        }
    }

    private class ProductSuggestionViewHolder(private val binding: ContainerSearchSuggestionProductBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Read once, when the holder is created and before any genius colour is applied, so later
         * binds can restore the layout's own colours.
         */
        private val defaultPriceColors = binding.tvPrice.textColors

        private fun bindImage(suggestion: SuggestionUI.ProductSuggestion) {
            // The request is tied to itemView, so Glide manages it with the view; a null thumbnail
            // URL shows the error drawable. The 8 dp corner radius goes through dpToPx and is cut
            // to whole pixels by toInt.
            Glide.with(itemView)
                .load(suggestion.product.image?.thumbnail?.default)
                .error(R.drawable.ic_data_not_found)
                .fitCenter()
                .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
                .into(binding.ivProduct)

            binding.tvBrand.text = suggestion.product.brand
            binding.tvTitle.text = suggestion.product.name

            // The badge is set on every bind, so a recycled row shows the current product's badge.
            binding.freshPoints.setBadge(suggestion.product.badge, true)
            // Tax tags are set only when the product has a taxes list; with null the tags view is
            // left as it was.
            suggestion.product.taxes?.let { taxes ->
                val taxesUI = taxes.map { it.asUI() }
                binding.taxesTags.setTaxesTags(taxesUI)
            }
        }

        private fun bindPrices(suggestion: SuggestionUI.ProductSuggestion) {
            val product = suggestion.product
            val price = product.price
            val geniusPrice = product.geniusPrice
            val originalPrice = product.originalPrice
            val currency = product.currency
            // Example: geniusPrice 8.5, price 10.0, originalPrice null, isGenius true shows 10.0
            // as the old price and 8.5 in red with the genius icon; with originalPrice 12.0 the
            // old price is 12.0 instead. A null or zero geniusPrice, or isGenius false, takes the
            // regular branch.
            if (geniusPrice != null && geniusPrice > 0.0 && suggestion.isGenius) {
                val oldPrice = if (originalPrice != null && originalPrice > 0) {
                    originalPrice
                } else {
                    price
                }
                bindGeniusPrice(oldPrice, geniusPrice, currency)
            } else {
                // Reset the genius styling that a recycled holder may still carry.
                binding.tvPrice.setTextColor(defaultPriceColors)
                binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Example: originalPrice 0.0 or null clears the old price text, so no stale
                // strike-through from a recycled row remains.
                if (originalPrice != null && originalPrice > 0) {
                    binding.tvOldPrice.showOldPrice(
                        originalPrice,
                        currency
                    )
                } else {
                    binding.tvOldPrice.text = ""
                }

                // A zero or negative price leaves the price text empty rather than showing a zero
                // amount.
                if (price > 0.0) {
                    binding.tvPrice.showPrice(
                        price,
                        currency
                    )
                } else {
                    binding.tvPrice.text = ""
                }
            }
        }

        private fun bindClickListeners(
            suggestion: SuggestionUI.ProductSuggestion,
            productItemClickListener: (Product) -> Unit,
            updateToCartListener: (Product) -> Unit,
        ) {
            // Tapping anywhere on the row opens the product; the lambda captures this bind's
            // suggestion, so rebinding points it at the new product.
            binding.root.setOnClickListener {
                productItemClickListener(suggestion.product)
            }

            // The new count is not forwarded; the listener receives only the product.
            binding.btAddToCart.setOnCountChangedListener {
                updateToCartListener(suggestion.product)
            }
        }

        private fun bindAddToCart(
            suggestion: SuggestionUI.ProductSuggestion,
            quantityVariantsAddToCart: (product: Product, isUserAction: Boolean) -> Unit,
        ) {
            // Always made visible, so a recycled row never keeps a hidden cart control.
            binding.btAddToCart.visibility = View.VISIBLE
            // The control gets the current cart quantity together with the multiple-add flag and
            // both quantity limits for the product.
            binding.btAddToCart.setQuantity(
                suggestion.product.quantity,
                suggestion.product.canAddMultiple,
                suggestion.product.maxAvailableQuantity,
                suggestion.product.maxAllowedQuantity,
            )

            // The callback forwards the product and suggestion.isGenius to the adapter's
            // quantityVariantsAddToCart.
            binding.btAddToCart.setQuantityVariantsCallback {
                quantityVariantsAddToCart(suggestion.product, suggestion.isGenius)
            }
            binding.btAddToCart.setAnalyticsName(suggestion.product.analyticsListName)
            binding.btAddToCart.setOverlaps(
                arrayOf(binding.tvOldPrice, binding.tvPrice, binding.taxesTags)
            )

        }

        /**
         * Used only when the suggestion is genius-priced: the old price shows the original or
         * regular price, and the genius price is drawn in light red with a leading genius icon
         * that the regular branch of bindPrices removes again.
         */
        private fun bindGeniusPrice(
            oldPrice: Double,
            price: Double,
            currency: String
        ) {
            binding.tvOldPrice.showOldPrice(
                oldPrice,
                currency
            )
            binding.tvPrice.showPrice(
                price,
                currency
            )

            binding.tvPrice.setTextColor(
                ContextCompat.getColor(binding.tvPrice.context, R.color.light_red)
            )
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_genius_rounded_gradient,
                0,
                0,
                0
            )
        }

        /**
         * Runs in fixed order: image and text, prices, cart control, then click listeners, each
         * setting its views from this item alone.
         */
        fun bindProductSuggestion(
            item: SuggestionUI.ProductSuggestion,
            productItemClickListener: (Product) -> Unit,
            updateToCartListener: (Product) -> Unit,
            quantityVariantsAddToCart: (product: Product, isUserAction: Boolean) -> Unit,
        ) {
            bindImage(item)
            bindPrices(item)
            bindAddToCart(
                item,
                quantityVariantsAddToCart
            )
            bindClickListeners(
                item,
                productItemClickListener,
                updateToCartListener
            )
        }
    }

    private class SeeMoreSuggestionViewHolder(
        private val binding: ContainerSearchSuggestionSeeMoreBinding
    ) : BaseViewHolder(binding.root) {
        fun bindSeeMoreSuggestion(
            item: SuggestionUI.SeeMoreSuggestion,
            onSuggestionClickListener: (SuggestionUI) -> Unit
        ) {
            // The whole row forwards this see-more item to the shared suggestion listener, the
            // same one that recent and category suggestions use.
            binding.root.setOnClickListener {
                onSuggestionClickListener(item)
            }
        }
    }

    private class HeaderTitleViewHolder(
        private val binding: ContainerSearchSuggestionHeaderRecommendedBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * headerTitle is assigned as plain text, unlike SuggestionHeader, which holds a string
         * resource id.
         */
        fun bindHeaderTitle(item: SuggestionUI.HeaderTitle) {
            binding.tvTitle.text = item.headerTitle
        }
    }
}

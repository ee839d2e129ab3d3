/*
 * Shows the shopping cart as one RecyclerView list of mixed rows: availability and category
 * headers, cart product rows, recommended carousels, gift headers and sections, and an empty-cart
 * prompt. submitList first marks where product rows switch between available and unavailable. It
 * then hands the list to an AsyncListDiffer, whose callback decides which rows move and which are
 * rebound. getItemViewType maps each item kind to a fixed number, onCreateViewHolder turns that
 * number into a holder, and onBindViewHolder casts the holder back, so all three must agree. User
 * actions leave through constructor callbacks, which are handed to the holders on every bind.
 */
package ro.pelvibex.app.ui.cart

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.databinding.ContainerGiftProductsBinding
import ro.pelvibex.app.databinding.ContainerGiftsHeaderBinding
import ro.pelvibex.app.databinding.ContainerPartialEmptyCartBinding
import ro.pelvibex.app.databinding.ContainerProductCartBinding
import ro.pelvibex.app.databinding.ContainerProductCategoryHeaderBinding
import ro.pelvibex.app.databinding.ContainerRecommendedProductsBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setDrawables
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.cart.CartListingItem.AvailabilitySection
import ro.pelvibex.app.ui.cart.CartListingItem.CartProduct
import ro.pelvibex.app.ui.cart.CartListingItem.EmptyCart
import ro.pelvibex.app.ui.cart.CartListingItem.GiftsHeader
import ro.pelvibex.app.ui.cart.CartListingItem.GiftsSection
import ro.pelvibex.app.ui.cart.CartListingItem.Header
import ro.pelvibex.app.ui.cart.CartListingItem.RecommendedHeader
import ro.pelvibex.app.ui.cart.CartListingItem.RecommendedSection
import ro.pelvibex.app.ui.cart.gifts.GiftProductsViewHolder
import ro.pelvibex.app.ui.cart.recommended.RecommendedProductsCarouselViewHolder
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Holds no cart state of its own beyond the differ's current list; every user action is reported
 * through one of these callbacks, and the caller is expected to submit a new list in response.
 * discountTextColor is a color string applied to discounted prices in product rows and passed on
 * to recommended carousels.
 */
class CartListingAdapter(
    private val itemClickListener: (OrderItem) -> Unit,
    private val removeItemListener: (OrderItem) -> Unit,
    private val updateProductToCartListener: (OrderItem, quantity: Int) -> Unit,
    private val viewSimilarProducts: (OrderItem) -> Unit,
    private val deliveryInstructionListener: (OrderItem) -> Unit,
    private val viewAddToCartInputListener: (OrderItem) -> Unit,
    private val viewAddProductToCartInputListener: (Product, Boolean) -> Unit,
    private val recommendedItemClickListener: (Product) -> Unit,
    private val giftsClickListener: () -> Unit,
    private val updateRecommendedToCartListener: (Product) -> Unit,
    private val updateRecommendedToFavoriteListener: (Product) -> Unit,
    private val navigateToOffersListener: () -> Unit,
    private val onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, analyticsListName: String) -> Unit,
    private val quantityVariantsAddToCart: (Product, isAdded: Boolean) -> Unit,
    private val discountTextColor: String,
    private val onPromotionBannerClicked: (BannerUI) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IPageRange<Any> {

    /**
     * Decides how AsyncListDiffer treats each pair of old and new items. Pairs of different kinds,
     * or kinds without a branch here, fall through to false.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<CartListingItem>() {
        override fun areContentsTheSame(oldItem: CartListingItem, newItem: CartListingItem): Boolean {
            // Only the listed OrderItem fields are compared, so a change confined to other fields,
            // such as image, labels, taxes or isOk, does not by itself rebind the row.
            if (oldItem is CartProduct && newItem is CartProduct) {
                val oldProduct = oldItem.product
                val newProduct = newItem.product

                return oldProduct.productName == newProduct.productName &&
                        oldProduct.quantity == newProduct.quantity &&
                        oldProduct.subtotal == newProduct.subtotal &&
                        oldProduct.originalSubtotal == newProduct.originalSubtotal &&
                        oldProduct.maxAvailableQuantity == newProduct.maxAvailableQuantity &&
                        oldProduct.maxAllowedQuantity == newProduct.maxAllowedQuantity &&
                        oldProduct.discountedUnitPrice == newProduct.discountedUnitPrice &&
                        oldProduct.hasHeader == newProduct.hasHeader &&
                        oldProduct.comment == newProduct.comment &&
                        oldProduct.brand == newProduct.brand
            }

            if (oldItem is Header && newItem is Header) {
                return oldItem.title == newItem.title
            }

            // The two containsAll calls make the product comparison order-insensitive. For
            // example, [A, B] and [B, A] count as the same content, provided position is
            // unchanged.
            if (oldItem is RecommendedSection && newItem is RecommendedSection) {
                val oldItems = oldItem.recommendedSection.products
                val newItems = newItem.recommendedSection.products

                return oldItems.containsAll(newItems)
                        && newItems.containsAll(oldItems) &&
                        oldItem.recommendedSection.position == newItem.recommendedSection.position
            }

            if (oldItem is GiftsSection && newItem is GiftsSection) {
                return oldItem.giftProducts == newItem.giftProducts
            }

            if (oldItem is GiftsHeader && newItem is GiftsHeader) {
                return oldItem.title == newItem.title &&
                        oldItem.icon == newItem.icon
            }

            if (oldItem is RecommendedHeader && newItem is RecommendedHeader) {
                return oldItem.title == newItem.title &&
                        oldItem.imageRes == newItem.imageRes
            }

            if (oldItem is EmptyCart && newItem is EmptyCart) {
                return true
            }

            return false
        }

        // Cart products are matched by variant code and sku
        override fun areItemsTheSame(oldItem: CartListingItem, newItem: CartListingItem): Boolean {
            if (oldItem is CartProduct && newItem is CartProduct) {
                val oldProduct = oldItem.product
                val newProduct = newItem.product

                return oldProduct.variantCode == newProduct.variantCode &&
                        oldProduct.sku == newProduct.sku
            }

            if (oldItem is Header && newItem is Header) {
                return oldItem.title == newItem.title
            }

            // Identity uses full equality of recommendedSection. A section whose products change
            // is therefore treated as a different item, removed and inserted, rather than updated
            // in place.
            if (oldItem is RecommendedSection && newItem is RecommendedSection) {
                return oldItem.recommendedSection == newItem.recommendedSection
            }

            if (oldItem is GiftsSection && newItem is GiftsSection) {
                return oldItem.giftProducts == newItem.giftProducts
            }

            if (oldItem is GiftsHeader && newItem is GiftsHeader) {
                return oldItem.title == newItem.title &&
                        oldItem.icon == newItem.icon
            }

            if (oldItem is AvailabilitySection && newItem is AvailabilitySection) {
                return oldItem.title == newItem.title &&
                        oldItem.availability == newItem.availability
            }

            if (oldItem is RecommendedHeader && newItem is RecommendedHeader) {
                return oldItem.title == newItem.title &&
                        oldItem.imageRes == newItem.imageRes
            }

            // At most one empty-cart prompt is expected, so any two EmptyCart items are the same
            // row.
            if (oldItem is EmptyCart && newItem is EmptyCart) {
                return true
            }

            return false
        }
    }

    /**
     * Computes the diff off the main thread and dispatches the resulting insert, move and change
     * events to this adapter. currentList is the only list every read below uses.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private fun getItemAt(position: Int) = differ.currentList[position]

    /**
     * Rewrites each product's hasHeader before diffing, so the divider flag is part of what
     * areContentsTheSame compares. For example, products [ok, ok, unavailable] give the third a
     * header and the second none. When every product is available, hasUnavailableProducts is false
     * and no rewritten flag is true. The first product in a run, with no product before it, keeps
     * whatever hasHeader it arrived with.
     */
    fun submitList(list: List<CartListingItem>, then: () -> Unit = {}) {
        val hasUnavailableProducts = list.any { it is CartProduct && !it.product.isOk }

        list.forEachIndexed { i, item ->
            if (item is CartProduct) {
                val prev = list.getOrNull(i - 1)

                if (prev is CartProduct) {
                    item.product.hasHeader = (item.product.isOk != prev.product.isOk) && hasUnavailableProducts
                }
            }
        }

        // then runs only after the differ has committed the new list, so callers can scroll or
        // measure against the updated rows.
        differ.submitList(list) {
            then.invoke()
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * These numbers are the contract with onCreateViewHolder. Header and RecommendedHeader get
     * different numbers but both build a HeaderViewHolder. An unknown kind gets -1, which creates
     * an empty placeholder view.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is AvailabilitySection -> 0
            is Header -> 1
            is CartProduct -> 2
            is RecommendedHeader -> 3
            is RecommendedSection -> 4
            is GiftsHeader -> 5
            is GiftsSection -> 6
            is EmptyCart -> 7
            else -> -1
        }
    }

    /**
     * Collects the OrderItem behind every CartProduct in the inclusive range startIndex..endIndex
     * and skips all other row kinds. If startIndex is greater than endIndex, the loop never runs
     * and the list is empty.
     */
    override fun getRange(startIndex: Int, endIndex: Int): List<Any> {
        var pos = startIndex
        val products = mutableListOf<Any>()

        try {
            while (pos <= endIndex) {
                val item = getItemAt(pos)
                val cartProduct = (item as? CartProduct)?.product

                if (cartProduct != null) {
                    products.add(cartProduct)
                }

                if (pos == endIndex) {
                    break
                }
                pos++
            }
        } catch (exc: IndexOutOfBoundsException) {
            return products
        }

        return products
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The parameter is replaced by the holder's current adapter position before the item is
        // read.
        val position = holder.bindingAdapterPosition
        val item = differ.currentList[position]

        // Each cast relies on onCreateViewHolder having built the matching holder for the number
        // getItemViewType returned for this item. An item with no branch below leaves its holder
        // unbound.
        if (item is AvailabilitySection) {
            (holder as AvailabilitySectionViewHolder).bindTo(item.title)
            return
        }

        if (item is Header) {
            (holder as HeaderViewHolder).bindTo(item.title, item.imageUrl)
            return
        }

        // Passes the adapter's callbacks along with the item, so the holder wires listeners to the
        // item it currently shows.
        if (item is CartProduct) {
            (holder as ProductViewHolder).bindTo(
                isGenius = item.isGenius,
                item = item.product,
                itemClickListener = itemClickListener,
                removeItemListener = removeItemListener,
                updateProductToCartListener = updateProductToCartListener,
                viewSimilarProducts = viewSimilarProducts,
                deliveryInstructionListener = deliveryInstructionListener,
                viewAddToCartInputListener = viewAddToCartInputListener,
                discountTextColor = discountTextColor,
            )
            return
        }

        if (item is RecommendedHeader) {
            (holder as HeaderViewHolder).bindTo(item.title, item.imageRes)
            return
        }

        if (item is RecommendedSection) {
            (holder as RecommendedProductsCarouselViewHolder).bindTo(
                item.isGenius,
                item.recommendedSection.products,
                recommendedItemClickListener,
                updateRecommendedToCartListener,
                updateRecommendedToFavoriteListener,
                onMaxAllowedQuantityReached,
                viewAddProductToCartInputListener,
                quantityVariantsAddToCart,
                discountTextColor,
                onPromotionBannerClicked,
            )
            return
        }

        if (item is GiftsSection) {
            (holder as GiftProductsViewHolder).bindTo(
                item,
                giftsClickListener,
            )
            return
        }

        if (item is GiftsHeader) {
            (holder as GiftsHeaderViewHolder).bindTo(
                item.title,
                item.icon,
                giftsClickListener,
            )
            return
        }

        if (item is EmptyCart) {
            (holder as EmptyCartViewHolder).bindTo(navigateToOffersListener)
            return
        }
    }

    /**
     * Every layout is inflated with attachToParent false, because RecyclerView attaches the
     * returned view itself. Types 0, 1 and 3 share the same header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> AvailabilitySectionViewHolder(
            binding = ContainerProductCategoryHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        1 -> HeaderViewHolder(
            binding = ContainerProductCategoryHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        2 -> ProductViewHolder(
            binding = ContainerProductCartBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        3 -> HeaderViewHolder(
            binding = ContainerProductCategoryHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        4 -> RecommendedProductsCarouselViewHolder(
            binding = ContainerRecommendedProductsBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        5 -> GiftsHeaderViewHolder(
            binding = ContainerGiftsHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        6 -> GiftProductsViewHolder(
            binding = ContainerGiftProductsBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        7 -> EmptyCartViewHolder(
            binding = ContainerPartialEmptyCartBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

        else -> BaseViewHolder(
            View(parent.context)
        )
    }

    /**
     * Declared inner so the fast-update button can call the adapter's notifyItemChanged directly.
     */
    inner class ProductViewHolder(private val binding: ContainerProductCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Stock and allowed limits are passed to the stepper on every bind, since recycled holders
         * keep values from earlier items.
         */
        private fun bindQuantityControls(item: OrderItem, isGeniusUser: Boolean) {
            binding.btAddToCart.apply {
                setQuantity(
                    quantity = item.quantity,
                    maxAvailableQuantity = item.maxAvailableQuantity,
                    maxAllowedQuantity = item.maxAllowedQuantity,
                )

                setAnalyticsName(
                    name = item.analyticsListName
                )

                setOverlaps(
                    views = arrayOf(
                        binding.tvOldPrice,
                        binding.tvPrice,
                        binding.taxesTags,
                    )
                )
            }

            when {
                // Stock is checked before the allowed limit, and the offered figure is the lower of
                // the two. Quantity 5, stock 3 and allowed 4 gives a fast update to 3.
                item.maxAvailableQuantity > 0 && item.isOk -> {
                    // Used only when stock is below the cart quantity. The label shows
                    // clampedQuantity, the lower of both limits, not stock alone.
                    if (item.maxAvailableQuantity < (item.quantity)) {
                        binding.btReplaceProducts.visibility = View.INVISIBLE
                        binding.btAddToCart.visibility = View.INVISIBLE
                        binding.btFastUpdate.visibility = View.VISIBLE
                        binding.btFastUpdate.text = itemView.context.getString(
                            R.string.placeholder_add_fix_quantity,
                            item.clampedQuantity(),
                        )
                        binding.tvPrice.visibility = View.VISIBLE
                        binding.tvOldPrice.visibility = View.VISIBLE
                    } else if (item.maxAllowedQuantity < item.quantity) {
                        binding.btReplaceProducts.visibility = View.INVISIBLE
                        binding.btAddToCart.visibility = View.INVISIBLE
                        binding.btFastUpdate.visibility = View.VISIBLE
                        binding.btFastUpdate.text = itemView.context.getString(
                            R.string.placeholder_add_fix_quantity,
                            item.maxAllowedQuantity,
                        )
                        binding.tvPrice.visibility = View.VISIBLE
                        binding.tvOldPrice.visibility = View.VISIBLE
                    } else {
                        binding.btAddToCart.visibility = View.VISIBLE
                        binding.btReplaceProducts.visibility = View.INVISIBLE
                        binding.btFastUpdate.visibility = View.INVISIBLE
                        binding.tvPrice.visibility = View.VISIBLE
                        binding.tvOldPrice.visibility = View.VISIBLE
                    }
                }

                else -> {
                    binding.btAddToCart.visibility = View.INVISIBLE
                    binding.btFastUpdate.visibility = View.INVISIBLE
                    binding.btReplaceProducts.visibility = View.VISIBLE
                    binding.tvPrice.visibility = View.INVISIBLE
                    binding.tvOldPrice.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * hasHeader comes from submitList. The label names the group that starts at this row:
         * available items or unavailable ones.
         */
        private fun bindHeader(hasHeader: Boolean, isOk: Boolean) {
            when {
                !hasHeader -> binding.tvHeader.visibility = View.GONE
                isOk -> {
                    binding.tvHeader.text = itemView.context.getString(R.string.label_in_your_cart)
                    binding.tvHeader.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvHeader.text = itemView.context.getString(R.string.label_unavailable_products)
                    binding.tvHeader.visibility = View.VISIBLE
                }
            }
        }

        /**
         * A blank comment, including one made only of spaces, shows the generic
         * delivery-instructions prompt. Otherwise the saved comment is shown.
         */
        private fun bindDeliveryInstruction(item: OrderItem) {
            if (item.comment.isBlank()) {
                binding.tvDeliveryInstruction.text = itemView.context
                    .getString(R.string.label_delivery_instructions)
            } else {
                binding.tvDeliveryInstruction.text = item.comment
            }
        }

        /**
         * Unavailable items swap the delivery-instruction link for the item's error text and draw
         * the image at half opacity.
         */
        private fun bindAvailability(item: OrderItem) {
            if (item.isOk) {
                binding.tvDeliveryInstruction.visibility = View.VISIBLE
                binding.tvError.visibility = View.GONE
                binding.ivProduct.alpha = 1f
            } else {
                binding.tvError.text = item.error
                binding.tvError.visibility = View.VISIBLE
                binding.tvDeliveryInstruction.visibility = View.GONE
                binding.ivProduct.alpha = .5f
            }
        }

        /**
         * Replaces the Compose content on every bind and leaves the view visible even when labels
         * is empty. bindItem always passes isAccSale as false.
         */
        private fun displayLabels(labels: List<LabelVariationDto>, isAccSale: Boolean) {
            val labelList = labels.asLabelVariationList(isAccSale)

            binding.productCartLabels.apply {
                visibility = View.VISIBLE
                setContent {
                    PelvibexTheme {
                        LabelsContent(
                            modifier = Modifier.wrapContentSize(),
                            labels = Labels(
                                items = labelList,
                                size = LabelSize.LISTING,
                            ),
                        )
                    }
                }
            }
        }

        /**
         * A null image passes a null model. The same not-found drawable is set as both placeholder
         * and error image. The corner radius is 8 dp, converted to pixels for the current screen
         * density.
         */
        private fun loadImage(image: SimpleImage?) {
            Glide.with(this.itemView)
                .load(image?.default)
                .fitCenter()
                .placeholder(R.drawable.ic_data_not_found)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(itemView.context.dpToPx(8).toInt())
                    )
                )
                .into(binding.ivProduct)
        }

        private fun bindTitleAndBrand(item: OrderItem) {
            binding.tvTitle.text = item.productName

            // Both null and empty brands collapse the brand line with GONE.
            if (!item.brand.isNullOrEmpty()) {
                binding.tvBrand.visibility = View.VISIBLE
                binding.tvBrand.text = item.brand
            } else {
                binding.tvBrand.visibility = View.GONE
            }
        }

        /**
         * Amounts of zero or less clear the text instead of formatting a price, so a row without
         * an original subtotal shows no struck-through price.
         */
        private fun bindPrice(isGenius: Boolean, item: OrderItem, discountTextColor: String) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvOldPrice.visibility = View.VISIBLE

            if (item.originalSubtotal > 0) {
                binding.tvOldPrice.showOldPrice(
                    item.originalSubtotal, item.currency
                )
            } else {
                binding.tvOldPrice.text = ""
            }

            if (item.subtotal > 0) {
                binding.tvPrice.showPrice(
                    item.subtotal, item.currency,
                )
            } else {
                binding.tvPrice.text = ""
            }

            // Accumulated-sale items get an icon beside the price. Otherwise 0 is passed in place
            // of a drawable resource.
            if (item.isAccSale) {
                binding.tvPrice.setDrawables(R.drawable.ic_save_me)
            } else {
                binding.tvPrice.setDrawables(0)
            }

            // Color precedence runs in this order: a genius discount seen by a genius user, then
            // the item's own priceColor, then the discount color whenever an original subtotal
            // exists, then dark gray. Color.parseColor throws IllegalArgumentException on a string
            // it cannot parse.
            if (item.hasGeniusDiscount == true && isGenius) {
                binding.tvPrice.setColor(discountTextColor)
            } else {
                if (item.priceColor != null) {
                    binding.tvPrice.setTextColor(Color.parseColor(item.priceColor))
                } else if (item.originalSubtotal > 0) {
                    binding.tvPrice.setColor(discountTextColor)
                } else {
                    binding.tvPrice.setTextColor(itemView.context.color(R.color.dark_gray))
                }
            }
        }

        /**
         * Hides the tag row for a null or empty list; otherwise each Tag is mapped to its UI form
         * first.
         */
        private fun bindTaxes(taxes: List<Tag>?) {
            if (taxes.isNullOrEmpty()) {
                binding.taxesTags.visibility = View.GONE
            } else {
                binding.taxesTags.visibility = View.VISIBLE
                binding.taxesTags.setTaxesTags(
                    taxes.map { it.asUI() }
                )
            }
        }

        /**
         * Caps the quantity at the lower of stock and allowed limit. For example, quantity 7,
         * stock 10 and allowed 6 gives 6, while quantity 2 stays 2.
         */
        private fun OrderItem.clampedQuantity() =
            minOf(maxAvailableQuantity, maxAllowedQuantity).let { maxQuantity ->
                if (quantity > maxQuantity) maxQuantity else quantity
            }

        /**
         * Listeners are reassigned on each bind because holders are recycled. Each lambda captures
         * the item bound this time.
         */
        private fun setClickListeners(
            item: OrderItem,
            itemClickListener: (OrderItem) -> Unit,
            removeItemListener: (OrderItem) -> Unit,
            updateProductToCartListener: (OrderItem, quantity: Int) -> Unit,
            viewSimilarProducts: (OrderItem) -> Unit,
            deliveryInstructionListener: (OrderItem) -> Unit,
            viewAddToCartInputListener: (OrderItem) -> Unit,
        ) {
            binding.root.setOnClickListener { itemClickListener(item) }
            binding.ivRemove.setOnClickListener { removeItemListener(item) }
            binding.btReplaceProducts.setOnClickListener { viewSimilarProducts(item) }
            binding.btAddToCart.setOnCountChangedListener { quantity -> updateProductToCartListener(item, quantity) }
            binding.btAddToCart.setOnShowAddToCartInputListener { viewAddToCartInputListener(item) }
            // Changes the captured item in place before notifying, so the immediate rebind sees
            // the fixed quantity. With quantity 5 and stock 3, the item becomes quantity 3, the
            // fast-update branch no longer applies, and the stepper returns. The redraw goes
            // straight to the adapter, not through the differ, and the listener is then told the
            // new quantity.
            binding.btFastUpdate.setOnClickListener {
                val quantity = item.clampedQuantity()
                item.quantity = quantity
                item.isOk = true
                notifyItemChanged(bindingAdapterPosition)
                updateProductToCartListener(item, quantity)
            }
            binding.tvDeliveryInstruction.setOnClickListener {
                deliveryInstructionListener(item)
            }
        }

        /**
         * Order matters: bindPrice shows both prices, and bindQuantityControls may hide them again
         * for unavailable items.
         */
        private fun bindItem(
            isGenius: Boolean,
            item: OrderItem,
            discountTextColor: String,
        ) {
            bindHeader(item.hasHeader, item.isOk)
            loadImage(item.image)
            displayLabels(item.labels, isAccSale = false)
            bindTitleAndBrand(item)
            bindPrice(isGenius, item, discountTextColor)
            bindQuantityControls(item, isGenius)
            bindAvailability(item)
            bindDeliveryInstruction(item)

            // Taxes are bound only for available items.
            if (item.isOk) {
                bindTaxes(item.taxes)
            }
        }

        /**
         * Binds views before listeners, so the listeners always refer to the item just drawn.
         */
        fun bindTo(
            isGenius: Boolean,
            item: OrderItem,
            itemClickListener: (OrderItem) -> Unit,
            removeItemListener: (OrderItem) -> Unit,
            updateProductToCartListener: (OrderItem, quantity: Int) -> Unit,
            viewSimilarProducts: (OrderItem) -> Unit,
            deliveryInstructionListener: (OrderItem) -> Unit,
            viewAddToCartInputListener: (OrderItem) -> Unit,
            discountTextColor: String,
        ) {
            bindItem(
                isGenius = isGenius,
                item = item,
                discountTextColor = discountTextColor,
            )
            setClickListeners(
                item,
                itemClickListener,
                removeItemListener,
                updateProductToCartListener,
                viewSimilarProducts,
                deliveryInstructionListener,
                viewAddToCartInputListener,
            )
        }
    }
}

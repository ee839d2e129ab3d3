/*
 * Renders the cart screen's list: products in the current order, section headers, a collapsible
 * pending-order section with its products, and gifts with their header. The caller passes a flat
 * list of OrderItemUi to submitList, and AsyncListDiffer compares it with the shown list off the
 * main thread and sends the resulting change events to this adapter. getItemViewType turns each
 * element's subtype into a number, onCreateViewHolder inflates the matching layout for that
 * number, and onBindViewHolder casts the holder back by the element's subtype, so all three must
 * stay in step. Taps on product rows go out through the constructor callbacks, and the only item
 * the adapter changes itself is the one whose quick quantity fix is tapped.
 */
package ro.pelvibex.app.ui.cart

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlin.math.min

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Label
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.databinding.ContainerCartGiftDetailsBinding
import ro.pelvibex.app.databinding.ContainerInitialOrderProductCartBinding
import ro.pelvibex.app.databinding.ContainerInitialOrderProductsHeaderBinding
import ro.pelvibex.app.databinding.ContainerProductCartBinding
import ro.pelvibex.app.databinding.ContainerProductCategoryHeaderBinding
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setDrawables
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.cart.gifts.GiftDetailsViewHolder
import ro.pelvibex.app.ui.checkout.products.OrderItemUi
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Takes one callback per user action on a current-product row, plus onHeaderClicked for the
 * pending header; discountTextColor is a color string handed to setColor whenever a price is shown
 * as discounted.
 */
class CartContentAdapter(
    private val itemClickListener: (OrderItem) -> Unit,
    private val removeItemListener: (OrderItem) -> Unit,
    private val updateProductToCartListener: (OrderItem, Int) -> Unit,
    private val viewSimilarProducts: (OrderItem) -> Unit,
    private val deliveryInstructionListener: (OrderItem) -> Unit,
    private val viewAddToCartInputListener: (OrderItem) -> Unit,
    private val onHeaderClicked: () -> Unit,
    private val discountTextColor: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for CurrentProduct rows (view type 1); every bind resets the visual state first and
     * then the listeners, so a recycled holder shows only the new item.
     */
    inner class ViewHolder(private val binding: ContainerProductCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Image, labels, title, error state, delivery text and quantity controls are bound for
         * every item, while prices and taxes are bound only when isOk is true; for an item that is
         * not ok, bindQuantityState hides the price views instead.
         */
        private fun ContainerProductCartBinding.bindItem(isGenius: Boolean, item: OrderItem, discountTextColor: String) {
            loadImage(item.image)
            // Labels are always built here with the acc-sale flag set to false, whatever
            // item.isAccSale holds.
            bindLabels(item.labels, false)
            itemView.apply {
                bindTitleAndBrand(item)
                bindErrorState(item)
                bindDeliveryInstruction(item)
                bindCartItem(item)
            }
            if (item.isOk) {
                itemView.apply {
                    bindPrices(isGenius, item, discountTextColor)
                    bindTaxes(item.taxes)
                }
            }
        }

        private fun ContainerProductCartBinding.bindCartItem(item: OrderItem) {
            bindQuantityState(item)
        }

        /**
         * Picks which of three controls fills the same spot: the stepper, the fast-update button
         * or the replace button. Example with quantity 5, available 3 and allowed 10: the first
         * branch applies and the button offers clampQuantity() = min(3, 10) = 3. With quantity 5,
         * available 8 and allowed 4, the second branch offers 4. In that branch available is at
         * least quantity, which is above allowed, so min of the two limits is already
         * maxAllowedQuantity.
         */
        private fun ContainerProductCartBinding.bindQuantityState(item: OrderItem) {
            btAddToCart.setQuantity(
                item.quantity,
                maxAvailableQuantity = item.maxAvailableQuantity,
                maxAllowedQuantity = item.maxAllowedQuantity
            )
            btAddToCart.setAnalyticsName(item.analyticsListName)
            btAddToCart.setOverlaps(arrayOf(tvOldPrice, tvPrice, taxesTags))
            when {
                // An item with no stock (maxAvailableQuantity 0 or below) or one not ok goes to
                // the replace branch, which also hides both prices.
                item.maxAvailableQuantity > 0 && item.isOk -> {
                    when {
                        item.maxAvailableQuantity < item.quantity -> {
                            // INVISIBLE rather than GONE keeps each swapped control's layout
                            // space, so the row does not shift when another control takes its
                            // place.
                            btReplaceProducts.visibility = View.INVISIBLE
                            btAddToCart.visibility = View.INVISIBLE
                            btFastUpdate.visibility = View.VISIBLE
                            btFastUpdate.text = itemView.context.getString(
                                R.string.placeholder_add_fix_quantity,
                                item.clampQuantity()
                            )
                            tvPrice.visibility = View.VISIBLE
                            tvOldPrice.visibility = View.VISIBLE
                        }
                        item.maxAllowedQuantity < item.quantity -> {
                            btReplaceProducts.visibility = View.INVISIBLE
                            btAddToCart.visibility = View.INVISIBLE
                            btFastUpdate.visibility = View.VISIBLE
                            btFastUpdate.text = itemView.context.getString(
                                R.string.placeholder_add_fix_quantity,
                                item.maxAllowedQuantity
                            )
                            tvPrice.visibility = View.VISIBLE
                            tvOldPrice.visibility = View.VISIBLE
                        }
                        else -> {
                            btReplaceProducts.visibility = View.INVISIBLE
                            btFastUpdate.visibility = View.INVISIBLE
                            btAddToCart.visibility = View.VISIBLE
                            tvPrice.visibility = View.VISIBLE
                            tvOldPrice.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    btAddToCart.visibility = View.INVISIBLE
                    btFastUpdate.visibility = View.INVISIBLE
                    btReplaceProducts.visibility = View.VISIBLE
                    tvPrice.visibility = View.INVISIBLE
                    tvOldPrice.visibility = View.INVISIBLE
                }
            }
        }

        private fun ContainerProductCartBinding.bindDeliveryInstruction(item: OrderItem) {
            // isBlank also treats a comment made only of spaces as empty, so the default
            // delivery-instructions label is shown for it.
            if (item.comment.isBlank()) {
                tvDeliveryInstruction.text =
                    itemView.context.getString(R.string.label_delivery_instructions)
            } else {
                tvDeliveryInstruction.text = item.comment
            }
        }

        /**
         * Each branch sets all three views, so a recycled holder keeps no error text, hidden
         * instruction or half-opaque image from an earlier item.
         */
        private fun ContainerProductCartBinding.bindErrorState(item: OrderItem) {
            if (item.isOk) {
                tvDeliveryInstruction.visibility = View.VISIBLE
                tvError.visibility = View.GONE
                ivProduct.alpha = 1f
            } else {
                tvError.text = item.error
                tvError.visibility = View.VISIBLE
                tvDeliveryInstruction.visibility = View.GONE
                ivProduct.alpha = 0.5f
            }
        }

        /**
         * Maps the DTO labels through asLabelVariationList and shows them in a Compose view at
         * listing size; calling setContent again on rebind replaces the content of the earlier
         * item.
         */
        private fun ContainerProductCartBinding.bindLabels(
            labels: List<LabelVariationDto>,
            isAccSale: Boolean
        ) {
            val list = labels.asLabelVariationList(isAccSale)
            productCartLabels.visibility = View.VISIBLE
            productCartLabels.setContent {
                PelvibexTheme {
                    LabelsContent(
                        Modifier.wrapContentSize(),
                        Labels(list, LabelSize.LISTING)
                    )
                }
            }
        }

        /**
         * A null image or default URL gives Glide a null model, which shows the same not-found
         * drawable used as placeholder and error; corners are rounded by 8 dp turned into pixels.
         */
        private fun ContainerProductCartBinding.loadImage(image: SimpleImage?) {
            Glide.with(itemView).load(image?.default).fitCenter()
                .placeholder(R.drawable.ic_data_not_found)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            itemView.context.dpToPx(8).toInt()
                        )
                    )
                )
                .into(ivProduct)
        }

        private fun ContainerProductCartBinding.bindTitleAndBrand(item: OrderItem) {
            tvTitle.text = item.productName
            tvBrand.text = item.brand
        }

        /**
         * A subtotal of zero or less blanks the text instead of showing a price. The color is
         * chosen in order: Genius discount for a Genius user, then an explicit priceColor, then
         * discountTextColor when an old price exists, else dark gray. Example: hasGeniusDiscount
         * true, isGenius false, priceColor null and originalSubtotal 20 skip the first two choices
         * and still get discountTextColor. Color.parseColor throws IllegalArgumentException for a
         * string it cannot parse.
         */
        private fun ContainerProductCartBinding.bindPrices(
            isGenius: Boolean,
            item: OrderItem,
            discountTextColor: String
        ) {
            if (item.originalSubtotal > 0) {
                tvOldPrice.showOldPrice(item.originalSubtotal, item.currency)
            } else {
                tvOldPrice.text = ""
            }

            if (item.subtotal > 0) {
                tvPrice.showPrice(item.subtotal, item.currency)
            } else {
                tvPrice.text = ""
            }
            // Both branches call setDrawables, so every bind sets the price icon one way or the
            // other.
            if (item.isAccSale) {
                tvPrice.setDrawables(R.drawable.ic_save_me)
            } else {
                tvPrice.setDrawables(0)
            }

            // hasGeniusDiscount is nullable, and comparing it with true treats null as false.
            if (item.hasGeniusDiscount == true && isGenius) {
                tvPrice.setColor(discountTextColor)
            } else {
                if (item.priceColor != null) tvPrice.setTextColor(
                    Color.parseColor(item.priceColor)
                )
                else if (item.originalSubtotal > 0) {
                    tvPrice.setColor(discountTextColor)
                } else tvPrice.setTextColor(itemView.context.color(R.color.dark_gray))
            }
        }

        /**
         * A null or empty tax list hides the tag view with GONE; otherwise each Tag is mapped
         * through asUI before it is shown.
         */
        private fun ContainerProductCartBinding.bindTaxes(taxes: List<Tag>?) {
            if (!taxes.isNullOrEmpty()) {
                this.taxesTags.visibility = View.VISIBLE
                this.taxesTags.setTaxesTags(taxes.map { it.asUI() })
            } else this.taxesTags.visibility = View.GONE
        }

        /**
         * Lowers quantity to the smaller of the two limits and never raises it. Quantity 7 with
         * limits 5 and 3 gives 3; quantity 2 with the same limits stays 2.
         */
        private fun OrderItem.clampQuantity(): Int {
            val availableQuantity = min(maxAvailableQuantity, maxAllowedQuantity)
            return when {
                quantity > availableQuantity -> {
                    availableQuantity
                }
                else -> {
                    quantity
                }
            }
        }

        /**
         * Listeners are set again on each bind and capture the item being bound now, so a recycled
         * holder reports the item it shows and not an earlier one.
         */
        private fun ContainerProductCartBinding.bindListeners(
            item: OrderItem,
            itemClickListener: (OrderItem) -> Unit,
            removeItemListener: (OrderItem) -> Unit,
            updateProductToCartListener: (OrderItem, Int) -> Unit,
            viewSimilarProducts: (OrderItem) -> Unit,
            deliveryInstructionListener: (OrderItem) -> Unit,
            viewAddToCartInputListener: (OrderItem) -> Unit
        ) {
            root.setOnClickListener { itemClickListener(item) }
            ivRemove.setOnClickListener { removeItemListener(item) }
            btReplaceProducts.setOnClickListener { viewSimilarProducts(item) }
            btAddToCart.setOnCountChangedListener { updateProductToCartListener(item, it) }
            btAddToCart.setOnShowAddToCartInputListener { viewAddToCartInputListener(item) }
            // Lowers the quantity to what can still be ordered and marks the item as valid
            btFastUpdate.setOnClickListener {
                val quantity = item.clampQuantity()
                // The OrderItem is changed in place, so the differ cannot see the change by
                // comparing lists, and the row is rebound by hand here. After the rebind the
                // quantity is within both limits and isOk is true, so with stock above zero
                // bindQuantityState takes its last branch and shows the stepper and prices. The
                // callback then gets the new quantity.
                item.quantity = quantity
                item.isOk = true
                notifyItemChanged(bindingAdapterPosition)
                updateProductToCartListener(item, quantity)
            }
            tvDeliveryInstruction.setOnClickListener { deliveryInstructionListener(item) }
        }

        /**
         * Called from onBindViewHolder with the row's Genius flag and the adapter's callbacks;
         * state is bound before listeners.
         */
        fun bindTo(
            isGenius: Boolean,
            item: OrderItem,
            itemClickListener: (OrderItem) -> Unit,
            removeItemListener: (OrderItem) -> Unit,
            updateProductToCartListener: (OrderItem, Int) -> Unit,
            viewSimilarProducts: (OrderItem) -> Unit,
            deliveryInstructionListener: (OrderItem) -> Unit,
            viewAddToCartInputListener: (OrderItem) -> Unit,
            discountTextColor: String
        ) {
            binding.apply {
                bindItem(isGenius, item, discountTextColor)
                bindListeners(
                    item,
                    itemClickListener,
                    removeItemListener,
                    updateProductToCartListener,
                    viewSimilarProducts,
                    deliveryInstructionListener,
                    viewAddToCartInputListener
                )
            }
        }
    }

    /**
     * A CurrentProduct's identity includes comment and subtotal, so a change to either makes it a
     * different item. The old row is then removed and a new one inserted instead of being updated.
     * Changes to quantity, isOk, error, the quantity limits or the Genius flag rebind the row. Other
     * fields with the same subtotal are not detected and do not rebind the row.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<OrderItemUi>() {
        override fun areItemsTheSame(oldItem: OrderItemUi, newItem: OrderItemUi): Boolean {
            return when {
                oldItem is OrderItemUi.CurrentProduct && newItem is OrderItemUi.CurrentProduct -> {
                    oldItem.product.variantCode == newItem.product.variantCode && oldItem.product.sku == newItem.product.sku && oldItem.product.comment == newItem.product.comment && oldItem.product.subtotal == newItem.product.subtotal
                }
                oldItem is OrderItemUi.Header && newItem is OrderItemUi.Header -> {
                    oldItem.title == newItem.title
                }
                // Pending products match on variantCode and sku alone, and contents compare the
                // same two fields, so any other change to such a product with the same codes does
                // not rebind its row.
                oldItem is OrderItemUi.PendingProduct && newItem is OrderItemUi.PendingProduct -> {
                    oldItem.product.variantCode == newItem.product.variantCode && oldItem.product.sku == newItem.product.sku
                }
                // A pending header's identity is its isExpaned flag, so toggling it makes the
                // differ remove the old header row and insert a new one rather than update it.
                oldItem is OrderItemUi.PendingHeader && newItem is OrderItemUi.PendingHeader -> {
                    oldItem.isExpaned == newItem.isExpaned
                }
                // Gift rows match only when the whole gift objects are equal, while contents
                // compare just the gift's product and removed flag.
                oldItem is OrderItemUi.GiftProduct && newItem is OrderItemUi.GiftProduct -> {
                    oldItem.gift == newItem.gift
                }
                oldItem is OrderItemUi.GiftsHeader && newItem is OrderItemUi.GiftsHeader -> {
                    oldItem.title == newItem.title && oldItem.imageRes == newItem.imageRes
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: OrderItemUi, newItem: OrderItemUi): Boolean {
            return when {
                oldItem is OrderItemUi.CurrentProduct && newItem is OrderItemUi.CurrentProduct -> {
                    oldItem.product.variantCode == newItem.product.variantCode && oldItem.product.sku == newItem.product.sku && oldItem.product.subtotal == newItem.product.subtotal &&
                        oldItem.product.quantity == newItem.product.quantity && oldItem.product.isOk == newItem.product.isOk && oldItem.product.error == newItem.product.error &&
                        oldItem.product.maxAvailableQuantity == newItem.product.maxAvailableQuantity && oldItem.product.maxAllowedQuantity == newItem.product.maxAllowedQuantity &&
                        oldItem.isGenius == newItem.isGenius
                }
                oldItem is OrderItemUi.Header && newItem is OrderItemUi.Header -> {
                    oldItem.title == newItem.title
                }
                oldItem is OrderItemUi.PendingProduct && newItem is OrderItemUi.PendingProduct -> {
                    oldItem.product.variantCode == newItem.product.variantCode && oldItem.product.sku == newItem.product.sku
                }
                oldItem is OrderItemUi.PendingHeader && newItem is OrderItemUi.PendingHeader -> {
                    oldItem.isExpaned == newItem.isExpaned
                }
                oldItem is OrderItemUi.GiftProduct && newItem is OrderItemUi.GiftProduct -> {
                    oldItem.gift.product == newItem.gift.product && oldItem.gift.removed == newItem.gift.removed
                }
                oldItem is OrderItemUi.GiftsHeader && newItem is OrderItemUi.GiftsHeader -> {
                    oldItem.title == newItem.title && oldItem.imageRes == newItem.imageRes
                }
                else -> false
            }
        }
    }

    /**
     * Holds the shown list. Every read in this adapter goes through currentList, and the differ
     * sends its insert, remove, move and change events to this adapter.
     */
    private val differ: AsyncListDiffer<OrderItemUi> = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Header maps to 0, CurrentProduct to 1, PendingHeader to 2, GiftProduct to 3 and GiftsHeader
     * to 4; any other subtype, PendingProduct among them, maps to 5. Types 0 and 4 inflate the
     * same header layout but stay apart as numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val element = differ.currentList[position]
        return when {
            element is OrderItemUi.Header -> 0
            element is OrderItemUi.CurrentProduct -> 1
            element is OrderItemUi.PendingHeader -> 2
            element is OrderItemUi.GiftProduct -> 3
            element is OrderItemUi.GiftsHeader -> 4
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the element at holder.bindingAdapterPosition instead of the position argument.
        // Each cast below relies on the view type made from the same element, and a mismatch would
        // throw ClassCastException. A subtype with no branch here binds nothing.
        val product = differ.currentList[holder.bindingAdapterPosition]
        when {
            product is OrderItemUi.CurrentProduct -> {
                (holder as ViewHolder).bindTo(
                    product.isGenius,
                    product.product,
                    itemClickListener,
                    removeItemListener,
                    updateProductToCartListener,
                    viewSimilarProducts,
                    deliveryInstructionListener,
                    viewAddToCartInputListener,
                    discountTextColor
                )
            }
            product is OrderItemUi.Header -> {
                (holder as HeaderViewHolder).bindTo(product.title, product.imageUrl)
            }
            product is OrderItemUi.PendingHeader -> {
                holder as PendingOrderHeaderViewHolder
                holder.bindTo(product, onHeaderClicked)
            }
            product is OrderItemUi.PendingProduct -> {
                holder as PendingOrderProductViewHolder
                holder.bindTo(product)
            }
            product is OrderItemUi.GiftProduct -> {
                holder as GiftDetailsViewHolder
                // Gift rows always bind with false as the second argument.
                holder.bindTo(product.gift, false)
            }
            product is OrderItemUi.GiftsHeader -> {
                (holder as HeaderViewHolder).bindTo(product.title, product.imageRes, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each number here must match what getItemViewType returns; any unknown number, including
        // 5, inflates the pending-product row.
        return when (viewType) {
            0 -> {
                val binding: ContainerProductCategoryHeaderBinding =
                    ContainerProductCategoryHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                HeaderViewHolder(binding)
            }
            1 -> {
                val binding: ContainerProductCartBinding = ContainerProductCartBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding)
            }
            2 -> {
                val binding: ContainerInitialOrderProductsHeaderBinding = ContainerInitialOrderProductsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PendingOrderHeaderViewHolder(binding)
            }
            3 -> {
                val binding: ContainerCartGiftDetailsBinding = ContainerCartGiftDetailsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GiftDetailsViewHolder(binding)
            }
            4 -> {
                val binding: ContainerProductCategoryHeaderBinding = ContainerProductCategoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding: ContainerInitialOrderProductCartBinding = ContainerInitialOrderProductCartBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PendingOrderProductViewHolder(binding)
            }
        }
    }

    /**
     * The then callback runs only after the differ has made the new list current and sent its
     * updates, so code in it can rely on currentList and the item positions.
     */
    fun submitList(list: List<OrderItemUi>, then: () -> Unit = {}) {
        differ.submitList(list) {
            then()
        }
    }

    /**
     * Holder for the pending-order header (view type 2): when isExpaned is true it hides the
     * preview strip and rotates the chevron, and otherwise it shows up to three product images.
     */
    inner class PendingOrderHeaderViewHolder(private val binding: ContainerInitialOrderProductsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun showImages(images: List<SimpleImage>) {
            with(binding) {
                productsContainer.visibility = View.VISIBLE
                bindImages(images)
            }
        }

        /**
         * The chevron rotates to 180 degrees over 100 ms, and INVISIBLE keeps the strip's height
         * so the header does not change size.
         */
        private fun collapse() {
            binding.apply {
                productsContainer.visibility = View.INVISIBLE
                chevron.animate().rotation(180f).setDuration(100).start()
            }
        }

        /**
         * Shows at most three previews and counts the rest. With five images, slots one to three
         * are shown and the extras text gets 5 - 3 = 2. An empty list makes the first slot
         * INVISIBLE, keeping its space, while missing second and third slots are GONE.
         */
        private fun ContainerInitialOrderProductsHeaderBinding.bindImages(images: List<SimpleImage>) {
            if (images.isNotEmpty()) {
                ivFirstProductImage.visibility = View.VISIBLE
                loadImage(
                    images[0].default, ivFirstProductImage
                )
            } else ivFirstProductImage.visibility = View.INVISIBLE

            if (images.size > 1) {
                ivSecondBottomImage.visibility = View.VISIBLE
                loadImage(
                    images[1].default, ivSecondBottomImage
                )
            } else ivSecondBottomImage.visibility = View.GONE

            if (images.size > 2) {
                ivThirdBottomImage.visibility = View.VISIBLE
                loadImage(
                    images[2].default, ivThirdBottomImage
                )
            } else ivThirdBottomImage.visibility = View.GONE

            if (images.size > 3) {
                tvExtras.text = tvExtras.context.getString(
                    R.string.placeholder_extras, images.size - 3
                )
                tvExtras.visibility = View.VISIBLE
            } else {
                tvExtras.visibility = View.GONE
            }
        }

        /**
         * Has no placeholder, unlike the row loaders; a null URL or a failed load shows the
         * not-found drawable, with 8 dp rounded corners.
         */
        private fun loadImage(
            image: String?, imageView: ImageView
        ) {
            Glide.with(imageView.context).load(image)
                .error(R.drawable.ic_data_not_found).apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            itemView.context.dpToPx(8).toInt()
                        )
                    )
                ).into(imageView)
        }

        /**
         * A header tap only calls onHeaderClicked; the holder does not change its own state, so
         * the new isExpaned value has to arrive in a later submitList.
         */
        fun bindTo(item: OrderItemUi.PendingHeader, onHeaderClicked: () -> Unit) {
            if (item.isExpaned) collapse() else {
                showImages(item.images)
            }
            binding.header.setOnClickListener {
                onHeaderClicked()
            }
        }
    }

    /**
     * Read-only row for pending-order products (view type 5): it shows the image, title, brand and
     * price and sets no click listeners.
     */
    inner class PendingOrderProductViewHolder(private val binding: ContainerInitialOrderProductCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun ContainerInitialOrderProductCartBinding.loadImage(image: SimpleImage?) {
            Glide.with(itemView).load(image?.default).fitCenter()
                .placeholder(R.drawable.ic_data_not_found)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            itemView.context.dpToPx(8).toInt()
                        )
                    )
                )
                .into(ivProduct)
        }

        private fun ContainerInitialOrderProductCartBinding.bindTitleAndBrand(
            item: ProductSummary
        ) {
            tvTitle.text = item.productName
            tvBrand.text = item.brand
        }

        /**
         * isGift is nullable, and null is treated as not a gift. A gift shows its priceLabel, or
         * the free label when that is null, in the primary color; other products clear the old
         * price, blank a subtotal of zero or less and use dark gray. The drawable is set with 0 in
         * both cases.
         */
        private fun ContainerInitialOrderProductCartBinding.bindPrice(item: ProductSummary) {
            if (item.isGift == true) {
                tvPrice.text = item.priceLabel ?: itemView.context.getText(R.string.free_label)
                tvPrice.setTextColor(itemView.context.color(R.color.primary))
            } else {
                tvOldPrice.text = ""
                if (item.subtotal > 0) {
                    tvPrice.showPrice(item.subtotal, item.currency)
                } else {
                    tvPrice.text = ""
                }
                tvPrice.setTextColor(itemView.context.color(R.color.dark_gray))
            }
            tvPrice.setDrawables(0)
        }

        /**
         * Binds the image, then title and brand, then price, all taken from the pending product's
         * ProductSummary.
         */
        private fun ContainerInitialOrderProductCartBinding.bindProduct(
            item: OrderItemUi.PendingProduct
        ) {
            loadImage(item.product.image)
            bindTitleAndBrand(item.product)
            bindPrice(item.product)
        }

        fun bindTo(item: OrderItemUi.PendingProduct) {
            binding.apply {
                bindProduct(item)
            }
        }
    }
}

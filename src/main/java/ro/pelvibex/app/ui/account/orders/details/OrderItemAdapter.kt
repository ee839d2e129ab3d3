/*
 * Shows the products of one order in a RecyclerView as a mixed list of section headers,
 * gift-section headers and product rows. Lists come in through submitList and are diffed by an
 * AsyncListDiffer, whose current list then drives the item count, view types and binding. Each
 * product row restyles itself from the product's state and loads its image with Glide. It also
 * fills a nested list through ReplacementAdapter, which gets the same click callback that the row
 * calls with its product slug when tapped.
 */
package ro.pelvibex.app.ui.account.orders.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.databinding.ContainerProductCategoryHeaderBinding
import ro.pelvibex.app.databinding.RowOrderDetailsItemBinding
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.cart.HeaderViewHolder

class OrderItemAdapter(private val itemClickListener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Identity: headers match by title and products by productSlug. Items of different kinds never
     * match, so a row that changes kind is removed and inserted rather than rebound.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<DetailsProductsUi>() {
        override fun areItemsTheSame(oldItem: DetailsProductsUi, newItem: DetailsProductsUi): Boolean = when {
            oldItem is DetailsProductsUi.Header && newItem is DetailsProductsUi.Header -> oldItem.title == newItem.title
            oldItem is DetailsProductsUi.GiftsHeader && newItem is DetailsProductsUi.GiftsHeader -> oldItem.title == newItem.title
            oldItem is DetailsProductsUi.Product && newItem is DetailsProductsUi.Product -> oldItem.product.productSlug == newItem.product.productSlug
            else -> false
        }

        // Headers compare contents by the same keys as identity. Products compare the whole product,
        // so a change to any of its fields causes a rebind.
        override fun areContentsTheSame(oldItem: DetailsProductsUi, newItem: DetailsProductsUi): Boolean = when {
            oldItem is DetailsProductsUi.Header && newItem is DetailsProductsUi.Header -> oldItem.title == newItem.title
            oldItem is DetailsProductsUi.GiftsHeader && newItem is DetailsProductsUi.GiftsHeader -> oldItem.title == newItem.title
            oldItem is DetailsProductsUi.Product && newItem is DetailsProductsUi.Product -> oldItem.product == newItem.product
            else -> false
        }
    }
    /**
     * Holds the list on screen. Item count, view type and binding all read differ.currentList, so
     * they stay consistent with the last diff that was dispatched.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    // 0 = header, 1 = gifts header, 2 = product row
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is DetailsProductsUi.Header -> 0
        is DetailsProductsUi.GiftsHeader -> 1
        is DetailsProductsUi.Product -> 2
    }

    /**
     * Both header kinds share one holder and layout and differ only in their bind call. Any view
     * type other than 0 or 1 builds a product row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> HeaderViewHolder(ContainerProductCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> HeaderViewHolder(ContainerProductCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> ProductViewHolder(RowOrderDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType: the item found at a position must be of the kind
        // whose holder was created for that position's view type. The gifts header passes a
        // drawable resource and true instead of an image URL.
        when (val item = differ.currentList[holder.bindingAdapterPosition]) {
            is DetailsProductsUi.Header -> (holder as HeaderViewHolder).bindTo(item.title, item.imageUrl)
            is DetailsProductsUi.Product -> (holder as ProductViewHolder).bindTo(item.product, itemClickListener)
            is DetailsProductsUi.GiftsHeader -> (holder as HeaderViewHolder).bindTo(item.title, item.imageRes, true)
        }
    }

    /**
     * Diffing runs in the background, and currentList changes only when the result is dispatched.
     * AsyncListDiffer ignores a resubmitted instance of the current list, so pass a new list to
     * see changes.
     */
    fun submitList(list: List<DetailsProductsUi>) = differ.submitList(list)

    /**
     * Holders are recycled, so each style method sets the icon alpha, the title color and the
     * visibility of message, quantity and total. Text colors are set only for the views it leaves
     * visible.
     */
    inner class ProductViewHolder(private val binding: RowOrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun applyDefaultStyle() {
            binding.ivIcon.alpha = 1.0f
            binding.tvTitle.setTextColor(itemView.context.color(R.color.dark_gray))
            binding.tvQuantity.setTextColor(itemView.context.color(R.color.subtle_dark_gray))
            binding.tvTotal.setTextColor(itemView.context.color(R.color.dark_gray))

            binding.tvMessage.visibility = View.GONE
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.VISIBLE
        }

        // A replaced product shows a dimmed icon at 0.4 alpha, grey text and its message, with the
        // total hidden.
        private fun applyReplacedStyle() {
            binding.ivIcon.alpha = 0.4f
            binding.tvTitle.setTextColor(itemView.context.color(R.color.semi_gray))
            binding.tvQuantity.setTextColor(itemView.context.color(R.color.semi_gray))

            binding.tvMessage.visibility = View.VISIBLE
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.GONE
        }

        // Looks the same as the default style except that the message is shown.
        private fun applyPartialReplacedStyle() {
            binding.ivIcon.alpha = 1.0f
            binding.tvTitle.setTextColor(itemView.context.color(R.color.dark_gray))
            binding.tvQuantity.setTextColor(itemView.context.color(R.color.subtle_dark_gray))
            binding.tvTotal.setTextColor(itemView.context.color(R.color.dark_gray))

            binding.tvMessage.visibility = View.VISIBLE
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.VISIBLE
        }

        // Identical to the partial-replaced style.
        private fun applyQuantityChangedStyle() {
            binding.ivIcon.alpha = 1.0f
            binding.tvTitle.setTextColor(itemView.context.color(R.color.dark_gray))
            binding.tvQuantity.setTextColor(itemView.context.color(R.color.subtle_dark_gray))
            binding.tvTotal.setTextColor(itemView.context.color(R.color.dark_gray))

            binding.tvMessage.visibility = View.VISIBLE
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.VISIBLE
        }

        // Only the dimmed icon, the title and the message remain.
        private fun applyDeletedStyle() {
            binding.ivIcon.alpha = 0.4f
            binding.tvTitle.setTextColor(itemView.context.color(R.color.semi_gray))

            binding.tvMessage.visibility = View.VISIBLE
            binding.tvQuantity.visibility = View.GONE
            binding.tvTotal.visibility = View.GONE
        }

        private fun bindClickListener(item: ProductSummary, itemClickListener: (String) -> Unit) {
            binding.root.setOnClickListener { itemClickListener(item.productSlug) }
        }

        // The style is applied first, and the gift branch then overrides it. For example, a gift
        // in the REPLACED state gets its total text and color set, but the total stays GONE from
        // the replaced style, and its quantity is hidden too.
        private fun populate(item: ProductSummary, itemClickListener: (String) -> Unit) {
            // Any state not listed here falls back to the default style.
            when (item.state) {
                ProductSummary.State.REPLACED -> applyReplacedStyle()
                ProductSummary.State.PARTIAL_REPLACED -> applyPartialReplacedStyle()
                ProductSummary.State.QUANTITY_CHANGED -> applyQuantityChangedStyle()
                ProductSummary.State.DELETED -> applyDeletedStyle()
                else -> applyDefaultStyle()
            }

            // If loading fails, ic_data_not_found is shown instead.
            Glide.with(itemView).load(item.image?.default).error(R.drawable.ic_data_not_found).into(binding.ivIcon)
            binding.tvTitle.text = item.productName
            binding.tvMessage.text = item.message

            // isGift is nullable, and null counts as not a gift.
            if (item.isGift == true) {
                // A gift without its own price label shows the free_label string.
                binding.tvTotal.text = item.priceLabel ?: itemView.context.getText(R.string.free_label)
                binding.tvTotal.setTextColor(itemView.context.color(R.color.primary))
                binding.tvQuantity.visibility = View.GONE
            } else {
                binding.tvTotal.showPrice(item.subtotal, item.currency)
                binding.tvQuantity.text = itemView.context.getString(R.string.placeholder_product_count, item.quantity)
            }

            bindReplacements(item, itemClickListener)
        }

        // Each bind that has replacements creates a new ReplacementAdapter and layout manager. An
        // empty list only hides the nested view and leaves the previous adapter attached.
        private fun bindReplacements(item: ProductSummary, itemClickListener: (String) -> Unit) {
            if (item.replacements.isEmpty()) {
                binding.rvReplacements.visibility = View.GONE
            } else {
                val adapter = ReplacementAdapter(item.replacements, itemClickListener)
                binding.rvReplacements.layoutManager = LinearLayoutManager(itemView.context)
                binding.rvReplacements.adapter = adapter
                binding.rvReplacements.visibility = View.VISIBLE
            }
        }

        // The click listener is set again on every bind, so a recycled row reports the slug of its
        // current product.
        fun bindTo(item: ProductSummary, itemClickListener: (String) -> Unit) {
            populate(item, itemClickListener)
            bindClickListener(item, itemClickListener)
        }
    }
}

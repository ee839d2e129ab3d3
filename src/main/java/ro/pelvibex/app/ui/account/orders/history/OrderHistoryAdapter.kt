/*
 * Shows a paged list of account orders, with an optional promotional banner, in three row layouts:
 * a plain order, an order carrying a delivery notice, and a Compose-hosted banner. getItemViewType
 * picks the layout from the item kind and whether deliveryNotice is non-null, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder checks both item and holder type before
 * binding. The two click callbacks given to the constructor are handed to the holders on every
 * bind. A separate queryEmpty flag, set from outside through setQueryEmpty, is combined with
 * itemCount to decide whether the history counts as empty.
 */
package ro.pelvibex.app.ui.account.orders.history

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.databinding.ContainerMyHistoryBinding
import ro.pelvibex.app.databinding.ContainerMyHistoryWithNoticeBinding
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.genius.Genius3MTrialBannerComponent
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

class OrderHistoryAdapter(
    private val itemClickListener: (AccountOrder) -> Unit,
    private val genius3MBannerClickListener: () -> Unit
) : PagingDataAdapter<OrderHistoryData, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    companion object {
        const val VIEW_TYPE_ORDER = 0
        const val VIEW_TYPE_ORDER_WITH_NOTICE = 1
        const val VIEW_TYPE_BANNER = 2

        /**
         * Orders are the same item when their tokenValue matches, and content is compared with
         * equals, so a changed field in the same order rebinds the row without moving it.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<OrderHistoryData>() {
            override fun areContentsTheSame(oldItem: OrderHistoryData, newItem: OrderHistoryData): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: OrderHistoryData, newItem: OrderHistoryData): Boolean =
                if (oldItem is OrderHistoryData.Order && newItem is OrderHistoryData.Order)
                    oldItem.order.tokenValue == newItem.order.tokenValue
                else oldItem is OrderHistoryData.Banner && newItem is OrderHistoryData.Banner
        }
    }

    /**
     * Starts true and changes only through setQueryEmpty; binding never reads it.
     */
    private var queryEmpty = true

    /**
     * Anything that is neither Order nor Banner, including a null placeholder from getItem, falls
     * to the else branch and throws.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is OrderHistoryData.Order -> if (item.order.deliveryNotice != null) VIEW_TYPE_ORDER_WITH_NOTICE
        else VIEW_TYPE_ORDER

        is OrderHistoryData.Banner -> VIEW_TYPE_BANNER
        else -> throw IllegalArgumentException("Unknown view type at position $position")
    }

    /**
     * True only when the flag is set and there are no rows; with the flag true and 3 items loaded
     * it returns false.
     */
    fun isOrderHistoryEmpty(): Boolean = queryEmpty && itemCount < 1

    fun isQueryEmpty(): Boolean = queryEmpty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is OrderHistoryData.Order -> {
                // The holder class matches the item because getItemViewType and onCreateViewHolder
                // both key on deliveryNotice; any other holder type leaves the row unbound.
                when (holder) {
                    is ViewHolder -> holder.bindTo(item.order, itemClickListener)
                    is ViewHolderWithNotice -> holder.bindTo(item.order, itemClickListener)
                }
            }
            else -> if (holder is Genius3MTrialBannerViewHolder) {
                (item as? OrderHistoryData.Banner)?.let { holder.bind(it.banner, genius3MBannerClickListener) }
            }
        }
    }

    /**
     * Every viewType other than 0 and 1 falls through to the banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ORDER -> ViewHolder(
            ContainerMyHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        VIEW_TYPE_ORDER_WITH_NOTICE -> ViewHolderWithNotice(
            ContainerMyHistoryWithNoticeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        else -> Genius3MTrialBannerViewHolder(
            LayoutHolderComposeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setQueryEmpty(empty: Boolean) {
        queryEmpty = empty
    }

    class Genius3MTrialBannerViewHolder(private val binding: LayoutHolderComposeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind calls setContent again, which replaces the composition with one built from the
         * new state and callback.
         */
        fun bind(state: Genius3MBannerState.Eligible, onClick: () -> Unit) = binding.root.setContent {
            Genius3MTrialBannerComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.S),
                state,
                onClick
            )
        }
    }

    class ViewHolder(private val binding: ContainerMyHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun bindOrderDetails(item: AccountOrder) = with(binding) {
            // The number is inserted into the R.string.placeholder_order format string.
            tvOrderNumber.text = itemView.context.getString(R.string.placeholder_order, item.number)

            tvOrderPrice.showPrice(item.total, item.currency)
            tvOrderDetail.text = item.stateMapping.stateLabel
            tvOrderDelivery.text = item.stateMapping.dateLabel

            // The state color tints the background with SRC_ATOP and is also used for the text, so
            // both follow the order state; Color.parseColor throws if stateColor is not a color
            // string it can parse.
            tvOrderDetail.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(item.stateMapping.stateColor),
                BlendModeCompat.SRC_ATOP
            )
            tvOrderDetail.setTextColor(Color.parseColor(item.stateMapping.stateColor))
            // Alpha 10 out of 255 leaves only a faint wash of the tint behind the full-strength
            // text.
            tvOrderDetail.background.alpha = 10

            tvOrderPlaceDate.text = item.checkoutCompletedAt
            tvOrderDeliveryInterval.text = item.deliveryDate
        }

        private fun bindClickListener(
            item: AccountOrder,
            itemClickListener: (AccountOrder) -> Unit
        ) {
            // The listener is set again on every bind, so a recycled row reports the order it now
            // shows, not the one it showed before.
            binding.root.setOnClickListener { view ->
                onItemClick(itemClickListener, item, view)
            }
        }

        private fun onItemClick(
            itemClickListener: (AccountOrder) -> Unit,
            item: AccountOrder,
            view: View
        ) {
            itemClickListener(item)
        }

        fun bindTo(item: AccountOrder, itemClickListener: (AccountOrder) -> Unit) {
            bindOrderDetails(item)
            bindClickListener(item, itemClickListener)
        }
    }

    class ViewHolderWithNotice(private val binding: ContainerMyHistoryWithNoticeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindOrderDetails(item: AccountOrder) = with(binding) {
            tvOrderNumber.text = itemView.context.getString(R.string.placeholder_order, item.number)

            tvOrderPrice.showPrice(item.total, item.currency)
            tvOrderDelivery.text = item.stateMapping.dateLabel

            tvOrderPlaceDate.text = item.checkoutCompletedAt
            tvOrderDeliveryInterval.text = item.deliveryDate

            // With a notice the announcement card is shown and styled; without one it is hidden.
            item.deliveryNotice?.let { notice ->
                announcement.visibility = View.VISIBLE
                // Background and title colors are applied only when the notice supplies them.
                notice.bgColor?.let { announcement.setCardBackgroundColor(Color.parseColor(it)) }
                notice.titleColor?.let { tvTitle.setTextColor(Color.parseColor(it)) }
                // With an icon URL Glide loads it into the view; without one the pending load is
                // cleared and the view hidden, so a recycled row does not keep an earlier icon.
                notice.icon?.let {
                    icon.visibility = View.VISIBLE
                    Glide.with(icon.context).load(it).into(icon)
                } ?: run {
                    Glide.with(icon.context).clear(icon)
                    icon.visibility = View.GONE
                }
                tvTitle.text = notice.title
                // Prefer the HTML description, fall back to the plain one
                tvSubtitle.text = notice.htmlDescription?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
                    ?: notice.description
            } ?: run {
                announcement.visibility = View.GONE
            }
        }

        private fun bindClickListener(
            item: AccountOrder,
            itemClickListener: (AccountOrder) -> Unit
        ) {
            binding.root.setOnClickListener { view ->
                onItemClick(itemClickListener, item, view)
            }
        }

        private fun onItemClick(
            itemClickListener: (AccountOrder) -> Unit,
            item: AccountOrder,
            view: View
        ) {
            itemClickListener(item)
        }

        /**
         * Details are bound first, then the click listener, which captures this same item.
         */
        fun bindTo(item: AccountOrder, itemClickListener: (AccountOrder) -> Unit) {
            bindOrderDetails(item)
            bindClickListener(item, itemClickListener)
        }
    }
}

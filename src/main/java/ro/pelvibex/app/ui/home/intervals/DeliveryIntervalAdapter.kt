/*
 * Shows delivery intervals in a RecyclerView, one row per IntervalUI.Interval, and uses
 * AsyncListDiffer to work out what changed whenever submitList hands over a new list.
 * IntervalViewHolder binds each row with a normal or a greyed, struck-through look depending on
 * capacityAvailable. The price becomes a free label only for a genius customer on a zero-priced
 * interval. A row click passes that row's DeliveryInterval to the constructor's itemClickListener.
 */
package ro.pelvibex.app.ui.home.intervals

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.databinding.ContainerDeliveryIntervalDisplayBinding
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice

class DeliveryIntervalAdapter(private val customerIsGenius: Boolean,
                              private val itemClickListener: (DeliveryInterval) -> Unit) :
        RecyclerView.Adapter<ViewHolder>() {

    /**
     * Rows are matched by scheduleId, so two intervals sharing a scheduleId are handled as one
     * moved or changed row, not as a removal plus an insert.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<IntervalUI>() {
        override fun areItemsTheSame(oldItem: IntervalUI, newItem: IntervalUI): Boolean {
            return if (oldItem is IntervalUI.Interval && newItem is IntervalUI.Interval) {
                oldItem.interval.scheduleId == newItem.interval.scheduleId
            } else {
                // Pairs that are not both Interval count as the same item; with Interval as the
                // only IntervalUI subclass this branch is not reached.
                true
            }
        }

        // Compares the id, price, currency and capacity, so a new list that keeps an interval's id
        // but changes its price or capacity rebinds that row.
        override fun areContentsTheSame(oldItem: IntervalUI, newItem: IntervalUI): Boolean {
            return if (oldItem is IntervalUI.Interval && newItem is IntervalUI.Interval) {
                oldItem.interval.scheduleId == newItem.interval.scheduleId &&
                        oldItem.interval.capacityAvailable == newItem.interval.capacityAvailable &&
                        oldItem.interval.deliveryPrice == newItem.interval.deliveryPrice &&
                        oldItem.interval.currencyCode == newItem.interval.currencyCode
            } else {
                true
            }
        }

    }

    /**
     * Holds the list on screen; the diff runs off the main thread and then posts updates to this
     * adapter, so currentList is what count and binding read.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount() = differ.currentList.size

    /**
     * The when has no else branch, so a new IntervalUI subclass breaks compilation here until it
     * is handled; onCreateViewHolder ignores viewType and always builds an IntervalViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // Only one view type is used
        return when (item) {
            is IntervalUI.Interval -> 1
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns IntervalViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[holder.bindingAdapterPosition]
        if (item is IntervalUI.Interval) {
            (holder as IntervalViewHolder).bindTo(item.interval, customerIsGenius, itemClickListener)
        }
    }

    /**
     * Rows change only after the background diff finishes, not when this call returns.
     */
    fun submitList(list: List<IntervalUI>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
        return IntervalViewHolder(ContainerDeliveryIntervalDisplayBinding.inflate(LayoutInflater.from(parent.context)))
    }

    class IntervalViewHolder(private val binding: ContainerDeliveryIntervalDisplayBinding) : ViewHolder(binding.root) {

        /**
         * Resets the look showUnavailable may have left on a recycled view: black text, no
         * strike-through, full badge alpha. Example: deliveryPrice 0.0 with customerIsGenius true
         * shows label_free, while 0.0 with false goes through showPrice.
         */
        private fun showAvailable(item: DeliveryInterval, customerIsGenius: Boolean) {
            binding.tvInterval.setTextColor(itemView.context.color(R.color.black))
            binding.tvPrice.setTextColor(itemView.context.color(R.color.black))
            binding.tvInterval.paintFlags = binding.tvInterval.paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
            binding.tvPrice.paintFlags = binding.tvInterval.paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
            binding.tvInterval.text = itemView.context.getString(R.string.placeholder_delivery_interval, item.interval.since, item.interval.until)
            if (item.deliveryPrice == 0.0 && customerIsGenius) {
                binding.tvPrice.text = itemView.context.getString(R.string.label_free)
            } else {
                binding.tvPrice.showPrice(item.deliveryPrice, item.currencyCode)
            }
            binding.ivGenius.alpha = 1F
        }

        /**
         * Greys both texts, strikes through the interval and halves the badge alpha; the price
         * goes through showOldPrice unless the same free-for-genius case applies.
         */
        private fun showUnavailable(item: DeliveryInterval, customerIsGenius: Boolean) {
            binding.tvInterval.setTextColor(itemView.context.color(R.color.semi_gray))
            binding.tvPrice.setTextColor(itemView.context.color(R.color.semi_gray))
            binding.tvInterval.paintFlags = binding.tvInterval.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            binding.tvInterval.text = itemView.context.getString(R.string.placeholder_old_delivery_interval, item.interval.since, item.interval.until)
            if (item.deliveryPrice == 0.0 && customerIsGenius) {
                binding.tvPrice.text = itemView.context.getString(R.string.label_free)
            } else {
                binding.tvPrice.showOldPrice(item.deliveryPrice, item.currencyCode)
            }
            binding.ivGenius.alpha = 0.5F
        }

        /**
         * Each bind replaces the previous listener, so a recycled view reports the item it now
         * shows.
         */
        private fun setClickListener(item: DeliveryInterval, itemClickListener: (DeliveryInterval) -> Unit) {
            binding.root.setOnClickListener { view: View -> itemClickListener(item) }
        }

        /**
         * The badge is set first and the later calls change only its alpha, so its visibility
         * depends on item.genius alone.
         */
        private fun bindItem(item: DeliveryInterval, customerIsGenius: Boolean) {
            bindGeniusBadge(item)
            if (item.capacityAvailable) {
                showAvailable(item, customerIsGenius)
            } else {
                showUnavailable(item, customerIsGenius)
            }
        }

        private fun bindGeniusBadge(item: DeliveryInterval) {
            binding.ivGenius.setImageResource(R.drawable.ic_genius_gratuit)
            if (item.genius) {
                binding.ivGenius.visibility = View.VISIBLE
            } else {
                binding.ivGenius.visibility = View.GONE
            }
        }

        fun bindTo(item: DeliveryInterval, customerIsGenius: Boolean, itemClickListener: (DeliveryInterval) -> Unit) {
            bindItem(item, customerIsGenius)
            setClickListener(item, itemClickListener)
        }

    }

}

/*
 * Shows checkout delivery intervals as a RecyclerView list whose updates are diffed off the main
 * thread. A new list goes through submitList to the AsyncListDiffer, which matches rows by
 * scheduleId and tells the adapter which rows changed. Binding reads each row from the differ's
 * current list and hands it to IntervalViewHolder, which styles the row by capacity and Genius
 * status. The customerIsGenius flag and click callback are fixed at construction and shared by
 * every row.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.databinding.ContainerDeliveryIntervalChooseBinding
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.home.intervals.IntervalUI

/**
 * The click callback receives the DeliveryInterval that was bound to the tapped row.
 */
class DeliveryIntervalAdapter(
  private val customerIsGenius: Boolean,
  private val itemClickListener: (item: DeliveryInterval) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Any pair that is not two Interval rows counts as the same item with the same content, so
   * diffing never rebinds such rows.
   */
  private val diffCallback = object : DiffUtil.ItemCallback<IntervalUI>() {
    override fun areItemsTheSame(oldItem: IntervalUI, newItem: IntervalUI): Boolean {
      return if (oldItem is IntervalUI.Interval && newItem is IntervalUI.Interval) {
        // Identity is the scheduleId alone, so a moved interval is reported as a move rather than
        // a removal and an insertion.
        oldItem.interval.scheduleId == newItem.interval.scheduleId
      } else true
    }

    // Contents also compare price, currency and capacity, so a changed interval rebinds its row.
    override fun areContentsTheSame(oldItem: IntervalUI, newItem: IntervalUI): Boolean {
      return if (oldItem is IntervalUI.Interval && newItem is IntervalUI.Interval) {
        oldItem.interval.scheduleId == newItem.interval.scheduleId &&
          oldItem.interval.capacityAvailable == newItem.interval.capacityAvailable &&
          oldItem.interval.deliveryPrice == newItem.interval.deliveryPrice &&
          oldItem.interval.currencyCode == newItem.interval.currencyCode
      } else true
    }
  }
  /**
   * The differ owns the displayed list, and every read in this adapter goes through its
   * currentList.
   */
  private val differ = AsyncListDiffer(this, diffCallback)

  override fun getItemCount(): Int = differ.currentList.size

  // All rows share a single view type.
  override fun getItemViewType(position: Int): Int {
    differ.currentList[position]
    return 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The row is looked up by the holder's bindingAdapterPosition rather than the position
    // argument.
    val item = differ.currentList[holder.bindingAdapterPosition]
    // Only Interval rows are bound; any other IntervalUI variant leaves the holder as it was.
    when (item) {
      is IntervalUI.Interval -> (holder as IntervalViewHolder).bindTo(
        item = item.interval,
        customerIsGenius = customerIsGenius,
        itemClickListener = itemClickListener
      )
    }
  }

  /**
   * The diff runs in the background, so currentList and the item count change only once it
   * finishes.
   */
  fun submitList(list: List<IntervalUI>) = differ.submitList(list)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
    val binding = ContainerDeliveryIntervalChooseBinding.inflate(LayoutInflater.from(parent.context))
    return IntervalViewHolder(binding)
  }

  class IntervalViewHolder(
    private val binding: ContainerDeliveryIntervalChooseBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(
      item: DeliveryInterval,
      customerIsGenius: Boolean,
      itemClickListener: (item: DeliveryInterval) -> Unit) {
      // Every bind replaces the previous click listener, so a recycled row reports the interval it
      // now shows.
      bindContent(item, customerIsGenius)
      bindClickListener(item, itemClickListener)
    }

    private fun bindContent(item: DeliveryInterval, customerIsGenius: Boolean) {
      bindGeniusBadge(item, customerIsGenius)

      // Full intervals are greyed out and struck through, while open ones are drawn in black.
      if (item.capacityAvailable) {
        bindAvailable(item, customerIsGenius)
      } else {
        bindUnavailable(item, customerIsGenius)
      }
    }

    private fun bindUnavailable(item: DeliveryInterval, customerIsGenius: Boolean) {
      binding.run {
        tvInterval.setTextColor(itemView.context.color(R.color.semi_gray))
        // The bitwise or adds strikethrough while keeping the view's other paint flags.
        tvInterval.paintFlags = tvInterval.paintFlags or STRIKE_THRU_TEXT_FLAG
        tvInterval.text = itemView.context.getString(
          R.string.placeholder_old_delivery_interval,
          item.interval.since,
          item.interval.until
        )

        tvPrice.setTextColor(itemView.context.color(R.color.semi_gray))
        // A price of 0.0 shows the free label only for Genius customers; for others the same 0.0
        // goes to showOldPrice.
        if (item.deliveryPrice == 0.0 && customerIsGenius) {
          tvPrice.text = itemView.context.getString(R.string.label_free)
        } else {
          tvPrice.showOldPrice(item.deliveryPrice, item.currencyCode)
        }

        // The badge is dimmed to half opacity to match the greyed text.
        ivGenius.alpha = 0.5F
      }
    }

    private fun bindAvailable(item: DeliveryInterval, customerIsGenius: Boolean) {
      binding.run {
        tvInterval.setTextColor(itemView.context.color(R.color.black))
        tvInterval.text = itemView.context.getString(
          R.string.placeholder_delivery_interval,
          item.interval.since,
          item.interval.until
        )
        // The strikethrough is cleared because a recycled holder may still carry it from
        // bindUnavailable.
        tvInterval.paintFlags = tvInterval.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()

        tvPrice.setTextColor(itemView.context.color(R.color.black))
        tvPrice.paintFlags = tvInterval.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
        if (item.deliveryPrice == 0.0 && customerIsGenius) {
          tvPrice.text = itemView.context.getString(R.string.label_free)
        } else {
          tvPrice.showPrice(item.deliveryPrice, item.currencyCode)
        }
        // The full opacity undoes the 0.5 alpha that an unavailable row may have left on this
        // view.
        ivGenius.alpha = 1.0f

        cbSelected.isChecked = item.isSelected
      }
    }

    private fun bindClickListener(item: DeliveryInterval, itemClickListener: (item: DeliveryInterval) -> Unit) {
      binding.root.setOnClickListener { itemClickListener(item) }
    }

    private fun bindGeniusBadge(item: DeliveryInterval, customerIsGenius: Boolean) {
      // The customer's status picks the badge image, but the interval's own genius flag decides
      // whether it is shown.
      binding.ivGenius.setImageResource(
        if (customerIsGenius) R.drawable.ic_logo_genius else R.drawable.ic_genius_gratuit
      )
      binding.ivGenius.visibility = if (item.genius) View.VISIBLE else View.GONE
    }
  }
}

/*
 * Adapter for the list of delivery-problem reasons, using the
 * ContainerReportProblemIncompleteBinding row layout. Each bind hides the icon, sets a right-arrow
 * image, and puts the click listener on the container view, not on the root. DiffCallback
 * identifies reasons by code and rebinds a row when equals reports a change. Because it is an
 * object, one instance is shared by every adapter.
 */
package ro.pelvibex.app.ui.report.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.OrderReason
import ro.pelvibex.app.databinding.ContainerReportProblemIncompleteBinding

/**
 * One row per delivery reason, showing its name; a click hands the reason back to the screen.
 */
class ReportProblemDeliveryAdapter(
    private val itemClickListener: (item: OrderReason) -> Unit
) : ListAdapter<OrderReason, ReportProblemDeliveryAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContainerReportProblemIncompleteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), itemClickListener)
    }

    class ViewHolder(private val binding: ContainerReportProblemIncompleteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderReason, itemClickListener: (OrderReason) -> Unit) {
            binding.tvTitle.text = item.name
            // The icon is hidden on every bind, so these rows show only the title and the arrow.
            binding.ivIcon.visibility = View.GONE
            // The arrow image is set on each bind, so every row shows the same right arrow
            // whatever the layout holds.
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_right)
            binding.container.setOnClickListener { itemClickListener(item) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<OrderReason>() {
        override fun areItemsTheSame(oldItem: OrderReason, newItem: OrderReason) =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: OrderReason, newItem: OrderReason) =
            oldItem == newItem
    }
}

/*
 * Adapter for the list of problem types, built like the delivery-reason adapter on the same row
 * layout. Each bind hides the icon, sets the right arrow and attaches the click to the container.
 * DiffCallback is an object shared across adapter instances and rebinds a row when equals reports
 * a difference.
 */
package ro.pelvibex.app.ui.report.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.databinding.ContainerReportProblemIncompleteBinding

/**
 * One row per problem type, showing its name; a click hands the type back to the screen.
 */
class ReportProblemAdapter(
    private val itemClickListener: (item: OrderProblemTypes) -> Unit
) : ListAdapter<OrderProblemTypes, ReportProblemAdapter.ViewHolder>(DiffCallback) {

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

        fun bind(item: OrderProblemTypes, itemClickListener: (OrderProblemTypes) -> Unit) {
            binding.tvTitle.text = item.name
            // The icon is hidden on every bind, leaving only the title and the arrow visible.
            binding.ivIcon.visibility = View.GONE
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_right)
            binding.container.setOnClickListener { itemClickListener(item) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<OrderProblemTypes>() {
        override fun areItemsTheSame(oldItem: OrderProblemTypes, newItem: OrderProblemTypes) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: OrderProblemTypes, newItem: OrderProblemTypes) =
            oldItem == newItem
    }
}

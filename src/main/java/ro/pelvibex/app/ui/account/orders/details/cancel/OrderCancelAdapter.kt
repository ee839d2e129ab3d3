/*
 * Shows order-cancellation reasons in a RecyclerView using two row layouts. submitList replaces
 * the whole list, getItemViewType picks a layout for each row, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder then gives each holder its reason and the callbacks it needs.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.databinding.ContainerOrderReasonBinding
import ro.pelvibex.app.databinding.ContainerOtherReasonBinding

/**
 * The adapter keeps no selection state of its own and only passes these callbacks to holders when
 * they are bound.
 */
class OrderCancelAdapter(
    private val itemClickListener: (Reason) -> Unit,
    private val itemClickListenerOtherReason: (Reason?, String?) -> Unit,
    private val buttonVisibilityListener: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only submitList changes this list, so row positions match what notifyDataSetChanged last
     * reported.
     */
    private val reasons = mutableListOf<Reason>()

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, reasons ["Late", ""] get types 1 and 0, so the second row uses the
        // other-reason layout; onCreateViewHolder tests for the same numbers.
        return when (reasons[position].reason == "") {
            true -> 0
            false -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ContainerOtherReasonBinding.inflate(LayoutInflater.from(parent.context))
            OtherReasonViewHolder(binding)
        } else {
            val binding =
                ContainerOrderReasonBinding.inflate(LayoutInflater.from(parent.context))
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reason = reasons[holder.bindingAdapterPosition]
        if (holder is OtherReasonViewHolder) {
            holder.bindTo(reason, itemClickListenerOtherReason, buttonVisibilityListener)
        } else if (holder is ViewHolder) {
            holder.bindTo(reason, itemClickListener)
        }
    }

    inner class ViewHolder(private val orderReasonBinding: ContainerOrderReasonBinding) :
        RecyclerView.ViewHolder(orderReasonBinding.root) {

        private fun bindClickListener(
            item: Reason,
            itemClickListener: (Reason) -> Unit
        ) {
            orderReasonBinding.root.setOnClickListener {
                invokeItemClick(itemClickListener, item, it)
            }
        }

        private fun invokeItemClick(
            itemClickListener: (Reason) -> Unit,
            item: Reason,
            clickedView: View
        ) {
            itemClickListener.invoke(item)
        }

        private fun bindReason(item: Reason) {
            orderReasonBinding.tvTitle.text = item.reason
            // Clicking a row only calls the listener, so the checkbox changes only after a new
            // list arrives through submitList.
            orderReasonBinding.cbSelected.isChecked = item.isSelected
        }

        fun bindTo(
            item: Reason,
            itemClickListener: (Reason) -> Unit
        ) {
            bindReason(item)
            bindClickListener(item, itemClickListener)
        }
    }

    /**
     * Copies the list it is given, so later edits to the caller's list do not change the rows;
     * every row is then redrawn.
     */
    fun submitList(list: List<Reason>) {
        reasons.clear()
        reasons.addAll(list)
        notifyDataSetChanged()
    }
}

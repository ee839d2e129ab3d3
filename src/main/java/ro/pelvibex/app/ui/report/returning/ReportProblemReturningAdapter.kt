/*
 * Shows each product of one order as a row with its name, image and a checkbox, and reports
 * toggles to a callback. onBindViewHolder hands the product to ViewHolder.bindTo, which fills text
 * and image, then ties the checkbox to the order's first selection group. Tapping the row sends
 * the product's sku with that group, or null when cleared.
 */
package ro.pelvibex.app.ui.report.returning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ItemSelectionGroup
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.databinding.ContainerReportProblemReturningBinding

class ReportProblemReturningAdapter(items: OrderDetail, private val itemClickListener: (sku: String, problem: SelectionGroupEnum?) -> Unit) :
    RecyclerView.Adapter<ReportProblemReturningAdapter.ViewHolder>() {

    private var orderDetail = items

    override fun getItemCount(): Int = orderDetail.items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(orderDetail.items[holder.bindingAdapterPosition], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ContainerReportProblemReturningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(itemBinding: ContainerReportProblemReturningBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        private fun bindSelection(
            item: ItemSelectionGroup,
            itemClickListener: (sku: String, problem: SelectionGroupEnum?) -> Unit,
            orderItem: ProductSummary
        ) {
            binding.apply {
                // Checked only when the product's selected problem value equals this group's name,
                // so a product with no selection starts unchecked.
                cbSelected.isChecked = (orderItem.selectedProblem?.value == item.group)
            }
            binding.root.setOnClickListener {
                // The new state is set first and then read back to choose what the callback gets:
                // the converted group when checked, null when cleared.
                binding.cbSelected.isChecked = !binding.cbSelected.isChecked
                if (binding.cbSelected.isChecked)
                    itemClickListener(orderItem.sku, SelectionGroupEnum.convertFromString(item.group))
                else
                    itemClickListener(orderItem.sku, null)
            }
        }

        private fun bindContent(item: ProductSummary) {
            binding.apply {
                tvTitle.text = item.productName
            }
            // A null image URL or a failed load shows the not-found drawable.
            Glide.with(itemView)
                .load(item.image?.default)
                .error(R.drawable.ic_data_not_found)
                .fitCenter()
                .into(binding.ivIcon)
        }

        fun bindTo(item: ProductSummary, itemClickListener: (sku: String, problem: SelectionGroupEnum?) -> Unit) {
            bindContent(item)
            // Every row uses only the first selection group; itemSelectionGroups must be non-null
            // and non-empty or this throws.
            bindSelection(orderDetail.itemSelectionGroups!![0], itemClickListener, item)
        }
    }
}

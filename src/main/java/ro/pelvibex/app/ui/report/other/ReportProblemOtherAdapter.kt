/*
 * Shows reported products in a RecyclerView, grouped by their selected problem under section
 * headers. submitList sorts the items, marks which ones start a new group, and then hands them to
 * an AsyncListDiffer. The differ works out the changes off the main thread, and its current list
 * drives getItemCount and binding. Each ViewHolder fills in the group header, an icon loaded with
 * Glide, and the product name.
 */
package ro.pelvibex.app.ui.report.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.databinding.ContainerReportProblemProductsBinding

class ReportProblemOtherAdapter :
    RecyclerView.Adapter<ReportProblemOtherAdapter.ViewHolder>() {

    /**
     * Rows are matched by sku. A matched row is rebound only when its problem or header flag
     * differs, so a change to only the name or image does not refresh it.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ProductSummary>() {
        override fun areItemsTheSame(
            oldItem: ProductSummary,
            newItem: ProductSummary
        ) = oldItem.sku == newItem.sku

        // The problem and the header flag decide whether a row with the same sku is rebound.
        override fun areContentsTheSame(
            oldItem: ProductSummary,
            newItem: ProductSummary
        ) = oldItem.selectedProblem == newItem.selectedProblem &&
                oldItem.hasHeader == newItem.hasHeader
    }
    /**
     * Holds the list actually on screen. Item count and binding read differ.currentList, not the
     * list last passed to submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    //region Public methods
    fun submitList(list: List<ProductSummary>) {
        // sortedBy is stable and puts items with a null problem first, so items keep their input
        // order within each group.
        val updateList = list.sortedBy { it.selectedProblem?.value }
        // A header is shown wherever the problem group changes from the previous item
        updateList.forEachIndexed { index, productSummary ->
            val previous = updateList.getOrNull(index - 1)?.selectedProblem?.value
            val current = productSummary.selectedProblem?.value
            productSummary.hasHeader = current != previous
        }
        // hasHeader is already set on these same objects before they are submitted, so the differ
        // compares items that carry their final flags.
        differ.submitList(updateList)
    }
    //endregion

    //region Overridden methods
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[holder.bindingAdapterPosition]
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ContainerReportProblemProductsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }
    //endregion

    inner class ViewHolder(private val binding: ContainerReportProblemProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        //region Private methods
        private fun bindHeader(item: ProductSummary) {
            // A row that does not start a group must hide the header explicitly, because a reused
            // view would otherwise keep the previous row's visibility.
            if (!item.hasHeader) {
                binding.tvHeader.visibility = View.GONE
                return
            }

            // WRONG, DAMAGED and MISSING each get a label for their problem, while RETURN uses the
            // general products label.
            when (item.selectedProblem) {
                SelectionGroupEnum.WRONG -> binding.tvHeader.text =
                    itemView.context.getString(R.string.label_report_product_wrong)
                SelectionGroupEnum.DAMAGED -> binding.tvHeader.text =
                    itemView.context.getString(R.string.label_report_product_damaged)
                SelectionGroupEnum.MISSING -> binding.tvHeader.text =
                    itemView.context.getString(R.string.label_report_product_missing)
                SelectionGroupEnum.RETURN -> binding.tvHeader.text =
                    itemView.context.getString(R.string.label_products)

                else -> {
                    // no handle
                }
            }

            binding.tvHeader.visibility = View.VISIBLE
        }

        private fun bindIcon(image: SimpleImage?) {
            // The load is tied to the row view's lifecycle, and the error drawable is shown when
            // loading fails.
            Glide.with(itemView)
                .load(image?.default)
                .error(R.drawable.ic_data_not_found)
                .fitCenter()
                .into(binding.ivIcon)
        }

        private fun bindTitle(item: ProductSummary) {
            binding.tvTitle.text = item.productName
        }
        //endregion

        fun bindTo(item: ProductSummary) {
            // All three parts are set on every bind, because holders are reused across rows.
            bindHeader(item)
            bindIcon(item.image)
            bindTitle(item)
        }
    }
}

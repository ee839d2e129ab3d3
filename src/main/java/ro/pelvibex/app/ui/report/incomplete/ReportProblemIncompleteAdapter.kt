/*
 * Shows product summaries as rows, each with a title, an image and a nested list of sub-categories
 * that is shown or hidden. Callers push rows through submitList, which diffs the old and new lists
 * before telling RecyclerView what changed. Selection groups are set separately and read each time
 * a row is bound. Clicks never change the adapter's data; they only report the row's sku, a
 * selection group and an expanded flag to the listener. A row's look changes only when a new list
 * is submitted and the row is bound again.
 */
package ro.pelvibex.app.ui.report.incomplete

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ItemSelectionGroup
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.databinding.ContainerReportProblemIncompleteBinding

class ReportProblemIncompleteAdapter(
    private val itemClickListener: (itemSku: String, selectionGroup: SelectionGroupEnum?, expanded: Boolean) -> Unit,
) : RecyclerView.Adapter<ReportProblemIncompleteAdapter.ViewHolder>() {

    /**
     * Backing list for the rows; submitList replaces its whole contents.
     */
    private val items = ArrayList<ProductSummary>()

    /**
     * Stays null until submitSelectionGroups is called; it is handed unchanged to each nested
     * adapter.
     */
    private var selectionGroups: List<ItemSelectionGroup>? = null

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<ProductSummary>) {
        // The callback holds this same ArrayList as its old list, so the diff must be calculated
        // before items is cleared. Dispatching after the swap lets rebinds read the new rows.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(oldPersons = items, newPersons = newList))
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * No notify call is made, so rows already on screen keep the old groups until they are bound
     * again.
     */
    fun submitSelectionGroups(listOfSelectionGroup: List<ItemSelectionGroup>?) {
        selectionGroups = listOfSelectionGroup
    }

    class DiffCallback(
        private val newPersons: List<ProductSummary>,
        private val oldPersons: List<ProductSummary>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldPersons.size

        override fun getNewListSize(): Int = newPersons.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldPersons[oldItemPosition].sku == newPersons[newItemPosition].sku

        /**
         * Only the selected problem and the expanded flag count as content. A changed name or
         * image under the same sku does not trigger a rebind, but expanded going from false to
         * true does.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldPersons[oldItemPosition].selectedProblem == newPersons[newItemPosition].selectedProblem
                    && oldPersons[oldItemPosition].expanded == newPersons[newItemPosition].expanded
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        holder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContainerReportProblemIncompleteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ContainerReportProblemIncompleteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ProductSummary,
            itemClickListener: (String, SelectionGroupEnum?, Boolean) -> Unit,
        ) {
            binding.tvTitle.text = item.productName

            Glide.with(itemView)
                .load(item.image?.default)
                .error(R.drawable.ic_data_not_found)
                .fitCenter()
                .into(binding.ivIcon)

            // A new nested adapter is built on every bind. Its callback forwards the picked group
            // together with the row's current expanded value, left as it is.
            val adapterSubCategory = ReportProblemIncompleteSubCategory(
                item = item,
                itemClickListener = {
                    itemClickListener(
                        item.sku,
                        it,
                        item.expanded
                    )
                },
                subCategoryItems = this@ReportProblemIncompleteAdapter.selectionGroups,
            )

            binding.rvSubCategories.run {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = adapterSubCategory
            }
            binding.container.setOnClickListener { view ->
                onItemClick(
                    itemClickListener,
                    item,
                    view
                )
            }
            updateExpansion(item.expanded, binding.rvSubCategories)
        }

        // Toggles the expanded state of the clicked item
        private fun onItemClick(itemClickListener: (String, SelectionGroupEnum?, Boolean) -> Unit, item: ProductSummary, view: View) {
            // Reports the opposite of the current flag, so a collapsed row (false) sends true. The
            // item itself is left unchanged.
            itemClickListener(item.sku, item.selectedProblem, !item.expanded)
        }

        /**
         * Expanded shows the up arrow and the nested list; collapsed shows the dropdown arrow and
         * sets the list to GONE, so it takes no space.
         */
        private fun updateExpansion(expanded: Boolean, rv: RecyclerView) {
            val upImg = ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_up)
            val downImg = ContextCompat.getDrawable(itemView.context, R.drawable.ic_dropdown)
            if (expanded) {
                binding.ivArrow.setImageDrawable(upImg)
                rv.visibility = View.VISIBLE
            } else {
                binding.ivArrow.setImageDrawable(downImg)
                rv.visibility = View.GONE
            }
        }
    }
}

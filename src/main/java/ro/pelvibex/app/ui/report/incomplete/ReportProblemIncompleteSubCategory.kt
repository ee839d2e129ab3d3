/*
 * RecyclerView adapter that lists the selectable problem groups for one order item as checkbox
 * rows. Each row shows a group's name and starts checked when the item's current selectedProblem
 * matches that group. A tap flips the checkbox and reports the new choice through the callback:
 * the converted SelectionGroupEnum when checked, or null when unchecked. The adapter stores no
 * selection, so the checked state on rebind comes only from the ProductSummary passed in.
 */
package ro.pelvibex.app.ui.report.incomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.ItemSelectionGroup
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SelectionGroupEnum
import ro.pelvibex.app.databinding.RowReportProblemIncompleteBinding

class ReportProblemIncompleteSubCategory(
  private val item: ProductSummary,
  private val subCategoryItems: List<ItemSelectionGroup>?,
  private val itemClickListener: (problem: SelectionGroupEnum?) -> Unit
) : RecyclerView.Adapter<ReportProblemIncompleteSubCategory.ViewHolder>() {

  /**
   * The list is nullable but is dereferenced with !!, so a null list throws here. An empty list
   * shows no rows.
   */
  override fun getItemCount(): Int = subCategoryItems!!.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(subCategoryItems!![position], this.item, this.itemClickListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = RowReportProblemIncompleteBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  class ViewHolder(private val binding: RowReportProblemIncompleteBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: ItemSelectionGroup,
      orderItem: ProductSummary,
      itemClickListener: (problem: SelectionGroupEnum?) -> Unit
    ) {
      binding.tvProblem.text = item.name
      // The checked state is derived from the order item on every bind rather than kept in the
      // holder, so a recycled row does not carry over a stale tick.
      binding.cbSelected.isChecked = orderItem.selectedProblem?.value == item.group
      binding.root.setOnClickListener {
        // The toggle happens before the callback, so the listener sees the state after the tap.
        // Other rows are not unchecked here and keep their tick until they are rebound.
        binding.cbSelected.isChecked = !binding.cbSelected.isChecked
        if (binding.cbSelected.isChecked)
          itemClickListener.invoke(SelectionGroupEnum.convertFromString(item.group))
        else itemClickListener.invoke(null)
      }
    }
  }
}

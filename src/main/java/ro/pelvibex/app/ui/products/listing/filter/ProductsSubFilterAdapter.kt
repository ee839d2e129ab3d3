/*
 * Lists filter values one row per entry, each showing the value's name and count through a string
 * resource and a check box for its selected state. Hidden values keep their position but are
 * collapsed to zero height, so adapter positions stay aligned with the list passed in. Tapping a
 * row reports just that value, wrapped in a one-element list.
 */
package ro.pelvibex.app.ui.products.listing.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterValue
import ro.pelvibex.app.databinding.ContainerSubFiltersBinding

class ProductsSubFilterAdapter(
    private val subCategoryItems: List<FilterValue>,
    private val itemCheckedListener: (List<FilterValue>) -> Unit
) :
    RecyclerView.Adapter<ProductsSubFilterAdapter.ViewHolder>() {
    override fun getItemCount() = subCategoryItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(subCategoryItems[position], itemCheckedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ContainerSubFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(private val binding: ContainerSubFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterValue, itemCheckedListener: (List<FilterValue>) -> Unit) {
            // Visibility and height are set in both branches because holders are reused. A row
            // hidden for one value must be restored when it is bound to a visible one.
            if (item.visibility) {
                itemView.isVisible = true
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.root.isVisible = true
                binding.tvTitle.text = itemView.context.getString(
                    R.string.placeholder_promotii_categories,
                    item.name, item.count
                )
                binding.cbSelected.isChecked = item.isSelected
                binding.root.setOnClickListener {
                    itemCheckedListener.invoke(listOf(item))
                }
            } else {
                itemView.isVisible = false
                itemView.layoutParams.height = 0
            }
        }
    }
}

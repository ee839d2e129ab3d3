/*
 * Shows one filter's values as a single radio-style group inside a RecyclerView. The adapter
 * reports one row, and binding that row rebuilds the group from the FilterItem given at
 * construction. Each visible value becomes an inflated row whose title and check state come from
 * that value. Tapping a row passes the owning FilterItem and the tapped value to the listener.
 * When values exist but none is visible, the row is hidden and collapsed to zero height.
 */
package ro.pelvibex.app.ui.products.listing.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FilterValue
import ro.pelvibex.app.databinding.ContainerRadioSubFiltersBinding

class ProductsRadioSubFilterAdapter(
    private val item: FilterItem,
    private val itemCheckedListener: (FilterItem, FilterValue) -> Unit
) :
    RecyclerView.Adapter<ProductsRadioSubFilterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = RadioGroup(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return ViewHolder(layout)
    }

    /**
     * One row holds the whole group. An empty values list leaves it visible but empty, because the
     * hiding branch only runs while iterating a hidden value.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(item, itemCheckedListener)
    }

    inner class ViewHolder(private val radioGroup: RadioGroup) : RecyclerView.ViewHolder(radioGroup) {
        fun bind(filterItem: FilterItem, itemCheckedListener: (FilterItem, FilterValue) -> Unit) {
            // A recycled holder may still hold rows from an earlier bind, so they are cleared
            // first; without this, rows would repeat on every rebind.
            radioGroup.removeAllViews()
            // Visibility and height are reset because an earlier bind may have hidden and
            // collapsed this same view.
            itemView.isVisible = true
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            filterItem.values.forEach { item ->
                if (item.visibility) {
                    val binding =
                        ContainerRadioSubFiltersBinding.inflate(
                            LayoutInflater.from(radioGroup.context),
                            null,
                            false
                        )

                    binding.tvTitle.text = item.name
                    binding.cbSelected.isChecked = item.isSelected
                    binding.root.isVisible = true
                    binding.root.setOnClickListener {
                        itemCheckedListener.invoke(filterItem, item)
                    }

                    radioGroup.addView(binding.root)
                } else if (filterItem.values.none { it.visibility }) {
                    itemView.isVisible = false
                    itemView.layoutParams.height = 0
                }
            }
        }
    }
}

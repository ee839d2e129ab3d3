/*
 * Shows a fixed list of subcategories in a `RecyclerView`, one row per item with its name. Taps go
 * back to the caller through the constructor callback. The list is only read by index here, so its
 * size sets the item count.
 */
package ro.pelvibex.app.ui.products.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.ProductSubCategory
import ro.pelvibex.app.databinding.RowSubcategoriesBinding

class ProductsSubCategoryAdapter(
        private val onSubCategoryClicked: (ProductSubCategory) -> Unit,
        private val subCategoryItems: List<ProductSubCategory>
) : RecyclerView.Adapter<ProductsSubCategoryAdapter.ViewHolder>() {
    override fun getItemCount() = subCategoryItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(subCategoryItems[position])

    /**
     * Inflates with `attachToParent` false because the `RecyclerView` attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(RowSubcategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val itemBinding: RowSubcategoriesBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: ProductSubCategory) {
            itemBinding.subCategoryText.text = item.name
            // The listener sits on the text view, not the whole row. Rebinding a recycled holder
            // replaces it, so a tap always reports the item bound last.
            itemBinding.subCategoryText.setOnClickListener { onSubCategoryClicked(item) }
        }
    }
}

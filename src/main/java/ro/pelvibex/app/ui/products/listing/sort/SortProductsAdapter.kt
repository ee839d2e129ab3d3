/*
 * Shows each Sort option as a checkable row in a RecyclerView and reports the row's Sort to a
 * caller-supplied callback when its checked state changes. The adapter only creates holders and
 * hands each one its item; the holder draws the name and selection state and wires the callback.
 */
package ro.pelvibex.app.ui.products.listing.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.databinding.RowSortDialogBinding

class SortProductsAdapter(
    private val items: Array<Sort>,
    private val onItemClickListener: (Sort) -> Unit
) :
    RecyclerView.Adapter<SortProductsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Takes the item from this adapter's own array at the holder's bindingAdapterPosition.
        holder.bind(items[holder.bindingAdapterPosition], onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowSortDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(private val binding: RowSortDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Sort, onItemClickListener: (Sort) -> Unit) {
            showSortItem(item)
            bindClickListener(item, onItemClickListener)
        }

        private fun bindClickListener(item: Sort, onItemClickListener: (Sort) -> Unit) {
            // Fires on any checked change, unchecking included, and passes the row's item whatever
            // isChecked is.
            binding.item.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemClickListener(item)
            }
        }

        private fun showSortItem(item: Sort) {
            binding.item.text = item.name
            binding.item.isSelected = item.isSelected
            binding.item.isChecked = item.isSelected
        }
    }
}

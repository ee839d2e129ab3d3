/*
 * Lists sibling categories for the dialog from a submitted list, bolding the selected one. Taps
 * pass the row's Sibling to onSiblingClicked, and DiffUtil matches rows by slug and redraws them
 * when any field differs.
 */
package ro.pelvibex.app.ui.products.listing.siblings

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Sibling
import ro.pelvibex.app.databinding.RowSubcategoriesBinding

/**
 * One row per sibling category; the current one is shown in bold.
 */
class SiblingsDialogAdapter(
    private val onSiblingClicked: (Sibling) -> Unit
) : ListAdapter<Sibling, SiblingsDialogAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowSubcategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: RowSubcategoriesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Sibling) {
            binding.subCategoryText.text = item.name
            // The typeface is set on every bind, so a recycled row drops the bold of its previous
            // item.
            binding.subCategoryText.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
            // Rebound on each bind, so the listener always reports the item now shown.
            binding.root.setOnClickListener { onSiblingClicked(item) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Sibling>() {
            // Matching by slug lets a change of selection rebind the same row.
            override fun areItemsTheSame(oldItem: Sibling, newItem: Sibling) = oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: Sibling, newItem: Sibling) = oldItem == newItem
        }
    }
}

/*
 * Renders sub-category chips from a list submitted to the ListAdapter, marking the selected one
 * both by bold type and by the view's selected state. A tap passes the row's item to
 * onChildrenClicked, and DiffUtil matches rows by slug.
 */
package ro.pelvibex.app.ui.products.listing

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Children
import ro.pelvibex.app.databinding.RowChildrenBinding

/**
 * Horizontal row of the listing's sub-categories; the selected one is shown in bold.
 */
class ChildrenAdapter(
    private val onChildrenClicked: (Children) -> Unit
) : ListAdapter<Children, ChildrenAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowChildrenBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: RowChildrenBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Children) {
            binding.tvText.text = item.name
            // Both branches set the typeface, so a recycled row never keeps bold from a previous
            // item.
            binding.tvText.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
            // isSelected drives any state-based drawables or colors on the text view.
            binding.tvText.isSelected = item.selected
            binding.root.setOnClickListener { onChildrenClicked(item) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Children>() {
            // Rows are matched by slug, so a changed selected flag updates the same row instead of
            // replacing it.
            override fun areItemsTheSame(oldItem: Children, newItem: Children) = oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: Children, newItem: Children) = oldItem == newItem
        }
    }
}

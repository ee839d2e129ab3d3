/*
 * RecyclerView adapter for promotion category chips. Each row inflates RowChildrenBinding, shows
 * the category name, and switches between selected and unselected styling based on the item's
 * selected flag. Submitted lists are diffed with CategoryDiffCallback, which matches rows by code
 * and rebinds them when equals reports a change. As a result, toggling selected on a category with
 * the same code redraws that row in place. Clicks pass the bound item back to the listener given
 * to the constructor.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.databinding.RowChildrenBinding
import ro.pelvibex.app.tools.color

/**
 * The row of promotion categories above a listing; the listener gets the tapped category.
 */
class PromotionListingCategoryAdapter(
    private val categoryClickListener: (PromotionCategory) -> Unit
) : ListAdapter<PromotionCategory, PromotionListingCategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = RowChildrenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindTo(getItem(position), categoryClickListener)
    }

    class CategoryViewHolder(
        private val binding: RowChildrenBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: PromotionCategory, categoryClickListener: (PromotionCategory) -> Unit) {
            binding.tvText.text = item.name

            // Both branches set background and text color because a recycled holder keeps the
            // previous row's styling.
            if (item.selected) {
                binding.tvText.setBackgroundResource(R.drawable.shape_rectangle_green_rounded_corners_8)
                binding.tvText.setTextColor(itemView.context.color(R.color.always_white))
            } else {
                binding.tvText.setBackgroundResource(R.drawable.shape_rectangle_green_mint_rounded_corners_home)
                binding.tvText.setTextColor(itemView.context.color(R.color.primary))
            }

            // The lambda captures the item from this bind, so after a rebind a click reports the
            // latest category instead of an earlier one.
            binding.root.setOnClickListener { categoryClickListener.invoke(item) }
        }
    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<PromotionCategory>() {
        override fun areItemsTheSame(oldItem: PromotionCategory, newItem: PromotionCategory): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: PromotionCategory, newItem: PromotionCategory): Boolean =
            oldItem == newItem
    }
}

package ro.pelvibex.app.ui.promotions.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.databinding.ContainerPromotionBinding
import ro.pelvibex.app.ui.promotions.listing.PromotionBannerViewHolder

/**
 * One banner row per promotion. A tap reports the promotion's code, name and position; every bind
 * reports the row as viewed, with its position.
 */
class PromotionAdapter(
    private val promotionClickListener: (String, String, Int) -> Unit,
    private val promotionViewListener: (Promotion, Int) -> Unit
) : ListAdapter<Promotion, PromotionBannerViewHolder>(PromotionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionBannerViewHolder {
        val binding = ContainerPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionBannerViewHolder, position: Int) {
        val item = getItem(position)
        // A promotion without a main banner gets an empty row, with no recycled banner, that still
        // opens its listing.
        item.mainBanner?.let { holder.bindTo(it) } ?: Glide.with(holder.itemView).clear(holder.itemView)
        holder.itemView.setOnClickListener {
            promotionClickListener.invoke(item.code, item.name, holder.bindingAdapterPosition)
        }
        promotionViewListener.invoke(item, position)
    }

    private class PromotionDiffCallback : DiffUtil.ItemCallback<Promotion>() {
        override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean =
            oldItem == newItem
    }
}

/*
 * Turns a list of OrderNotice values into RecyclerView rows built from
 * ContainerOrderNoticeBinding. onCreateViewHolder inflates one row holder, and bindTo fills it:
 * the notice type picks the background and icon tint, the text fields fill the title and details,
 * and Glide loads the icon. New lists are compared with the diff callback, which treats two
 * notices as one item only when they are equal.
 */
package ro.pelvibex.app.ui.common.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.remote.backgroundDrawable
import ro.pelvibex.app.data.models.remote.iconTint
import ro.pelvibex.app.databinding.ContainerOrderNoticeBinding

/**
 * Shows the notices of an order, each styled by its type.
 */
class OrderNoticeAdapter :
    ListAdapter<OrderNotice, OrderNoticeAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        val binding = ContainerOrderNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class ViewHolder(private val binding: ContainerOrderNoticeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: OrderNotice) {
            binding.llContent.setBackgroundResource(item.type.backgroundDrawable)

            // A notice without a title shows only its details.
            binding.tvTitle.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is set even when the title is hidden, so a recycled row never keeps an
            // earlier notice's title.
            binding.tvTitle.text = item.title
            binding.tvDetails.text = item.description

            // The tint is set on the ImageView, so it also applies to whatever drawable Glide
            // loads next.
            binding.ivIcon.imageTintList =
                ColorStateList.valueOf(itemView.context.getColor(item.type.iconTint))
            Glide.with(itemView)
                .load(item.icon)
                .into(binding.ivIcon)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderNotice>() {
            // Identity is full equality, so a notice with any changed field counts as a removed
            // item and a new one, not as an update.
            override fun areItemsTheSame(oldItem: OrderNotice, newItem: OrderNotice): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderNotice, newItem: OrderNotice): Boolean =
                oldItem == newItem
        }
    }
}

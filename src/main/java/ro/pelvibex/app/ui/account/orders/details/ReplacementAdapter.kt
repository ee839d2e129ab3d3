/*
 * Shows an order's replacement products in a RecyclerView, one row per Replacement in the fixed
 * list. onBindViewHolder hands each holder its item, the click callback and whether it sits at the
 * last index; bind then fills the views before wiring the click. Tapping a row passes that item's
 * productSlug to the callback.
 */
package ro.pelvibex.app.ui.account.orders.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Replacement
import ro.pelvibex.app.databinding.ContainerProductReplacementBinding
import ro.pelvibex.app.tools.showPrice

class ReplacementAdapter(
    private val items: List<Replacement>,
    private val itemClickListener: (String) -> Unit,
) : RecyclerView.Adapter<ReplacementAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Item and last-row flag both come from bindingAdapterPosition; with three items, rows 0
        // and 1 keep the shadow and row 2 hides it.
        holder.bind(items[holder.bindingAdapterPosition], itemClickListener,
            holder.bindingAdapterPosition == items.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ContainerProductReplacementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(itemBinding)
    }

    class ViewHolder(
        private val binding: ContainerProductReplacementBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindContent(
            item: Replacement,
            isLastElement: Boolean,
        ) {
            // Both branches set visibility because recycled holders keep the state of the row they
            // showed before.
            if (isLastElement) binding.vShadow.visibility = View.GONE else binding.vShadow.visibility = View.VISIBLE
            binding.tvQuantity.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.VISIBLE
            binding.tvTitle.text = item.productName
            binding.tvQuantity.text = itemView.context.getString(
                R.string.placeholder_product_count,
                item.quantity,
            )
            binding.tvTotal.showPrice(item.subtotal, item.currency)
            // When the image fails to load, the ic_data_not_found drawable is shown in its place.
            Glide.with(itemView)
                .load(item.image?.default)
                .error(R.drawable.ic_data_not_found)
                .into(binding.ivIcon)
        }

        fun bind(item: Replacement, itemClickListener: (String) -> Unit, isLastElement: Boolean) {
            bindContent(item, isLastElement)
            setControls(item, itemClickListener)
        }

        /**
         * A new listener replaces the old one on each bind, so a recycled row reports the slug of
         * its current item.
         */
        fun setControls(item: Replacement, itemClickListener: (String) -> Unit) {
            binding.root.setOnClickListener {
                itemClickListener(item.productSlug)
            }
        }
    }
}

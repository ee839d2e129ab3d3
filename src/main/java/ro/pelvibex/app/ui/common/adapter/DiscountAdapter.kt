/*
 * Shows a fixed list of discounts in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder passes the entry at that position and the shared
 * currency to ViewHolder.bindTo, which fills in the label and the formatted amount.
 */
package ro.pelvibex.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Discount
import ro.pelvibex.app.databinding.ContainerDiscountItemBinding
import ro.pelvibex.app.tools.showPrice

/**
 * The list is kept exactly as given, and the adapter has no method to replace it or signal
 * changes.
 */
class DiscountAdapter(
    private val items: List<Discount>,
    private val currency: String
) :
    RecyclerView.Adapter<DiscountAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(items[position], currency)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContainerDiscountItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ContainerDiscountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: Discount, currency: String) {
            binding.tvLabel.text = item.label
            binding.tvDiscount.showPrice(item.totalDiscount, currency)
        }
    }
}

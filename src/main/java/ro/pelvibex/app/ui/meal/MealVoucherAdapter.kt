/*
 * Binds each MealVoucher to a card row: label, an icon loaded by Glide, an optional info line
 * built from its balance, and an action icon that depends on whether the voucher is configured.
 * The click handler is passed into each bind. DiffUtil matches vouchers by code and rebinds a row
 * when they differ.
 */
package ro.pelvibex.app.ui.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.databinding.ContainerMealVoucherBinding
import ro.pelvibex.app.tools.getPriceText

/**
 * Lists the meal voucher cards. A card that is not configured yet offers to add it; a configured
 * one shows its balance and offers to remove it. A tap goes to onVoucherClick.
 */
class MealVoucherAdapter(
    private val onVoucherClick: (MealVoucher) -> Unit
) : ListAdapter<MealVoucher, MealVoucherAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContainerMealVoucherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position), onVoucherClick)
        // The separator is drawn only between cards.
        holder.showShadow(position < itemCount - 1)
    }

    class ViewHolder(private val binding: ContainerMealVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: MealVoucher, onVoucherClick: (MealVoucher) -> Unit) {
            binding.tvLabel.text = item.label
            // Tied to the row's view, so a recycled row's earlier load is replaced by this one.
            Glide.with(itemView)
                .load(item.icon)
                .into(binding.ivIcon)

            val balance = item.balance
            val amount = balance?.amount
            // Branch order sets the priority: an unconfigured card hides the info line, an error
            // wins over an amount, and an amount wins over a bare label.
            when {
                !item.configured -> binding.tvInfo.visibility = View.GONE
                balance?.error != null -> showInfo(balance.error)
                // amount comes from balance, so reaching here means balance is non-null, which is
                // why balance.currency needs no safe call.
                amount != null -> {
                    val priceText = itemView.context.getPriceText(amount, balance.currency)
                    // A blank label drops the "label: amount" form and shows the amount alone.
                    showInfo(if (balance.label.isNullOrBlank()) priceText else itemView.context.getString(
                        R.string.placeholder_two_strings_with_colon, balance.label, priceText))
                }
                // Reached only when there is neither an error nor an amount.
                balance?.label != null -> showInfo(balance.label)
                else -> binding.tvInfo.visibility = View.GONE
            }

            // Configured cards show a bin icon and others an add icon; the same tap handler serves
            // both.
            binding.ivAction.setImageResource(if (item.configured) R.drawable.ic_bin else R.drawable.ic_add)
            binding.root.setOnClickListener { onVoucherClick(item) }
        }

        fun showShadow(show: Boolean) {
            // Set on every bind, since a row that was last may be recycled into a middle position.
            binding.vShadow.visibility = if (show) View.VISIBLE else View.GONE
        }

        private fun showInfo(text: String?) {
            binding.tvInfo.visibility = View.VISIBLE
            binding.tvInfo.text = text
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MealVoucher>() {
            override fun areItemsTheSame(oldItem: MealVoucher, newItem: MealVoucher): Boolean =
                oldItem.code == newItem.code

            override fun areContentsTheSame(oldItem: MealVoucher, newItem: MealVoucher): Boolean =
                oldItem == newItem
        }
    }
}

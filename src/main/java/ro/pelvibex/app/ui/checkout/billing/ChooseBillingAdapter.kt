/*
 * Shows the billing choices for checkout, with a trailing add row. submitList replaces the owned
 * list and redraws everything; the position equal to the list size is the add row, and every other
 * position is a billing. Each billing row takes its check mark from isSelected, hides the arrow
 * and passes the tapped Billing to selectListener, while the add row calls addListener.
 */
package ro.pelvibex.app.ui.checkout.billing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.databinding.ContainerBillingAddBinding
import ro.pelvibex.app.databinding.ContainerListItemWithIconsBinding
import ro.pelvibex.app.ui.account.billing.add.AddBillingViewHolder

/**
 * The billing choices (the "no billing" placeholder first), the selected one marked, followed by
 * one row that adds a new billing profile.
 */
class ChooseBillingAdapter(
    private val selectListener: (billing: Billing?) -> Unit,
    private val addListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val billings = mutableListOf<Billing>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Billing>) {
        billings.clear()
        billings.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * An empty list still gives one row: the add row at position 0.
     */
    override fun getItemCount(): Int = billings.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == billings.size) TYPE_ADD else TYPE_BILLING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD)
            AddBillingViewHolder(ContainerBillingAddBinding.inflate(inflater, parent, false))
        else
            ViewHolder(ContainerListItemWithIconsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddBillingViewHolder -> holder.bindTo(addListener)
            is ViewHolder -> holder.bindTo(billings[position])
        }
    }

    /**
     * Inner so that bindTo can reach the adapter's selectListener.
     */
    inner class ViewHolder(private val binding: ContainerListItemWithIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(billing: Billing) {
            binding.tvAddress.text = billing.companyName
            // The code and number are joined without a separator, so "RO" and "123" read "RO123".
            binding.tvContact.text = billing.vatCountryCode + billing.vatNumber
            // With an empty VAT number the contact line is hidden, even if a country code is set.
            binding.tvContact.visibility = if (billing.vatNumber.isEmpty()) View.GONE else View.VISIBLE
            binding.ivPin.setImageResource(
                if (billing.isSelected) R.drawable.ic_checkbox_round_checked else R.drawable.ic_checkbox_round_unchecked
            )
            binding.ivArrow.visibility = View.GONE
            // The check mark changes only when the caller submits a new list; this row just
            // reports the tap.
            binding.root.setOnClickListener { selectListener(billing) }
        }
    }

    private companion object {
        const val TYPE_BILLING = 0
        const val TYPE_ADD = 1
    }
}

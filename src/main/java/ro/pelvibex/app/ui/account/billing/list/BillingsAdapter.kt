/*
 * Shows saved billing profiles in a RecyclerView, with one extra row at the end that starts adding
 * a profile. submitList replaces the whole backing list and redraws every row. Both the item count
 * and the view type treat the position equal to the list size as the add row, and
 * onCreateViewHolder and onBindViewHolder pick the holder from that type. A tap on a profile row
 * hands that Billing to itemClickListener; a tap on the add row calls addClickListener.
 */
package ro.pelvibex.app.ui.account.billing.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.databinding.ContainerBillingAddBinding
import ro.pelvibex.app.databinding.ContainerListItemWithIconsBinding
import ro.pelvibex.app.ui.account.billing.add.AddBillingViewHolder

/**
 * The saved billing profiles, followed by one row that adds a new one.
 */
class BillingsAdapter(
    private val itemClickListener: (billing: Billing) -> Unit,
    private val addClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the submitted list; positions 0 until its size map straight to it, and later
     * changes to the caller's list do not reach it.
     */
    private val billings = mutableListOf<Billing>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Billing>) {
        billings.clear()
        billings.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * One more than the profiles, so an empty list still yields the single add row at position 0.
     */
    override fun getItemCount(): Int = billings.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == billings.size) TYPE_ADD else TYPE_BILLING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD)
            AddBillingViewHolder(ContainerBillingAddBinding.inflate(inflater, parent, false))
        else
            BillingViewHolder(ContainerListItemWithIconsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddBillingViewHolder -> holder.bindTo(addClickListener)
            is BillingViewHolder -> holder.bindTo(billings[position], itemClickListener)
        }
    }

    class BillingViewHolder(private val binding: ContainerListItemWithIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(billing: Billing, itemClickListener: (Billing) -> Unit) {
            binding.tvAddress.text = billing.companyName
            // The VAT country code and number are joined with no separator, so "RO" and "123" show
            // as "RO123".
            binding.tvContact.text = billing.vatCountryCode + billing.vatNumber
            binding.root.setOnClickListener { itemClickListener(billing) }
        }
    }

    private companion object {
        const val TYPE_BILLING = 0
        const val TYPE_ADD = 1
    }
}

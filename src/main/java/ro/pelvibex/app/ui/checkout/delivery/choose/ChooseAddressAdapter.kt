/*
 * Backs the checkout address picker. submitList replaces the owned address list and redraws all
 * rows, and the position equal to the list size becomes the add row, which calls addListener.
 * Address rows take their checkbox from selected. A tap on the row goes to selectListener, and a
 * tap on the arrow, shown as an edit icon, goes to editListener.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.databinding.ContainerAddressAddBinding
import ro.pelvibex.app.databinding.ContainerListItemWithIconsBinding
import ro.pelvibex.app.ui.account.address.list.AddAddressViewHolder

/**
 * The saved addresses, the selected one marked, followed by one row that adds a new address. A row
 * picks its address; its arrow opens the address for editing.
 */
class ChooseAddressAdapter(
    private val selectListener: (address: Address) -> Unit,
    private val editListener: (address: Address) -> Unit,
    private val addListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addresses = mutableListOf<Address>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Address>) {
        addresses.clear()
        addresses.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With no addresses the list still holds the add row at position 0.
     */
    override fun getItemCount(): Int = addresses.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == addresses.size) TYPE_ADD else TYPE_ADDRESS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD)
            AddAddressViewHolder(ContainerAddressAddBinding.inflate(inflater, parent, false))
        else
            ViewHolder(ContainerListItemWithIconsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddAddressViewHolder -> holder.bindTo(addListener)
            is ViewHolder -> holder.bindTo(addresses[position])
        }
    }

    inner class ViewHolder(private val binding: ContainerListItemWithIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(address: Address) {
            binding.tvAddress.text = address.streetWithNumber
            // Null parts are dropped before joining: name and phone give "name, phone", a single
            // present part is shown alone, and none gives an empty line.
            binding.tvContact.text = listOfNotNull(address.contactName, address.contactPhoneNumber).joinToString(", ")
            binding.ivPin.setImageResource(
                if (address.selected) R.drawable.ic_checkbox_round_checked else R.drawable.ic_checkbox_round_unchecked
            )
            binding.ivArrow.setImageResource(R.drawable.ic_edit)
            // The arrow has its own click listener, so a tap on it edits the address and does not
            // also reach the row's selectListener.
            binding.ivArrow.setOnClickListener { editListener(address) }
            binding.root.setOnClickListener { selectListener(address) }
        }
    }

    /**
     * The view type values only need to differ from each other; they are used within this adapter
     * alone.
     */
    private companion object {
        const val TYPE_ADDRESS = 0
        const val TYPE_ADD = 1
    }
}

/*
 * Shows the addresses given to submitList plus a trailing add row. The view type is chosen by
 * position, and each holder gets its data and the matching click callback at bind time.
 */
package ro.pelvibex.app.ui.account.address.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.databinding.ContainerAddressAddBinding
import ro.pelvibex.app.databinding.ContainerListItemWithIconsBinding

/**
 * The saved addresses, followed by one row that adds a new address.
 */
class AddressAdapter(
    private val itemClickListener: (address: Address) -> Unit,
    private val addClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addresses = mutableListOf<Address>()

    /**
     * Copies the given list into the adapter's own list and redraws every row, with no per-item
     * change animation.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Address>) {
        addresses.clear()
        addresses.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the add row, so an empty list still shows it.
     */
    override fun getItemCount(): Int = addresses.size + 1

    /**
     * With three addresses, positions 0 to 2 are addresses and position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == addresses.size) TYPE_ADD else TYPE_ADDRESS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD)
            AddAddressViewHolder(ContainerAddressAddBinding.inflate(inflater, parent, false))
        else
            AddressViewHolder(ContainerListItemWithIconsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row ignores position, so addresses[position] is read only for address holders,
        // whose positions are below addresses.size.
        when (holder) {
            is AddAddressViewHolder -> holder.bindTo(addClickListener)
            is AddressViewHolder -> holder.bindTo(addresses[position], itemClickListener)
        }
    }

    class AddressViewHolder(private val binding: ContainerListItemWithIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(address: Address, itemClickListener: (Address) -> Unit) {
            binding.tvAddress.text = address.streetWithNumber
            // A null name or phone is dropped before joining: both present gives "name, phone",
            // one gives just that one, and none gives empty text.
            binding.tvContact.text = listOfNotNull(address.contactName, address.contactPhoneNumber).joinToString(", ")
            binding.root.setOnClickListener { itemClickListener(address) }
        }
    }

    private companion object {
        const val TYPE_ADDRESS = 0
        const val TYPE_ADD = 1
    }
}

/*
 * Row holder for the add-address entry: binding puts a click listener on the whole row, replacing
 * any listener set by an earlier bind.
 */
package ro.pelvibex.app.ui.account.address.list

import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerAddressAddBinding

class AddAddressViewHolder(private val binding: ContainerAddressAddBinding) : RecyclerView.ViewHolder(binding.root) {

  private fun attachClickListener(itemClickListener: () -> Unit) = binding.root.setOnClickListener { itemClickListener() }

  fun bindTo(itemClickListener: () -> Unit) {
    attachClickListener(itemClickListener)
  }

}

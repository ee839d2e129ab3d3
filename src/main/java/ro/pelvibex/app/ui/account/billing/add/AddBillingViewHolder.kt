/*
 * Binds a billing-add row in a RecyclerView so that a tap anywhere on its root view calls the
 * given callback; each bindTo call replaces any earlier listener.
 */
package ro.pelvibex.app.ui.account.billing.add

import androidx.recyclerview.widget.RecyclerView

import ro.pelvibex.app.databinding.ContainerBillingAddBinding

class AddBillingViewHolder(private val binding: ContainerBillingAddBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindClickListener(itemClickListener: () -> Unit) {
        binding.root.setOnClickListener {
            itemClickListener()
        }
    }

    fun bindTo(itemClickListener: () -> Unit) {
        bindClickListener(itemClickListener = itemClickListener)
    }
}

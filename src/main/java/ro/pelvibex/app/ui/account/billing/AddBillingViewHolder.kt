package ro.pelvibex.app.ui.account.billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerBillingAddBinding

class AddBillingViewHolder(
    private val binding: ContainerBillingAddBinding
): RecyclerView.ViewHolder(binding.root) {

    private fun setItemClickListener(itemClickListener: () -> Unit) {
        binding.root.setOnClickListener { onItemClick(itemClickListener, it) }
    }

    /**
     * The clicked view is received but not used; the callback takes no arguments, so it must
     * already know which item it belongs to.
     */
    private fun onItemClick(itemClickListener: () -> Unit, view: View) {
        itemClickListener.invoke()
    }

    /**
     * Calling this again on a recycled holder replaces the earlier callback, because a view keeps
     * only one click listener.
     */
    fun bindTo(itemClickListener: () -> Unit) {
        setItemClickListener(itemClickListener)
    }
}

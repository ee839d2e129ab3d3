/*
 * Binds the empty-cart row so that its start-shopping button passes taps on to a navigation
 * callback supplied by the caller.
 */
package ro.pelvibex.app.ui.cart

import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerPartialEmptyCartBinding

class EmptyCartViewHolder(private val binding: ContainerPartialEmptyCartBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(
        navigateToOffersListener: () -> Unit
    ){
        // Each bind replaces the click listener, so a recycled holder calls the callback from its
        // latest bind.
        binding.btStartShopping.setOnClickListener { onStartShoppingClicked(navigateToOffersListener) }
    }

    private fun onStartShoppingClicked(navigateToOffersListener: () -> Unit) =
        navigateToOffersListener()
}

/*
 * Shows a cart gifts section as a horizontal list that leaves out removed gifts. When more than
 * four gifts remain visible, it shows a "+N" counter that calls the same click listener as the
 * gifts.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerGiftProductsBinding
import ro.pelvibex.app.ui.cart.CartListingItem

class GiftProductsViewHolder(
    private val binding: ContainerGiftProductsBinding
) : RecyclerView.ViewHolder(binding.root) {
    private fun bindGifts(items: CartListingItem.GiftsSection, giftsClickListener: () -> Unit) {
        // Each bind builds a new adapter from the filtered list, so a rebind fully replaces the
        // previous gifts.
        val visibleGifts = items.giftProducts.gifts.filter { !it.removed }
        binding.rvGifts.apply {
            adapter = GiftProductsAdapter(visibleGifts, giftsClickListener)
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // For example, 6 visible gifts give the counter "+3" and set minDisplayedGifts to 3. With
        // exactly 4 gifts the counter stays hidden.
        if (visibleGifts.size > 4) {
            setCounterVisibility(View.VISIBLE)
            binding.tvRemainingGiftsCounter.text = "+${visibleGifts.size - 3}"
            (binding.rvGifts.adapter as GiftProductsAdapter).minDisplayedGifts = 3
            // The adapter is already attached when its field changes, so it is told to redraw.
            binding.rvGifts.adapter?.notifyDataSetChanged()
            binding.tvRemainingGiftsCounter.setOnClickListener {
                onCounterClicked(giftsClickListener, it)
            }
        } else {
            setCounterVisibility(View.GONE)
        }
    }

    private fun onCounterClicked(giftsClickListener: () -> Unit, it: View) {
        giftsClickListener()
    }

    private fun setCounterVisibility(visibility: Int) {
        binding.flCounter.visibility = visibility
    }

    fun bindTo(items: CartListingItem.GiftsSection, giftsClickListener: () -> Unit) {
        bindGifts(items, giftsClickListener)
    }

}

/*
 * Binds the gifts header row: it sets the icon and title, then wires the navigation icon to the
 * caller's click callback.
 */
package ro.pelvibex.app.ui.cart

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerGiftsHeaderBinding

class GiftsHeaderViewHolder(
    private val binding: ContainerGiftsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(title: String, @DrawableRes iconRes: Int, giftsClickListener: () -> Unit) {
        binding.run {
            ivIcon.setImageResource(iconRes)
            tvHeader.text = title
            // Only the nav icon reacts to taps, not the whole row, and each bind replaces the
            // earlier listener.
            ivNavIcon.setOnClickListener { onGiftsClicked(giftsClickListener) }
        }
    }

    private fun onGiftsClicked(giftsClickListener: () -> Unit) {
        giftsClickListener()
    }
}

/*
 * Wraps a carousel row whose whole root view works as a view-all button, wired only once bindTo is
 * called.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerProductCarouselPlaceholderBinding

class MoreProductListingViewHolder(private val binding: ContainerProductCarouselPlaceholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun setViewAllClickListener(viewAllListener: () -> Unit) {
        // Rebinding replaces the previous listener; the clicked view argument is ignored.
        binding.root.setOnClickListener { v: View -> viewAllListener() }
    }

    fun bindTo(viewAllListener: () -> Unit) {
        setViewAllClickListener(viewAllListener)
    }
}

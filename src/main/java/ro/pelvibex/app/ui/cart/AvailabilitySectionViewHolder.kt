/*
 * Shows a section title in a reused category-header layout; bindTo hides the header's icon and
 * sets only the text.
 */
package ro.pelvibex.app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerProductCategoryHeaderBinding

class AvailabilitySectionViewHolder(private val binding: ContainerProductCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(title: String) {
        binding.ivIcon.visibility = View.GONE
        binding.tvHeader.text = title
    }
}

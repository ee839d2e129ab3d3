/*
 * Shows a promotion description by parsing it as legacy-mode HTML. Trailing whitespace is trimmed,
 * such as the newlines that block tags leave at the end.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerPromotionDescriptionBinding

class PromotionDescriptionViewHolder(private val binding: ContainerPromotionDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(description: String) {
        binding.description.apply {
            text = Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_LEGACY
            ).trimEnd()
        }
    }
}

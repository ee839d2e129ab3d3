/*
 * Sets up a section as a horizontal list of promotions and forwards its visible range to a
 * viewport bus. Each bind creates a new layout manager and a new PromotionsCarouselAdapter from
 * the section's promotions. No snap helper is attached.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.databinding.ContainerCarouselPromotionsBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.ui.common.adapter.PromotionsCarouselAdapter
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

@StabilityInferred(parameters = 0)
class PromotionsCarouselViewHolder(private val binding: ContainerCarouselPromotionsBinding): BaseViewHolder(binding.root) {

    fun bindTo(
        item: ContentSection.PromotionsCarousel,
        onItemClickListener: (PromotionItemUI) -> Unit,
        viewportBus: RecyclerViewportBus<PromotionItemUI>
    ) {
        val manager = LinearLayoutManager(this.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PromotionsCarouselAdapter(item.promotions, onItemClickListener)
        binding.promotionsRv.layoutManager = manager
        binding.promotionsRv.adapter = adapter
        // The adapter captured from this bind resolves the range, rather than one read back from
        // the RecyclerView. Its result goes to the bus without re-tagging.
        binding.promotionsRv.setViewportListener { top, bottom ->
            viewportBus.onViewEvent(adapter.getRange(top, bottom))
        }
    }


}

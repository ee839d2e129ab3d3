/*
 * Shows a section's banners as a horizontal carousel that snaps to each banner. bindTo builds a
 * fresh BannerAdapter over the banners and sends each change of visible range to a viewport bus,
 * as banners re-tagged with a position. The nested adapter inflates one image holder per banner
 * and loads its image with Glide. It reports taps with a one-based position.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.databinding.ContainerBannerBinding
import ro.pelvibex.app.databinding.ContainerCarouselBennersBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.setViewportListener

@StabilityInferred(parameters = 0)
class BannersCarouselViewHolder(
    private val binding: ContainerCarouselBennersBinding
) : BaseViewHolder(binding.root) {

    fun bindTo(
        item: ContentSection.BannersCarousel,
        bannerClickListener: (Banner, Int) -> Unit,
        viewPortBus: RecyclerViewportBus<Banner>,
    ) {
        val bannerAdapter = BannerAdapter(item.banners, bannerClickListener)
        binding.rvBanners.layoutManager = LinearLayoutManager(
            this.itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvBanners.adapter = bannerAdapter
        // The listener's bounds are used as adapter indices. If the adapter is not a
        // BannerAdapter, the bus receives null.
        binding.rvBanners.setViewportListener { from, to ->
            viewPortBus.onViewEvent(
                (binding.rvBanners.adapter as? BannerAdapter)?.getRange(from, to)
                    ?.map {
                        // Every banner in the range gets the same value, the first visible index
                        // plus one. For example, from 2 and to 3 yield two copies, both carrying
                        // 3.
                        it.copy("carousel_banner", from + 1)
                    })
        }
        // attachToRecyclerView throws when a fling listener is already set. Clearing the listener
        // left by an earlier snap helper lets a recycled holder be bound again.
        binding.rvBanners.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(binding.rvBanners)
    }

    @StabilityInferred(parameters = 0)
    class BannerAdapter(
        private val banners: List<Banner>,
        private val bannerItemClickListener: (Banner, Int) -> Unit
    ): RecyclerView.Adapter<BannerAdapter.ViewHolder>(), IPageRange<Any> {

        override fun getItemCount(): Int = banners.size

        /**
         * Collects the banners whose indices fall in the inclusive range and skips those past the
         * end. With three banners, 1..4 yields indices 1 and 2. A reversed range gives an empty
         * list. A negative start fails at the first lookup, which is caught here, so the list
         * built so far is returned.
         */
        override fun getRange(startIndex: Int, endIndex: Int): List<Banner> = mutableListOf<Banner>().also { list ->
            try {
                if (startIndex <= endIndex) {
                    for (i in startIndex..endIndex) {
                        if (banners.size > i) {
                            list.add(banners[i])
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
            }
        }

        @StabilityInferred(parameters = 0)
        class ViewHolder(private val binding: ContainerBannerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindTo(item: Banner, bannerClickListener: (Banner, Int) -> Unit) {
                Glide.with(this.itemView)
                    .load(item.image.responsive ?: item.image.default)
                    .into(binding.ivBanner)

                binding.ivBanner.setOnClickListener {
                    // bindingAdapterPosition is zero-based, so the first banner reports 1.
                    bannerClickListener.invoke(item, bindingAdapterPosition + 1)
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindTo(banners[holder.adapterPosition]) { banner, pos ->
                this.bannerItemClickListener(banner, pos)
            }
        }

        /**
         * Inflating without attaching to the parent leaves it to RecyclerView to add the view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                ContainerBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}

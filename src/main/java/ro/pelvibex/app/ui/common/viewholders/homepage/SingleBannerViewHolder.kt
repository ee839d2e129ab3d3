/*
 * Binds a half-width banner: loads its image with Glide into the image view, sends taps on the
 * whole item to the given listener, and reports the banner to a viewport bus each time it is
 * bound.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.databinding.ContainerHalfBannerBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.dpToPx

class SingleBannerViewHolder(private val binding: ContainerHalfBannerBinding) :
    BaseViewHolder(binding.root) {

    fun bindTo(
        banner: Banner,
        bannerClickListener: (Banner) -> Unit,
        viewPortBus: RecyclerViewportBus<Banner>
    ) {

        // Uses the responsive image when it is non-null and otherwise the default one; a failed
        // load shows the not-found drawable, and corners are rounded by 8 dp converted to pixels.
        Glide
            .with(binding.ivBanner)
            .load(banner.image.responsive ?: banner.image.default)
            .error(R.drawable.ic_data_not_found)
            .apply(RequestOptions().transform(RoundedCorners(binding.ivBanner.context.dpToPx(8).toInt())))
            .into(binding.ivBanner)

        binding.root.setOnClickListener { onBannerClicked(bannerClickListener, banner, it) }
        // on bind, reports the banner to the viewport bus
        viewPortBus.onViewEvent(listOf(banner.copy("half_banner", 1)))
    }

    private companion object {
        fun onBannerClicked(
            bannerClickListener: (Banner) -> Unit,
            banner: Banner,
            view: View
        ) {

            bannerClickListener(banner)
        }
    }

}

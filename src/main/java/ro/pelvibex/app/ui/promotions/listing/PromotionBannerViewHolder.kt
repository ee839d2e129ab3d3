/*
 * Shows a promotion banner image with Glide, using the responsive URL when present and the default
 * one otherwise. The image is fitted to the view with 8dp rounded corners.
 */
package ro.pelvibex.app.ui.promotions.listing

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.databinding.ContainerPromotionBinding
import ro.pelvibex.app.tools.dpToPx

class PromotionBannerViewHolder(
    private val binding: ContainerPromotionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: PromotionBanner) {
        // If the image fails to load, an error drawable is shown in its place.
        Glide.with(itemView)
            .load(item.responsive ?: item.default)
            .fitCenter()
            .error(R.drawable.ic_data_not_found)
            .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
            .into(binding.ivBanner)
    }
}

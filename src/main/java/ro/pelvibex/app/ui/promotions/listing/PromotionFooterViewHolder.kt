/*
 * Fills the footer that leads to the next promotion: it sets the title and availability text,
 * loads the promotion image with 8dp rounded corners, and wires the button to the given callback.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ContainerFooterListingBinding
import ro.pelvibex.app.tools.dpToPx

class PromotionFooterViewHolder(
    private val binding: ContainerFooterListingBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only calls the callback; the clicked view is accepted but not used.
     */
    private fun onCheckNextClick(onClickListener: () -> Unit, it: View) {
        onClickListener()
    }

    fun bindTo(
        title: String,
        availability: String,
        promoUrl: String,
        onClickListener: () -> Unit
    ) {
        binding.tvFooterTitle.text = title
        binding.tvPromoAvailability.text = availability

        // There is no fitCenter here, unlike the banner holder, so the ImageView's own scale type
        // sets how the image fits.
        Glide.with(itemView)
            .load(promoUrl)
            .error(R.drawable.ic_data_not_found)
            .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
            .into(binding.ivFooter)

        // Setting the listener replaces the previous one, so a recycled holder calls only the
        // latest callback.
        binding.btnCheckNextPromotion.setOnClickListener {
            onCheckNextClick(onClickListener, it)
        }
    }
}

/*
 * Binds one banner row in a RecyclerView. bindTo loads the image URL with Glide into the banner
 * view and attaches the caller's click callback to the whole row.
 */
package ro.pelvibex.app.ui.common.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ContainerHalfBannerBinding
import ro.pelvibex.app.tools.dpToPx

class BannerViewHolder(
    private val binding: ContainerHalfBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindClickListener(onClickListener: () -> Unit) {
        binding.root.setOnClickListener { view -> invokeClickListener(onClickListener, view) }
    }

    private fun invokeClickListener(onClickListener: () -> Unit, view: View) {
        onClickListener.invoke()
    }

    /**
     * Glide fits the image inside the view and then rounds its corners by 8 dp converted to whole
     * pixels. A failed load shows the not-found drawable instead.
     */
    private fun loadBanner(imageUrl: String) {
        Glide.with(binding.ivBanner)
            .load(imageUrl)
            .error(R.drawable.ic_data_not_found)
            .fitCenter()
            .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
            .into(binding.ivBanner)
    }

    fun bindTo(
        imageUrl: String,
        onClickListener: () -> Unit
    ) {
        // Both steps run on every bind, so a recycled holder gets the new image and its old
        // listener is replaced.
        loadBanner(imageUrl)
        bindClickListener(onClickListener)
    }
}

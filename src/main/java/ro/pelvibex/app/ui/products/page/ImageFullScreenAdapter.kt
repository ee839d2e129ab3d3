/*
 * Loads each SimpleImage's default URL into a full-screen page with Glide, with an error drawable
 * on failure. The listener tells the host through doWhenLoadingFinished that loading ended,
 * whichever way it ended. Pages are compared by equality alone.
 */
package ro.pelvibex.app.ui.products.page

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.databinding.ContainerProductFullscreenPhotoBinding

/**
 * One zoomable page per image. doWhenLoadingFinished gets false once an image has loaded or
 * failed, so the list may lay out and scroll again.
 */
class ImageFullScreenAdapter(
    private val doWhenLoadingFinished: (Boolean) -> Unit
) : ListAdapter<SimpleImage, ImageFullScreenAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ContainerProductFullscreenPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ContainerProductFullscreenPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SimpleImage) {
            // Glide.with on the view ties the request to the view's lifecycle, and into() on a
            // recycled view first clears that view's earlier request.
            Glide.with(binding.ivProductPageImage)
                .load(item.default)
                .error(R.drawable.ic_data_not_found)
                .listener(object : RequestListener<Drawable> {
                    // Reports false, the same as success, so the host stops waiting either way;
                    // returning false also lets Glide go on to show the error drawable.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        doWhenLoadingFinished(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves it to Glide to put the drawable into the view.
                        doWhenLoadingFinished(false)
                        return false
                    }
                })
                .into(binding.ivProductPageImage)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SimpleImage>() {
            // Identity is full equality, so any changed field makes DiffUtil remove and re-insert
            // the page instead of rebinding it.
            override fun areItemsTheSame(oldItem: SimpleImage, newItem: SimpleImage) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SimpleImage, newItem: SimpleImage) = oldItem == newItem
        }
    }
}

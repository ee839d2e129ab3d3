/*
 * Feeds the product image carousel from ComplexImage items, loading each one's large default URL
 * with Glide into an ImageView made in code. A tap reports the page's position, not the image, and
 * DiffUtil treats any changed image as a different item.
 */
package ro.pelvibex.app.ui.products.page

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ComplexImage

/**
 * The product page image carousel: one full-width page per image. A tap reports the page position.
 */
class ProductImageAdapter(
    private val onImageClicked: (Int) -> Unit
) : ListAdapter<ComplexImage, ProductImageAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context)
        // Pages fill the parent in both directions, and FIT_CENTER scales the whole image inside
        // without cropping.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        fun bind(item: ComplexImage) {
            Glide.with(imageView)
                .load(item.large.default)
                .error(R.drawable.ic_data_not_found)
                .into(imageView)
            // The position is read when tapped, so it follows later moves; it is
            // RecyclerView.NO_POSITION while the holder has no adapter position.
            imageView.setOnClickListener { onImageClicked(bindingAdapterPosition) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ComplexImage>() {
            override fun areItemsTheSame(oldItem: ComplexImage, newItem: ComplexImage) = oldItem == newItem

            override fun areContentsTheSame(oldItem: ComplexImage, newItem: ComplexImage) = oldItem == newItem
        }
    }
}

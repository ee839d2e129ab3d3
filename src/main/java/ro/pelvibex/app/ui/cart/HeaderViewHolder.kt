/*
 * Binds a category header row in one of two ways: from a remote image URL loaded with Glide, or
 * from a local drawable that can be tinted for gift headers. Both overloads set the title text.
 */
package ro.pelvibex.app.ui.cart

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ContainerProductCategoryHeaderBinding

class HeaderViewHolder(private val binding: ContainerProductCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(title: String, imageUrl: String?){
        // Visibility is set back to VISIBLE because an earlier bind with a null URL may have
        // hidden the icon; a failed load shows the not-found drawable instead.
        imageUrl?.let{
            binding.ivIcon.visibility = View.VISIBLE
            Glide.with(itemView)
                .load(it)
                .error(R.drawable.ic_data_not_found)
                .fitCenter()
                .into(binding.ivIcon)
        } ?: run {
            binding.ivIcon.visibility = View.GONE
        }

        binding.tvHeader.text = title
    }

    fun bindTo(title: String, @DrawableRes iconRes: Int, isGift: Boolean = false) {
        binding.ivIcon.setImageResource(iconRes)
        binding.tvHeader.text = title
        // Gift headers get a plum SRC_IN filter, which recolors the icon's opaque pixels and keeps
        // its shape.
        if (isGift) {
            binding.ivIcon.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.plum
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


}

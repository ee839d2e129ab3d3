/*
 * Shows a capped preview strip of gift products, where the row count is the smaller of the gift
 * count and minDisplayedGifts. Each row only loads the product thumbnail with rounded corners.
 * Every row forwards taps to the same argument-less callback, so the caller learns that the strip
 * was tapped but not which gift. getRange separately returns slices of the full gift list and
 * ignores the display cap.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.math.min
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.databinding.ContainerGiftProductBinding
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.dpToPx

class GiftProductsAdapter(private val gifts: List<Gift>, private val itemClickListener: () -> Unit) : RecyclerView.Adapter<GiftProductsAdapter.GiftProductViewHolder>(), IPageRange<Gift> {

    /**
     * Upper bound on shown rows: with 7 gifts and the default 4, getItemCount returns 4, and with
     * 2 gifts it returns 2.
     */
    var minDisplayedGifts = 4

    override fun getItemCount(): Int {
        return min(gifts.size, minDisplayedGifts)
    }

    override fun onBindViewHolder(holder: GiftProductViewHolder, position: Int) {
        holder.bindTo(gifts[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftProductViewHolder {
        return GiftProductViewHolder(
            ContainerGiftProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * endIndex is inclusive and indexes past the list end are skipped, so with 3 gifts getRange(1,
     * 5) returns gifts 1 and 2. An IndexOutOfBoundsException ends the loop and returns what was
     * collected up to that point.
     */
    override fun getRange(startIndex: Int, endIndex: Int): List<Gift> {
        val result: MutableList<Gift> = ArrayList()
        try {
            for (i in startIndex..endIndex) {
                if (gifts.size > i) result.add(gifts[i])
            }
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return result
    }

    inner class GiftProductViewHolder(private val binding: ContainerGiftProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: Gift, itemClickListener: () -> Unit) {
            loadProductImage(item)
            binding.root.setOnClickListener { itemClickListener() }
        }

        /**
         * A failed load shows ic_data_not_found, and the 8 dp corner radius is converted to pixels
         * for the current screen.
         */
        private fun loadProductImage(item: Gift) {
            Glide.with(itemView)
                .load(item.product.image?.thumbnail?.default)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            itemView.context.dpToPx(8).toInt()
                        )
                    )
                )
                .into(binding.ivProduct)
        }
    }
}

/*
 * Lists the gifts of a cart through ListAdapter, which diffs each submitted list and rebinds only
 * the changed rows with GiftDetailsViewHolder. A tap on an item passes a slug to
 * itemClickListener. The add or remove button reports a variant code and a removal flag to
 * updateGiftStatusListener.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.databinding.ContainerCartGiftDetailsBinding

/**
 * The gifts of a cart order, each with its add or remove button.
 */
class GiftsDetailsAdapter(
    private val itemClickListener: (slug: String) -> Unit,
    private val updateGiftStatusListener: (variantCode: String, removed: Boolean) -> Unit,
) : ListAdapter<Gift, GiftDetailsViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftDetailsViewHolder =
        GiftDetailsViewHolder(
            ContainerCartGiftDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: GiftDetailsViewHolder, position: Int) {
        // isCart is always true here, so every holder is bound in its cart mode.
        holder.bindTo(
            item = getItem(position),
            isCart = true,
            itemClickListener = itemClickListener,
            updateGiftStatusListener = updateGiftStatusListener
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Gift>() {
            // Gifts are matched by their product's variant code, so two gifts with the same
            // variant count as the same row.
            override fun areItemsTheSame(oldItem: Gift, newItem: Gift) =
                oldItem.product.variantCode == newItem.product.variantCode

            override fun areContentsTheSame(oldItem: Gift, newItem: Gift) = oldItem == newItem
        }
    }
}

/*
 * Fills one gift row from a Gift: brand, title, product thumbnail, labels, and either the cart or
 * the checkout price. In cart mode the add and remove buttons reflect the gift's current removed
 * flag. Tapping either button swaps them at once and reports the new state through
 * updateGiftStatusListener, while tapping the row reports the product slug through
 * itemClickListener. The listeners and labels content are set again on every bind, so a recycled
 * holder does not keep an earlier item's callbacks.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.view.View
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.databinding.ContainerCartGiftDetailsBinding
import ro.pelvibex.app.tools.dpToPx

class GiftDetailsViewHolder(
    private val binding: ContainerCartGiftDetailsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(
        item: Gift,
        isCart: Boolean,
        itemClickListener: (slug: String) -> Unit = { _ -> },
        updateGiftStatusListener: (variantCode: String, removed: Boolean) -> Unit = { _, _ -> },
    ) {
        binding.tvBrand.text = item.product.brand
        binding.tvTitle.text = item.product.name

        // A failed load shows the not-found drawable; the corner radius is 8 dp converted to
        // pixels for the current device.
        Glide
            .with(itemView)
            .load(item.product.image?.thumbnail?.default)
            .error(R.drawable.ic_data_not_found)
            .fitCenter()
            .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
            .into(binding.ivProduct)

        if (isCart) {
            binding.tvCartPrice.visibility = View.VISIBLE
            binding.tvCheckoutPrice.visibility = View.GONE
            // Example: item.removed = true hides the remove button and shows the add button,
            // offering to restore the gift; false does the opposite.
            binding.btnRemoveGift.visibility = visibilityFor(item.removed)
            binding.btnAddGift.visibility = visibilityFor(!item.removed)
        } else {
            binding.tvCheckoutPrice.visibility = View.VISIBLE
            binding.tvCartPrice.visibility = View.GONE
            binding.btnRemoveGift.visibility = View.GONE
        }

        // Buttons are swapped before the callback so the view reacts without waiting for the
        // server. Each button sends the removed flag for the state it switches to.
        binding.btnAddGift.setOnClickListener {
            binding.btnRemoveGift.visibility = View.VISIBLE
            binding.btnAddGift.visibility = View.GONE

            updateGiftStatusListener.invoke(item.product.variantCode, false)
        }

        binding.btnRemoveGift.setOnClickListener {
            binding.btnAddGift.visibility = View.VISIBLE
            binding.btnRemoveGift.visibility = View.GONE

            updateGiftStatusListener.invoke(item.product.variantCode, true)
        }

        binding.productLabels.visibility = View.VISIBLE
        // setContent replaces the Compose content on each bind, so the labels always match the
        // item currently bound.
        binding.productLabels.setContent {
            PelvibexTheme {
                LabelsContent(
                    Modifier.wrapContentSize(),
                    labels = Labels(
                        items = item.product.labels.asLabelVariationList(),
                        size = LabelSize.LISTING
                    )
                )
            }
        }

        binding.root.setOnClickListener {
            itemClickListener(item.product.slug)
        }
    }

    /**
     * Returns GONE for true and VISIBLE for false; the add button passes the negated flag, so
     * exactly one of the two buttons is visible in cart mode.
     */
    private fun visibilityFor(isRemoved: Boolean): Int = if (isRemoved) View.GONE else View.VISIBLE
}

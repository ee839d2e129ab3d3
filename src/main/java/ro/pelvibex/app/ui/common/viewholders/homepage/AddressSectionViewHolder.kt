/*
 * Fills the home-page delivery header from an address section and forwards taps to a callback.
 * When a delivery interval exists, the header shows a formatted next-interval title and an
 * optional street line. Otherwise a fixed prompt title is shown, and both the header and the
 * street line are hidden.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.databinding.ContainerDeliveryIntervalAndAddressBinding
import ro.pelvibex.app.structure.BaseViewHolder

@StabilityInferred(parameters = 0)
class AddressSectionViewHolder(
    private val binding: ContainerDeliveryIntervalAndAddressBinding
): BaseViewHolder(binding.root) {

    fun bindTo(item: ContentSection.AddressSection, sectionClickListener: (String?) -> Unit) {
        item.interval?.let { interval ->
            binding.header.visibility = View.VISIBLE
            binding.tvTitle.text = this.itemView.context.getString(
                R.string.placeholder_next_interval,
                interval.dateLabel,
                interval.interval.since
            )

            // The else branch runs only for a null or blank address, because also returns its
            // non-null receiver. Hiding the line here clears a street left by an earlier item.
            item.streetAddress?.takeIf { it.isNotBlank() }?.also {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.text = item.streetAddress
            }?: kotlin.run {
                binding.tvSubTitle.visibility = View.GONE
            }
        }?: kotlin.run {
            binding.tvTitle.setText(R.string.label_where_you_want_to_deliver)
            binding.header.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
        }

        // The token may be null and is passed on as is.
        binding.root.setOnClickListener {
            sectionClickListener.invoke(item.tokenAddress)
        }
    }
}

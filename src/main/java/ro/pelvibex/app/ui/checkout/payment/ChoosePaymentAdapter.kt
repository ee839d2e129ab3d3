/*
 * Shows the checkout payment options in a RecyclerView and picks one of four card layouts for each
 * PaymentMethod. An AsyncListDiffer holds the list, and submitList hands new lists to it.
 * getItemViewType maps each item to a number, and onCreateViewHolder turns that number into a
 * holder. onBindViewHolder then gives each holder the callback passed to the constructor that
 * matches its kind. Money and fresh-points cards report a tap on the whole card, and the
 * add-voucher card reports a tap on its button. A configured voucher card sets isSelected on the
 * item itself when its switch is toggled, asks for a rebind, and then reports the item. The
 * companion opacity constants are shared by every holder to dim unavailable cards.
 */
package ro.pelvibex.app.ui.checkout.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Balance
import ro.pelvibex.app.data.models.local.PaymentMethod
import ro.pelvibex.app.databinding.ContainerPaymentFreshpointsBinding
import ro.pelvibex.app.databinding.ContainerPaymentItemChooseBinding
import ro.pelvibex.app.databinding.ContainerPaymentMealVoucherAddBinding
import ro.pelvibex.app.databinding.ContainerPaymentMealVoucherBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.getPriceText
import ro.pelvibex.app.tools.toInt

class ChoosePaymentAdapter(
    private val addMealVoucherListener: (PaymentMethod) -> Unit,
    private val paymentClickListener: (PaymentMethod) -> Unit,
    private val updateMealPaymentListener: (PaymentMethod) -> Unit,
    private val freshPointsClickListener: (PaymentMethod) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Rows are matched by type plus name, so two methods with equal type and name count as the
     * same row. Their contents are compared with ==, so any field change, isSelected included,
     * triggers a rebind of that row.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PaymentMethod>() {
        override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
            oldItem.type == newItem.type && oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
            oldItem == newItem
    }
    /**
     * The differ owns the displayed list, so every position lookup must read differ.currentList
     * rather than a list kept elsewhere. Diffs are computed off the main thread, and the resulting
     * updates are dispatched to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Returns the numbers that onCreateViewHolder switches on: 0 add voucher, 1 configured
     * voucher, 2 money, 3 fresh points. For a voucher, the number comes from toInt on configured.
     * Only 0 or 1 leads to a voucher layout; any other result, and the -1 for unknown types, ends
     * in the fallback holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when (item.type) {
            PaymentMethod.Type.MONEY -> 2
            // configured meal vouchers use type 1, the "add" card uses type 0
            PaymentMethod.Type.MEAL_VOUCHER -> item.mealVoucher?.configured.toInt()
            PaymentMethod.Type.FRESH_POINTS -> 3
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one. A new list
     * object is therefore needed for changes to show. Until the diff finishes, counts and
     * positions still reflect the previous list.
     */
    fun submitList(list: List<PaymentMethod>) {
        differ.submitList(list)
    }

    /**
     * The holder's class, not the view type, picks the callback. The fallback BaseViewHolder
     * matches no branch, so nothing is bound to it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is MoneyViewHolder -> holder.bindTo(item, paymentClickListener)
            is MealVoucherViewHolder -> holder.bindTo(item, updateMealPaymentListener)
            is AddMealVoucherViewHolder -> holder.bindTo(item, addMealVoucherListener)
            is FreshPointsViewHolder -> holder.bindTo(item, freshPointsClickListener)
        }
    }

    /**
     * Each binding is inflated without the parent, so the root layout's layout_ attributes are not
     * resolved against the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                AddMealVoucherViewHolder(
                    ContainerPaymentMealVoucherAddBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }

            1 -> {
                MealVoucherViewHolder(
                    ContainerPaymentMealVoucherBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }

            2 -> {
                MoneyViewHolder(
                    ContainerPaymentItemChooseBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }

            3 -> {
                FreshPointsViewHolder(
                    ContainerPaymentFreshpointsBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }

            else -> {
                // Fallback for any view type number not handled above; onBindViewHolder leaves it
                // unbound.
                BaseViewHolder(parent)
            }
        }
    }

    /**
     * Card for a plain payment method; a tap anywhere on it reports the item through
     * paymentClickListener.
     */
    class MoneyViewHolder(private val binding: ContainerPaymentItemChooseBinding) :
        BaseViewHolder(binding.root) {

        private fun bindClickListener(
            item: PaymentMethod,
            paymentClickListener: (PaymentMethod) -> Unit,
        ) {
            binding.root.setOnClickListener {
                paymentClickListener.invoke(item)
            }
        }

        /**
         * Two flags combine. If checkoutEnabled is true and eligible is false, the card stays
         * clickable but drawn at 0.5 alpha. If checkoutEnabled is false, the card is disabled,
         * dimmed, and shows the red unavailable message instead of the instructions.
         */
        private fun bindDetails(item: PaymentMethod) {
            binding.root.isEnabled = item.checkoutEnabled
            if (item.checkoutEnabled) {
                // show instructions only if they are available
                if (!item.instructions.isNullOrBlank()) {
                    binding.tvPaymentDetails.text = item.instructions
                    binding.tvPaymentDetails.visibility = View.VISIBLE
                } else {
                    binding.tvPaymentDetails.visibility = View.GONE
                }
                // set root container opacity based on eligibility state
                if (item.eligible) {
                    binding.root.alpha = FULL_OPACITY
                } else {
                    binding.root.alpha = DISABLED_ITEM_OPACITY
                }
            } else {
                // show "indisponibil" due to payment service unavailability
                binding.root.alpha = DISABLED_ITEM_OPACITY
                binding.tvPaymentDetails.text = itemView.context.getString(R.string.serviciu_plata_indisponibil)
                binding.tvPaymentDetails.setTextColor(itemView.context.color(R.color.red))
            }
            // The checkbox needs both flags. For example, isSelected true with checkoutEnabled
            // false leaves it unchecked.
            binding.cbSelected.isChecked = item.isSelected && item.checkoutEnabled
            binding.tvPaymentName.text = item.name
        }

        /**
         * The click listener is replaced on every bind, so a recycled view always reports the item
         * it currently shows.
         */
        fun bindTo(
            item: PaymentMethod,
            paymentClickListener: (PaymentMethod) -> Unit,
        ) {
            bindDetails(item)
            bindClickListener(item, paymentClickListener)
        }

    }

    /**
     * Card offering to add a meal voucher; only the add button reports a tap, through
     * addMealVoucherListener.
     */
    class AddMealVoucherViewHolder(private val binding: ContainerPaymentMealVoucherAddBinding) :
        BaseViewHolder(binding.root) {

        private fun bindAddClickListener(
            item: PaymentMethod,
            addMealVoucherListener: (PaymentMethod) -> Unit,
        ) {
            binding.ibAddMealVoucher.setOnClickListener {
                addMealVoucherListener.invoke(item)
            }
        }

        private fun bindDetails(item: PaymentMethod) {
            Glide.with(itemView)
                .load(item.mealVoucher?.icon)
                .into(binding.ivIcon)

            // A missing mealVoucher counts as disabled, so the card is enabled only when both
            // checkout and the voucher allow it.
            val isEnabled = item.checkoutEnabled && (item.mealVoucher?.enabled ?: false)

            binding.root.isEnabled = isEnabled
            if (isEnabled) {
                binding.root.alpha = FULL_OPACITY
            } else {
                binding.root.alpha = DISABLED_ITEM_OPACITY
            }

            binding.tvPaymentName.text = item.name
            binding.tvPaymentDetails.text = item.instructions
        }

        fun bindTo(
            item: PaymentMethod,
            addMealVoucherListener: (PaymentMethod) -> Unit,
        ) {
            bindDetails(item)
            bindAddClickListener(item, addMealVoucherListener)
        }

    }

    /**
     * Inner so the switch listener can call the adapter's notifyItemChanged.
     */
    inner class MealVoucherViewHolder(private val binding: ContainerPaymentMealVoucherBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Selection switches between two views. Unselected shows the one-line summary in
         * tvPaymentDetails; selected hides it and shows the expanded balance label and value.
         */
        private fun bindBalanceSection(item: PaymentMethod) {
            binding.scEnable.isChecked = item.isSelected

            binding.tvPaymentDetails.isVisible = !item.isSelected
            binding.tvBalanceLabelExpand.isVisible = item.isSelected
            binding.tvBalanceValueExpand.isVisible = item.isSelected

            // A balance error takes precedence: when error is non-null, only the error text is
            // shown and the amount is not formatted.
            item.mealVoucher?.balance?.let { balance ->
                balance.error?.let {
                    showError(it)
                } ?: run { bindBalance(balance) }

                // The total rows appear only when the item is selected and has a payment. If it is
                // selected but payment is null, both stay hidden.
                binding.tvTotalLabelExpand.isVisible = item.isSelected && item.payment != null
                binding.tvTotalValueExpand.isVisible = item.isSelected && item.payment != null
                val priceText = itemView.context.getPriceText(
                    price = item.payment?.amount,
                    currency = item.payment?.currency,
                )
                binding.tvTotalLabelExpand.text =
                    itemView.context.getString(R.string.placeholder_string_with_colon, item.payment?.label)
                binding.tvTotalValueExpand.text = priceText
            }
        }

        private fun bindSwitchListener(
            item: PaymentMethod,
            mealPaymentClickListener: (PaymentMethod) -> Unit,
        ) {
            // The isSelected comparison makes a callback that only echoes the item's current state
            // do nothing. On a real change, the item is updated in place, the row is rebound to
            // show the expanded or collapsed layout, and then the caller is told.
            binding.scEnable.setOnCheckedChangeListener { _, isChecked ->
                if (item.isSelected != isChecked) {
                    item.isSelected = isChecked
                    notifyItemChanged(bindingAdapterPosition)
                    mealPaymentClickListener.invoke(item)
                }
            }
        }

        /**
         * For example, selected with blank instructions hides all three info views, and unselected
         * with instructions also hides them.
         */
        private fun bindPaymentInfo(item: PaymentMethod) {
            // Meal voucher payment instructions displayed when item is selected
            val areInstructionsVisible = !item.instructions.isNullOrBlank() && item.isSelected
            binding.vPaymentInfo.isVisible = areInstructionsVisible
            binding.ivPaymentInfo.isVisible = areInstructionsVisible
            binding.tvPaymentInfo.isVisible = areInstructionsVisible
            binding.tvPaymentInfo.text = item.instructions
        }

        /**
         * Same enabled and opacity rule as the add card. The switch is also left usable when the
         * item is selected, so a voucher that is already selected can still be turned off.
         */
        private fun bindItem(item: PaymentMethod) {
            Glide.with(itemView)
                .load(item.mealVoucher?.icon)
                .into(binding.ivIcon)

            val isEnabled = item.checkoutEnabled && (item.mealVoucher?.enabled ?: false)

            binding.root.isEnabled = isEnabled
            if (isEnabled) {
                binding.root.alpha = FULL_OPACITY
            } else {
                binding.root.alpha = DISABLED_ITEM_OPACITY
            }

            binding.tvPaymentName.text = item.name
            // isEnabled || isSelected: a disabled but selected voucher keeps an active switch.
            binding.scEnable.isEnabled = isEnabled || item.isSelected
            bindBalanceSection(item)
            bindPaymentInfo(item)
        }

        /**
         * The price is formatted once and used in both the summary and the expanded value. The
         * text colours are reset here because showError may have left them red on a recycled view.
         */
        private fun bindBalance(balance: Balance) {
            val priceText = itemView.context.getPriceText(
                price = balance.amount,
                currency = balance.currency,
            )
            binding.tvPaymentDetails.setTextColor(itemView.context.color(R.color.subtle_dark_gray))
            // With a blank label, the summary shows the price alone, for example just the
            // formatted amount rather than label: amount.
            if (!balance.label.isNullOrBlank()) {
                binding.tvPaymentDetails.text = itemView.context.getString(
                    R.string.placeholder_two_strings_with_colon,
                    balance.label,
                    priceText
                )
            } else {
                binding.tvPaymentDetails.text = priceText
            }

            binding.tvBalanceLabelExpand.setTextColor(itemView.context.color(R.color.subtle_dark_gray))
            binding.tvBalanceLabelExpand.text =
                itemView.context.getString(R.string.placeholder_string_with_colon, balance.label)
            binding.tvBalanceValueExpand.setTextColor(itemView.context.color(R.color.primary))
            binding.tvBalanceValueExpand.text = priceText
        }

        /**
         * The error text replaces both the summary and the expanded label, and the expanded value
         * is emptied so that no old amount stays beside the error.
         */
        private fun showError(
            error: String,
        ) {
            binding.tvPaymentDetails.text = error
            binding.tvPaymentDetails.setTextColor(itemView.context.color(R.color.red))

            binding.tvBalanceLabelExpand.text = error
            binding.tvBalanceLabelExpand.setTextColor(itemView.context.color(R.color.red))

            binding.tvBalanceValueExpand.text = ""
            binding.tvBalanceValueExpand.setTextColor(itemView.context.color(R.color.red))
        }

        /**
         * The old listener must be removed before bindItem sets scEnable.isChecked. Otherwise that
         * programmatic change would run the previous item's callback, and each rebind after a
         * toggle could fire it again.
         */
        fun bindTo(
            item: PaymentMethod,
            updateMealPaymentListener: (PaymentMethod) -> Unit,
        ) {
            binding.scEnable.setOnCheckedChangeListener(null)
            bindItem(item)
            bindSwitchListener(item, updateMealPaymentListener)
        }

    }

    /**
     * Card for fresh points; it is bound like the money card but reports taps through
     * freshPointsClickListener.
     */
    class FreshPointsViewHolder(private val binding: ContainerPaymentFreshpointsBinding) :
        BaseViewHolder(binding.root) {

        private fun bindClickListener(
            item: PaymentMethod,
            paymentClickListener: (PaymentMethod) -> Unit,
        ) {
            binding.root.setOnClickListener {
                paymentClickListener.invoke(item)
            }
        }

        private fun bindDetails(item: PaymentMethod) {
            binding.root.isEnabled = item.checkoutEnabled
            if (item.checkoutEnabled) {
                // show instructions only if they are available
                if (!item.instructions.isNullOrBlank()) {
                    binding.tvPaymentDetails.text = item.instructions
                    binding.tvPaymentDetails.visibility = View.VISIBLE
                } else {
                    binding.tvPaymentDetails.visibility = View.GONE
                }
                // set root container opacity based on eligibility state
                if (item.eligible) {
                    binding.root.alpha = FULL_OPACITY
                } else {
                    binding.root.alpha = DISABLED_ITEM_OPACITY
                }
            } else {
                // show "indisponibil" due to payment service unavailability
                binding.root.alpha = DISABLED_ITEM_OPACITY
                binding.tvPaymentDetails.text = itemView.context.getString(R.string.serviciu_plata_indisponibil)
                binding.tvPaymentDetails.setTextColor(itemView.context.color(R.color.red))
            }
            binding.cbSelected.isChecked = item.isSelected && item.checkoutEnabled
            binding.tvPaymentName.text = item.name
        }

        fun bindTo(
            item: PaymentMethod,
            paymentClickListener: (PaymentMethod) -> Unit,
        ) {
            bindDetails(item)
            bindClickListener(item, paymentClickListener)
        }

    }

    // Constants

    companion object {
        /**
         * Alpha for cards that are unavailable or ineligible; FULL_OPACITY restores them when a
         * recycled view is rebound.
         */
        const val DISABLED_ITEM_OPACITY = 0.5f
        const val FULL_OPACITY = 1.0f
    }

}

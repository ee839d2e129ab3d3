/*
 * Binds one cancellation-reason row that has a checkbox and a free-text field. Selection and typed
 * text go back to the screen through the two callbacks.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.databinding.ContainerOtherReasonBinding

class OtherReasonViewHolder(
    private val binding: ContainerOtherReasonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(
        item: Reason,
        itemClickListener: (data: Reason?, otherReason: String?) -> Unit,
        buttonVisibilityListener: (enabled: Boolean) -> Unit
    ) {
        bindSelection(item)
        bindControls(item, itemClickListener, buttonVisibilityListener)
    }

    private fun bindControls(
        item: Reason,
        itemClickListener: (data: Reason?, otherReason: String?) -> Unit,
        buttonVisibilityListener: (enabled: Boolean) -> Unit
    ) {
        // Each edit writes straight into the bound Reason and reports whether the button should be
        // enabled; nine characters give false, ten give true.
        binding.etOther.doAfterTextChanged {
            item.otherReason = it.toString()
            buttonVisibilityListener.invoke(it.toString().length >= 10)
        }
        // A tap passes the current text along, so the selection handler can store it and apply the
        // same length rule.
        binding.root.setOnClickListener { itemClickListener.invoke(item, binding.etOther.text.toString()) }
    }

    private fun bindSelection(item: Reason) {
        binding.cbSelected.isChecked = item.isSelected
        // The text field is shown only while the row is selected.
        if (item.isSelected) binding.etOther.visibility = View.VISIBLE else binding.etOther.visibility = View.GONE
    }
}

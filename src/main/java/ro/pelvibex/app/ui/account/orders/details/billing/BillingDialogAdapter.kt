/*
 * Lists invoices through ListAdapter, which diffs each submitted list against the current one with
 * DiffCallback and rebinds only the rows that changed. Each row shows the invoice label and passes
 * the tapped Invoice to itemClickListener.
 */
package ro.pelvibex.app.ui.account.orders.details.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.databinding.RowBillingDialogBinding

/**
 * One row per invoice, showing its label; a tap hands the invoice back to the dialog.
 */
class BillingDialogAdapter(
    private val itemClickListener: (invoice: Invoice) -> Unit
) : ListAdapter<Invoice, BillingDialogAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowBillingDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position), itemClickListener)
    }

    class ViewHolder(private val binding: RowBillingDialogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(invoice: Invoice, itemClickListener: (Invoice) -> Unit) {
            binding.subCategoryDialogText.text = invoice.label
            binding.root.setOnClickListener { itemClickListener(invoice) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Invoice>() {
        /**
         * Rows are matched by url, so two invoices sharing a url count as one item when moves and
         * changes are computed.
         */
        override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem.url == newItem.url

        /**
         * Uses equals on the whole Invoice to decide whether a matched row must be rebound.
         */
        override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem == newItem
    }
}

/*
 * Shows price variants as plain TextViews built in code, each with its price, an optional label
 * line and bold for the selected one. Taps hand the variant to onVariantClicked, and DiffUtil
 * matches rows by variantCode.
 */
package ro.pelvibex.app.ui.products.page

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.ProductVariant
import ro.pelvibex.app.tools.showPrice

/**
 * The price variants of the product page (regular or Genius, and Save me). The current one is
 * shown in bold; a tap reports the variant.
 */
class ProductVariantAdapter(
    private val onVariantClicked: (ProductVariant) -> Unit
) : ListAdapter<ProductVariant, ProductVariantAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16 dp converted to pixels: at density 2.0 that is 32 px left and right and 16 px top and
        // bottom.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(item: ProductVariant) {
            // The label is appended after whatever showPrice leaves in the view, so this call has
            // to come first.
            textView.showPrice(item.price, item.currency)
            // The first label text, when there is one, follows the price on its own line.
            item.label?.items?.firstOrNull()?.let { textView.append("\n${it.text}") }
            // Set on every bind, so a recycled row loses the bold of its previous variant.
            textView.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            textView.setOnClickListener { onVariantClicked(item) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductVariant>() {
            // Matched by variantCode, so switching the selected variant rebinds rows in place.
            override fun areItemsTheSame(oldItem: ProductVariant, newItem: ProductVariant) =
                oldItem.variantCode == newItem.variantCode

            override fun areContentsTheSame(oldItem: ProductVariant, newItem: ProductVariant) = oldItem == newItem
        }
    }
}

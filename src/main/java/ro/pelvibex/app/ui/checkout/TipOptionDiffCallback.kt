/*
 * Treats tip options with the same key as one item, which needs rebinding only when equals reports
 * that a field changed.
 */
package ro.pelvibex.app.ui.checkout

import androidx.recyclerview.widget.DiffUtil
import ro.pelvibex.app.data.models.ui.TipOptionUI

class TipOptionDiffCallback : DiffUtil.ItemCallback<TipOptionUI>() {
    override fun areItemsTheSame(oldItem: TipOptionUI, newItem: TipOptionUI): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: TipOptionUI, newItem: TipOptionUI): Boolean =
        oldItem == newItem
}

/*
 * Writes the current sort's name into the sort label.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Sort

internal class SortLabelBinder(
    private val fragment: NewPromotionsFragment
) {
    operator fun invoke(sort: Sort?) {
        // With no sort given, the label falls back to the most-popular string and returns early.
        sort ?: run {
            fragment.binding.tvSort.text =
                fragment.getString(R.string.label_sort_most_popular)
            return
        }

        fragment.binding.tvSort.text = sort.name
    }
}

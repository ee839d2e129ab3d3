/*
 * Feeds each children-section list from the view model into the category adapter, collecting until
 * the calling coroutine is cancelled.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ChildrenCollector(
    private val fragment: NewPromotionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.childrenSection.onEach { children ->
            // Once the list is applied, bring the selected category into view
            fragment.categoryAdapter.submitList(children) {
                // A null list or no selected item gives -1, and index 0 is skipped as well, so
                // only later items scroll.
                val position = children?.indexOfFirst { it.selected } ?: -1
                if (position > 0) {
                    fragment.binding.rvChildren.scrollToPosition(position)
                }
            }
        }.collect()
    }
}

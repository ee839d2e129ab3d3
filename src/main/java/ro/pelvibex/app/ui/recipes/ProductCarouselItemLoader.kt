/*
 * Shows a fixed number of skeleton cards in a horizontal lazy row, using the card skeleton from
 * RecipeDetailsSkeletonLambda.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing

/**
 * Number of placeholder cards. Because scrolling is disabled, cards wider than the row are clipped
 * and can never be scrolled into view.
 */
private const val SKELETON_ITEMS_COUNT = 3

/**
 * Placeholder for a product carousel while its products load: a row of skeleton product cards
 * that cannot be scrolled.
 */
@Composable
fun ProductCarouselItemLoader() {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = Spacing.M),
        userScrollEnabled = false
    ) {
        items(SKELETON_ITEMS_COUNT) {
            with(RecipeDetailsSkeletonLambda) { renderSkeleton() }
        }
    }
}

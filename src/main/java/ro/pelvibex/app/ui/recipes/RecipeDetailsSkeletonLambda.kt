/*
 * Draws one SkeletonProductComponent as a lazy list item. The LazyItemScope receiver lets it be
 * called only from a lazy list's item content.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ro.pelvibex.app.ui.common.viewholders.product.SkeletonProductComponent

internal object RecipeDetailsSkeletonLambda {

    @Composable
    fun LazyItemScope.renderSkeleton() {
        SkeletonProductComponent()
    }
}

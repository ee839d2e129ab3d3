/*
 * Draws a lazy list placeholder row: one SkeletonProductComponent followed by a vertical gap.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.common.viewholders.product.SkeletonProductComponent

internal object RecipeDetailsSkeletonSpacerLambda {

    @Composable
    fun LazyItemScope.renderSkeletonSpacer() {
        SkeletonProductComponent()
        // The Spacing.M gap after the skeleton keeps stacked placeholders apart.
        // RecipeDetailsSkeletonLambda draws the same skeleton without this gap.
        Spacer(modifier = Modifier.height(Spacing.M))
    }
}

/*
 * Adds a blank gap of FullPadding height as a lazy grid item. The LazyGridItemScope receiver
 * restricts it to a lazy grid's item content, unlike the LazyItemScope helpers used for lists.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.FullPadding

object RecipesSlotSpacerLambda {

    @Composable
    fun LazyGridItemScope.renderSlotSpacer() {
        Spacer(
            modifier = Modifier
                .height(FullPadding)
        )
    }
}

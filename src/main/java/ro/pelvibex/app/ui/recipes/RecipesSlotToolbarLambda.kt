/*
 * Renders a full-width Toolbar with RecipesSlotTitleLambda in the center and
 * RecipesSlotBackIconLambda at the start. The landing toolbars set only the center slot; this one
 * adds a back control, whose taps run RecipesSlotBackClickLambda.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.toolbars.Toolbar

object RecipesSlotToolbarLambda {

    @Composable
    operator fun invoke() {
        Toolbar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            center = { RecipesSlotTitleLambda() },
            start = { RecipesSlotBackIconLambda() }
        )
    }
}

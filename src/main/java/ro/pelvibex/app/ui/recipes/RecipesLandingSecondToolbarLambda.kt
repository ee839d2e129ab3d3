/*
 * Renders a full-width Toolbar with RecipesLandingLabelLambda in its center slot and no other slot
 * set. It mirrors RecipesLandingToolbarLambda, which uses the title heading instead.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.toolbars.Toolbar

object RecipesLandingSecondToolbarLambda {

    @Composable
    operator fun invoke() {
        Toolbar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            center = { RecipesLandingLabelLambda() }
        )
    }
}

/*
 * Renders one RecipeCardDetailComponent sized to its content with fixed values: the placeholder
 * icon, the title "Portii", null as the unnamed fourth argument, and the description "4".
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.R

internal object RecipeCardDetailLambda {

    @Composable
    operator fun invoke() {
        RecipeCardDetailComponent(
            modifier = Modifier.wrapContentSize(),
            iconRes = R.drawable.ic_categories_placeholder,
            title = "Portii",
            null,
            description = "4"
        )
    }
}

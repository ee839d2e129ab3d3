/*
 * Draws the back icon tinted with the theme's primary color and forwards each tap to
 * RecipesSlotBackClickLambda. RecipesSlotToolbarLambda places it in its toolbar's start slot.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

object RecipesSlotBackIconLambda {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back icon",
            modifier = Modifier
                .clickable(
                    onClick = { RecipesSlotBackClickLambda() },
                ),
            tint = PelvibexTheme.colors.primary,
        )
    }
}

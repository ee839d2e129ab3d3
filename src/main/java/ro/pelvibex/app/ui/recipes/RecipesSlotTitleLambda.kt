/*
 * Renders the fixed text "Pizza" as a heading with the same modifier, color, alignment and
 * typography as RecipesLandingTitleLambda. RecipesSlotToolbarLambda places it in its toolbar's
 * center slot.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

object RecipesSlotTitleLambda {

    @Composable
    operator fun invoke() {
        // Because the Text fills the slot's width, TextAlign.Center centers the word across the
        // whole slot. The padding puts Dim_12_DP above the word and FullPadding below it.
        Text(
            text = "Pizza",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = Dim_12_DP,
                    bottom = FullPadding,
                ),
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.h5,
        )
    }
}

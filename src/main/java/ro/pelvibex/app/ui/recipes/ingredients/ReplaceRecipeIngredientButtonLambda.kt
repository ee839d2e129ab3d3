/*
 * Renders the replace-ingredient label as white, semibold button-styled text for use inside a Row.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.freshTypography

object ReplaceRecipeIngredientButtonLambda {
    @Composable
    fun RowScope.renderReplaceButton() {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = BaseSize, end = BaseSize)
                .align(Alignment.CenterVertically),
            text = stringResource(id = R.string.label_replace_ingredient),
            color = colorResource(id = R.color.always_white),
            style = freshTypography.button.copy(fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
        )
    }
}
